/*
 * Binds one EPG description row from row_epg_desc. bind finds an image, three texts and a divider
 * view by id below the root and builds the binding from them and the root. The root
 * ConstraintLayout also serves as innerLayout, so only five lookups can fail. Each failure is
 * reported by a NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaza.stream.R;

public final class RowEpgDescBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ImageView imgLiveIndicator;

/**
 * Same object as rootView; it is assigned from the root, not found by id.
 */
@NonNull
public final ConstraintLayout innerLayout;

@NonNull
public final TextView txtDescriptionEpg;

@NonNull
public final TextView txtEpgTime;

@NonNull
public final TextView txtTitleEpg;

@NonNull
public final View viewDivider;

public RowEpgDescBinding(@NonNull ConstraintLayout rootView,
                          @NonNull ImageView imgLiveIndicator, @NonNull ConstraintLayout innerLayout,
                          @NonNull TextView txtDescriptionEpg, @NonNull TextView txtEpgTime,
                          @NonNull TextView txtTitleEpg, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgLiveIndicator = imgLiveIndicator;
    this.innerLayout = innerLayout;
    this.txtDescriptionEpg = txtDescriptionEpg;
    this.txtEpgTime = txtEpgTime;
    this.txtTitleEpg = txtTitleEpg;
    this.viewDivider = viewDivider;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static RowEpgDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static RowEpgDescBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params; adding the row to parent
    // happens below on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_epg_desc, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RowEpgDescBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out of the block leaves id naming the first
    // view that was not found.
    missingId: {
        id = R.id.imgLiveIndicator;
        ImageView imgLiveIndicator = ViewBindings.findChildViewById(rootView, id);
        if (imgLiveIndicator == null) {
            break missingId;
        }

        // findChildViewById searches only below the root, so the root is cast and used directly;
        // this cast throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout innerLayout = (ConstraintLayout) rootView;

        id = R.id.txtDescriptionEpg;
        TextView txtDescriptionEpg = ViewBindings.findChildViewById(rootView, id);
        if (txtDescriptionEpg == null) {
            break missingId;
        }

        id = R.id.txtEpgTime;
        TextView txtEpgTime = ViewBindings.findChildViewById(rootView, id);
        if (txtEpgTime == null) {
            break missingId;
        }

        id = R.id.txtTitleEpg;
        TextView txtTitleEpg = ViewBindings.findChildViewById(rootView, id);
        if (txtTitleEpg == null) {
            break missingId;
        }

        id = R.id.viewDivider;
        View viewDivider = ViewBindings.findChildViewById(rootView, id);
        if (viewDivider == null) {
            break missingId;
        }

        return new RowEpgDescBinding((ConstraintLayout) rootView, imgLiveIndicator,
                innerLayout, txtDescriptionEpg, txtEpgTime, txtTitleEpg, viewDivider);
    }
    // For example, a row without txtEpgTime fails with a message ending in id/txtEpgTime, once
    // imgLiveIndicator and txtDescriptionEpg have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
