/*
 * Abstract data binding for the fragment_mac_key_login layout. It holds a title, a message, six
 * numbered TextView fields, a divider and the binding of an included header. Its constructor
 * forwards the component, root and local field count to ViewDataBinding, then stores each
 * reference. The static inflate and bind overloads fill in the default component and end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_mac_key_login.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

public abstract class FragmentMacKeyLoginBinding extends ViewDataBinding {

  @NonNull public final TextView textTitle;

  @NonNull public final TextView textMessage;

  @NonNull public final HeaderBinding includeHeader;

  @NonNull public final TextView textFieldOne;

  @NonNull public final TextView textFieldTwo;

  @NonNull public final TextView textFieldThree;

  @NonNull public final TextView textFieldFour;

  @NonNull public final TextView textFieldFive;

  @NonNull public final TextView textFieldSix;

  @NonNull public final View divider;

  /**
   * Arguments are positional and eight of them are TextView, so a subclass that passes them out of
   * order would compile yet store the wrong views.
   */
  public FragmentMacKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textMessage, HeaderBinding includeHeader, TextView textFieldOne,
      TextView textFieldTwo, TextView textFieldThree, TextView textFieldFour, TextView textFieldFive,
      TextView textFieldSix, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textMessage = textMessage;
    this.includeHeader = includeHeader;
    this.textFieldOne = textFieldOne;
    this.textFieldTwo = textFieldTwo;
    this.textFieldThree = textFieldThree;
    this.textFieldFour = textFieldFour;
    this.textFieldFive = textFieldFive;
    this.textFieldSix = textFieldSix;
    this.divider = divider;
  }

  /**
   * No parent: goes through the component overload with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentMacKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMacKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMacKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mac_key_login and casts the returned binding to this type.
    return (FragmentMacKeyLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mac_key_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMacKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMacKeyLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mac_key_login, null, false, component);
  }

  /**
   * Binds a view that is already the root of fragment_mac_key_login, using the default component.
   */
  public static FragmentMacKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMacKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of any other type coming back makes this cast throw ClassCastException.
    return (FragmentMacKeyLoginBinding)bind(component, view, R.layout.fragment_mac_key_login);
  }
}
