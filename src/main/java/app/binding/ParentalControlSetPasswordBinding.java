/*
 * Gives typed access to the fragment_parental_control_set_password layout: a ScrollView root with
 * a ConstraintLayout, two text buttons, two TextInputLayout views and two CustomTextInputEditText
 * fields. inflate creates the tree from the layout and hands its root to bind. bind resolves seven
 * children by id in a fixed order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException carrying that child's resource name, so callers never receive a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.calsaza.stream.R;
import com.calsaza.stream.views.CustomTextInputEditText;

public final class ParentalControlSetPasswordBinding implements ViewBinding {
@NonNull
public final ScrollView rootView;

@NonNull
public final ConstraintLayout activityMain;

@NonNull
public final TextView btnPCSetPwdCancel;

@NonNull
public final TextView btnPCSetPwdSubmit;

/**
 * Both edit fields are of the app's CustomTextInputEditText type, so the layout must declare that
 * class for these ids or bind fails with ClassCastException when assigning the lookup result.
 */
@NonNull
public final CustomTextInputEditText edtPCSetConfirmPwd;

@NonNull
public final CustomTextInputEditText edtPCSetPwd;

@NonNull
public final TextInputLayout txtPCSetConfirmPwd;

@NonNull
public final TextInputLayout txtPCSetPwd;

public ParentalControlSetPasswordBinding(@NonNull ScrollView rootView,
                                          @NonNull ConstraintLayout activityMain,
                                          @NonNull TextView btnPCSetPwdCancel,
                                          @NonNull TextView btnPCSetPwdSubmit,
                                          @NonNull CustomTextInputEditText edtPCSetConfirmPwd,
                                          @NonNull CustomTextInputEditText edtPCSetPwd,
                                          @NonNull TextInputLayout txtPCSetConfirmPwd,
                                          @NonNull TextInputLayout txtPCSetPwd) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnPCSetPwdCancel = btnPCSetPwdCancel;
    this.btnPCSetPwdSubmit = btnPCSetPwdSubmit;
    this.edtPCSetConfirmPwd = edtPCSetConfirmPwd;
    this.edtPCSetPwd = edtPCSetPwd;
    this.txtPCSetConfirmPwd = txtPCSetConfirmPwd;
    this.txtPCSetPwd = txtPCSetPwd;
}

@Override
@NonNull
public ScrollView getRoot() {
    return rootView;
}

@NonNull
public static ParentalControlSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ParentalControlSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params during inflation; the root is
    // added below on request, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parental_control_set_password, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ParentalControlSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups stores its id before searching, so the break leaves the first
    // absent id; the order only decides which id is reported when several are absent.
    missingId: {
        id = R.id.activity_main;
        ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
        if (activityMain == null) {
            break missingId;
        }

        id = R.id.btnPCSetPwdCancel;
        TextView btnPCSetPwdCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnPCSetPwdCancel == null) {
            break missingId;
        }

        id = R.id.btnPCSetPwdSubmit;
        TextView btnPCSetPwdSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnPCSetPwdSubmit == null) {
            break missingId;
        }

        id = R.id.edtPCSetConfirmPwd;
        CustomTextInputEditText edtPCSetConfirmPwd = ViewBindings.findChildViewById(rootView, id);
        if (edtPCSetConfirmPwd == null) {
            break missingId;
        }

        id = R.id.edtPCSetPwd;
        CustomTextInputEditText edtPCSetPwd = ViewBindings.findChildViewById(rootView, id);
        if (edtPCSetPwd == null) {
            break missingId;
        }

        id = R.id.txtPCSetConfirmPwd;
        TextInputLayout txtPCSetConfirmPwd = ViewBindings.findChildViewById(rootView, id);
        if (txtPCSetConfirmPwd == null) {
            break missingId;
        }

        id = R.id.txtPCSetPwd;
        TextInputLayout txtPCSetPwd = ViewBindings.findChildViewById(rootView, id);
        if (txtPCSetPwd == null) {
            break missingId;
        }

        // The root cast needs a ScrollView, and the arguments follow the constructor's order,
        // where each confirm field comes before its main password counterpart.
        return new ParentalControlSetPasswordBinding((ScrollView) rootView, activityMain,
                btnPCSetPwdCancel, btnPCSetPwdSubmit, edtPCSetConfirmPwd, edtPCSetPwd,
                txtPCSetConfirmPwd, txtPCSetPwd);
    }
    // For example, a layout lacking both edtPCSetConfirmPwd and txtPCSetPwd reports
    // edtPCSetConfirmPwd, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
