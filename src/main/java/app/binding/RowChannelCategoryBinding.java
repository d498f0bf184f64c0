/*
 * Binds one row of a channel category list from row_channel_category. inflate builds the row, and
 * bind collects two images, two texts and two plain views by id into final fields. The root
 * ConstraintLayout fills both rootView and innerLayout, so the same object appears twice. If a
 * child is absent, bind throws a NullPointerException with its resource name instead of returning
 * a binding.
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

public final class RowChannelCategoryBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ImageView imgCategoryIcon;

@NonNull
public final ImageView imgLockIcon;

/**
 * Same object as rootView; bind assigns the root here instead of searching for it.
 */
@NonNull
public final ConstraintLayout innerLayout;

@NonNull
public final TextView txtChannelCategory;

@NonNull
public final TextView txtChannelCount;

@NonNull
public final View viewBgChannelLine;

@NonNull
public final View viewBgChannelMobile;

public RowChannelCategoryBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView imgCategoryIcon, @NonNull ImageView imgLockIcon,
                                  @NonNull ConstraintLayout innerLayout, @NonNull TextView txtChannelCategory,
                                  @NonNull TextView txtChannelCount, @NonNull View viewBgChannelLine,
                                  @NonNull View viewBgChannelMobile) {
    this.rootView = rootView;
    this.imgCategoryIcon = imgCategoryIcon;
    this.imgLockIcon = imgLockIcon;
    this.innerLayout = innerLayout;
    this.txtChannelCategory = txtChannelCategory;
    this.txtChannelCount = txtChannelCount;
    this.viewBgChannelLine = viewBgChannelLine;
    this.viewBgChannelMobile = viewBgChannelMobile;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static RowChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static RowChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater only borrows parent for layout params; the add below
    // happens on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_channel_category, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RowChannelCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking up, so a break leaves id naming the first absent
    // view, which the code after the block reports.
    missingId: {
        id = R.id.imgCategoryIcon;
        ImageView imgCategoryIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgCategoryIcon == null) {
            break missingId;
        }

        id = R.id.imgLockIcon;
        ImageView imgLockIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgLockIcon == null) {
            break missingId;
        }

        // findChildViewById searches only below the root and cannot match the root's own id, so
        // the root is cast and used directly; this step cannot break out and leaves id unchanged.
        ConstraintLayout innerLayout = (ConstraintLayout) rootView;

        id = R.id.txtChannelCategory;
        TextView txtChannelCategory = ViewBindings.findChildViewById(rootView, id);
        if (txtChannelCategory == null) {
            break missingId;
        }

        id = R.id.txtChannelCount;
        TextView txtChannelCount = ViewBindings.findChildViewById(rootView, id);
        if (txtChannelCount == null) {
            break missingId;
        }

        id = R.id.viewBgChannelLine;
        View viewBgChannelLine = ViewBindings.findChildViewById(rootView, id);
        if (viewBgChannelLine == null) {
            break missingId;
        }

        id = R.id.viewBgChannelMobile;
        View viewBgChannelMobile = ViewBindings.findChildViewById(rootView, id);
        if (viewBgChannelMobile == null) {
            break missingId;
        }

        // rootView and innerLayout both receive the root, and a root that is not a
        // ConstraintLayout has already thrown ClassCastException at the earlier cast.
        return new RowChannelCategoryBinding((ConstraintLayout) rootView, imgCategoryIcon,
                imgLockIcon, innerLayout, txtChannelCategory, txtChannelCount, viewBgChannelLine,
                viewBgChannelMobile);
    }
    // For example, a row without viewBgChannelMobile fails with a message ending in
    // id/viewBgChannelMobile after the other five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
