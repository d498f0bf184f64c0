/*
 * Holds direct references to the views of the fragment_user_id_pin_register layout: three input
 * fields, their TextInputLayout fields, title, login, register, skip and legal texts, and an
 * included header as a HeaderBinding. The bind and inflate overloads all reach the ViewDataBinding
 * helpers with R.layout.fragment_user_id_pin_register. Those without a component argument pass
 * DataBindingUtil's default. The constructor only stores what a subclass passes, and no field
 * changes after it runs.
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

public abstract class FragmentUserIdPinRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtLoginConfirmPwd;

  @NonNull
  public final TextInputEditText edtLoginId;

  @NonNull
  public final TextInputEditText edtLoginPwd;

  /**
   * A binding for an included layout, not a View. Header views are reached through its own fields.
   */
  @NonNull
  public final HeaderBinding includeHeaderLayout;

  @NonNull
  public final TextView txtIdPinLogin;

  @NonNull
  public final TextView txtIdPinRegister;

  @NonNull
  public final TextView txtIdPinSkip;

  @NonNull
  public final TextView txtLegalMsg;

  /**
   * Typed TextInputLayout, not TextView, despite the txt prefix. The same holds for txtLoginId and
   * txtLoginPwd.
   */
  @NonNull
  public final TextInputLayout txtLoginConfirmPwd;

  @NonNull
  public final TextInputLayout txtLoginId;

  @NonNull
  public final TextInputLayout txtLoginPwd;

  @NonNull
  public final TextView txtTitleLoginIdPin;

  /**
   * Three TextInputEditTexts, three TextInputLayouts and five TextViews share types within their
   * groups. A swap inside a group compiles but wires the wrong view, so the subclass must pass
   * arguments in exactly this order.
   */
  public FragmentUserIdPinRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtLoginConfirmPwd, TextInputEditText edtLoginId,
      TextInputEditText edtLoginPwd, HeaderBinding includeHeaderLayout, TextView txtIdPinLogin,
      TextView txtIdPinRegister, TextView txtIdPinSkip, TextView txtLegalMsg,
      TextInputLayout txtLoginConfirmPwd, TextInputLayout txtLoginId, TextInputLayout txtLoginPwd,
      TextView txtTitleLoginIdPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLoginConfirmPwd = edtLoginConfirmPwd;
    this.edtLoginId = edtLoginId;
    this.edtLoginPwd = edtLoginPwd;
    this.includeHeaderLayout = includeHeaderLayout;
    this.txtIdPinLogin = txtIdPinLogin;
    this.txtIdPinRegister = txtIdPinRegister;
    this.txtIdPinSkip = txtIdPinSkip;
    this.txtLegalMsg = txtLegalMsg;
    this.txtLoginConfirmPwd = txtLoginConfirmPwd;
    this.txtLoginId = txtLoginId;
    this.txtLoginPwd = txtLoginPwd;
    this.txtTitleLoginIdPin = txtTitleLoginIdPin;
  }

  public static FragmentUserIdPinRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserIdPinRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a fragment_user_id_pin_register tree. The cast assumes the library
    // returns the binding registered for that layout.
    return (FragmentUserIdPinRegisterBinding)bind(component, view, R.layout.fragment_user_id_pin_register);
  }

  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in ViewDataBinding.inflateInternal, here or in the overload
    // below.
    return (FragmentUserIdPinRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_id_pin_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree without container layout params.
    return (FragmentUserIdPinRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_id_pin_register, null, false, component);
  }
}
