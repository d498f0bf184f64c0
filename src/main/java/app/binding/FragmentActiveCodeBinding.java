/*
 * Holds direct references to the views of the fragment_active_code layout: title and description
 * texts, a code input field with its TextInputLayout, submit and skip texts, and an included
 * header exposed as a HeaderBinding. Every bind and inflate overload resolves to the
 * ViewDataBinding helpers with R.layout.fragment_active_code. The shorter overloads pass
 * DataBindingUtil's default component. The constructor only stores the views a subclass passes in,
 * and all fields are final.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calsaza.stream.R;

public abstract class FragmentActiveCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtActiveCodeTitle;

  @NonNull
  public final TextView txtActiveCodeDesc;

  @NonNull
  public final TextInputEditText edtActiveCode;

  /**
   * A wrapper binding for an included layout, not a View. The header's views are reached through
   * its fields.
   */
  @NonNull
  public final HeaderBinding includeHeaderLayout;

  @NonNull
  public final TextInputLayout tilActiveCode;

  @NonNull
  public final TextView txtActiveCodeSubmit;

  @NonNull
  public final TextView txtActiveCodeSkip;

  /**
   * Four of the seven views are TextViews, so swapping two of them in the subclass call compiles
   * but wires the wrong view. The order must match this list.
   */
  public FragmentActiveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtActiveCodeTitle, TextView txtActiveCodeDesc, TextInputEditText edtActiveCode,
      HeaderBinding includeHeaderLayout, TextInputLayout tilActiveCode,
      TextView txtActiveCodeSubmit, TextView txtActiveCodeSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtActiveCodeTitle = txtActiveCodeTitle;
    this.txtActiveCodeDesc = txtActiveCodeDesc;
    this.edtActiveCode = edtActiveCode;
    this.includeHeaderLayout = includeHeaderLayout;
    this.tilActiveCode = tilActiveCode;
    this.txtActiveCodeSubmit = txtActiveCodeSubmit;
    this.txtActiveCodeSkip = txtActiveCodeSkip;
  }

  public static FragmentActiveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_active_code tree. The cast assumes the library returns the
    // binding registered for that layout.
    return (FragmentActiveCodeBinding)bind(component, view, R.layout.fragment_active_code);
  }

  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in ViewDataBinding.inflateInternal, here or in the overload
    // below.
    return (FragmentActiveCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_active_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentActiveCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_active_code, null, false, component);
  }
}
