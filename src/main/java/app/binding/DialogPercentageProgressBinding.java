/*
 * Wraps the dialog_percentage_progress layout in a view binding. inflate builds the view tree and
 * passes its root to bind, which finds four child views by id and stores them, with the root, in
 * final fields. If any view is absent, bind throws a NullPointerException naming that id, so a
 * returned binding holds every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaza.stream.R;

public final class DialogPercentageProgressBinding implements ViewBinding {
@NonNull
public final FrameLayout rootView;

@NonNull
public final TextView btnCancel;

@NonNull
public final TextView btnYes;

@NonNull
public final ProgressBar percentageProgressBar;

@NonNull
public final TextView textProgressPercentage;

public DialogPercentageProgressBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
                                        @NonNull TextView btnYes, @NonNull ProgressBar percentageProgressBar,
                                        @NonNull TextView textProgressPercentage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.percentageProgressBar = percentageProgressBar;
    this.textProgressPercentage = textProgressPercentage;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

@NonNull
public static DialogPercentageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static DialogPercentageProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to make the root's layout
    // params; adding happens below on request, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_percentage_progress, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogPercentageProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so breaking out of this block leaves the id of the
    // first view not found; the checks run in the order shown.
    missingId: {
        id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            break missingId;
        }

        id = R.id.btn_yes;
        TextView btnYes = ViewBindings.findChildViewById(rootView, id);
        if (btnYes == null) {
            break missingId;
        }

        id = R.id.percentage_progressBar;
        ProgressBar percentageProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (percentageProgressBar == null) {
            break missingId;
        }

        id = R.id.text_progress_percentage;
        TextView textProgressPercentage = ViewBindings.findChildViewById(rootView, id);
        if (textProgressPercentage == null) {
            break missingId;
        }

        // The cast requires the layout's root element to be a FrameLayout, otherwise
        // ClassCastException is thrown here.
        return new DialogPercentageProgressBinding((FrameLayout) rootView, btnCancel, btnYes,
                percentageProgressBar, textProgressPercentage);
    }
    // getResourceName turns the int id into its full resource name; for example, with btn_yes
    // absent the message ends in id/btn_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
