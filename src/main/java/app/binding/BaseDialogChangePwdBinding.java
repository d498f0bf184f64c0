/*
 * Base class of the parental password dialog's data binding, holding its root, buttons, background
 * view, title and password field as public fields that a subclass constructor sets once. inflate
 * goes through the data binding mapper, which builds the DialogChangePwdBinding registered for
 * dialog_change_pwd.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calsaza.stream.R;

/**
 * Base of DialogChangePwdBinding (the parental password dialog).
 */
public abstract class BaseDialogChangePwdBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final TextView btnPCPwdCancel, btnPCPwdSubmit;
  @NonNull public final View dialogMainBg;
  @NonNull public final TextInputEditText edtPCPwd;
  @NonNull public final TextView txtChangePwdTitle;
  @NonNull public final TextInputLayout txtPCPwd;

  public BaseDialogChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView btnPCPwdCancel, TextView btnPCPwdSubmit,
      View dialogMainBg, TextInputEditText edtPCPwd, TextView txtChangePwdTitle,
      TextInputLayout txtPCPwd) {
    // The local field count passes through to ViewDataBinding, which tracks that many observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout; this.btnPCPwdCancel = btnPCPwdCancel;
    this.btnPCPwdSubmit = btnPCPwdSubmit; this.dialogMainBg = dialogMainBg;
    this.edtPCPwd = edtPCPwd; this.txtChangePwdTitle = txtChangePwdTitle; this.txtPCPwd = txtPCPwd;
  }

  @NonNull
  public static BaseDialogChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent; the result is whatever binding the mapper
    // returns for dialog_change_pwd.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_pwd, null, false, DataBindingUtil.getDefaultComponent());
  }
}
