/*
 * View binding for the parental control change-password layout: the old, new and confirm password
 * fields, a label, and the submit and cancel buttons, all found once by id under a ScrollView
 * root. inflate with a parent can add the root to it. Every path ends in bind, which casts the
 * root and fills the fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/parental_control_change_password.xml. */
public final class ParentalControlChangePasswordBinding implements ViewBinding {
  @NonNull private final android.widget.ScrollView rootView;
  @NonNull public final android.widget.TextView btnCancel;
  @NonNull public final android.widget.TextView btnSubmit;
  /**
   * The three password fields are typed as CustomTextInputEditText, so the views the layout
   * declares under these ids must be that class.
   */
  @NonNull public final com.calsaza.stream.views.CustomTextInputEditText edtConfirmNewPwd;
  @NonNull public final com.calsaza.stream.views.CustomTextInputEditText edtNewPwd;
  @NonNull public final com.calsaza.stream.views.CustomTextInputEditText edtOldPwd;
  @NonNull public final android.widget.TextView txtOldPwd;

  private ParentalControlChangePasswordBinding(@NonNull android.widget.ScrollView rootView) {
    this.rootView = rootView;
    this.btnCancel = rootView.findViewById(R.id.btnCancel);
    this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
    this.edtConfirmNewPwd = rootView.findViewById(R.id.edtConfirmNewPwd);
    this.edtNewPwd = rootView.findViewById(R.id.edtNewPwd);
    this.edtOldPwd = rootView.findViewById(R.id.edtOldPwd);
    this.txtOldPwd = rootView.findViewById(R.id.txtOldPwd);
  }

  @Override @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalControlChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root gets the parent's layout params and adding it stays
    // optional.
    View root = inflater.inflate(R.layout.parental_control_change_password, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ParentalControlChangePasswordBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the given view is a ScrollView.
    return new ParentalControlChangePasswordBinding((android.widget.ScrollView) rootView);
  }
}
