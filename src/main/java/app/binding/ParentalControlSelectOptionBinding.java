/*
 * Gives typed access to the fragment_parental_control_select_option layout, a ScrollView root
 * holding a ConstraintLayout and three TextViews. inflate builds the tree and calls bind, which
 * looks up each child by id and stops with an exception when one is absent. The fields are final
 * and always filled, so code holding a binding can use every view without null checks.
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

import com.calsaza.stream.R;

public final class ParentalControlSelectOptionBinding implements ViewBinding {
@NonNull
public final ScrollView rootView;

@NonNull
public final ConstraintLayout activityMain;

@NonNull
public final TextView btnOptionChangePwd;

@NonNull
public final TextView btnOptionLoadCategory;

@NonNull
public final TextView btnPCPwdCancel;

public ParentalControlSelectOptionBinding(@NonNull ScrollView rootView,
                                           @NonNull ConstraintLayout activityMain,
                                           @NonNull TextView btnOptionChangePwd, @NonNull TextView btnOptionLoadCategory,
                                           @NonNull TextView btnPCPwdCancel) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnOptionChangePwd = btnOptionChangePwd;
    this.btnOptionLoadCategory = btnOptionLoadCategory;
    this.btnPCPwdCancel = btnPCPwdCancel;
}

@Override
@NonNull
public ScrollView getRoot() {
    return rootView;
}

@NonNull
public static ParentalControlSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ParentalControlSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only borrows parent for layout params; the
    // explicit add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parental_control_select_option, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ParentalControlSelectOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes id first, so leaving the block early leaves id
    // naming the first view not found.
    missingId: {
        id = R.id.activity_main;
        ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
        if (activityMain == null) {
            break missingId;
        }

        id = R.id.btnOptionChangePwd;
        TextView btnOptionChangePwd = ViewBindings.findChildViewById(rootView, id);
        if (btnOptionChangePwd == null) {
            break missingId;
        }

        id = R.id.btnOptionLoadCategory;
        TextView btnOptionLoadCategory = ViewBindings.findChildViewById(rootView, id);
        if (btnOptionLoadCategory == null) {
            break missingId;
        }

        id = R.id.btnPCPwdCancel;
        TextView btnPCPwdCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnPCPwdCancel == null) {
            break missingId;
        }

        // The cast requires the layout's root element to be a ScrollView; any other root throws
        // ClassCastException here.
        return new ParentalControlSelectOptionBinding((ScrollView) rootView, activityMain,
                btnOptionChangePwd, btnOptionLoadCategory, btnPCPwdCancel);
    }
    // For example, without btnOptionLoadCategory the exception message ends in
    // id/btnOptionLoadCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
