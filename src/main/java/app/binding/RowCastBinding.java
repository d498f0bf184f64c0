/*
 * View binding for the row_cast layout that only finds and holds views, with no dirty flag or
 * variables. inflate creates the view tree and hands its root to bind. bind checks that both
 * required children exist before building the object, and otherwise throws with the resource name
 * of the first missing id.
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

public final class RowCastBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root view for both fields.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final ImageView imgProfile;

  @NonNull public final TextView txtProfileName;

  public RowCastBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imgProfile, @NonNull TextView txtProfileName) {
    this.rootView = rootView;
    this.container = container;
    this.imgProfile = imgProfile;
    this.txtProfileName = txtProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row's root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCastBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // A labeled block: each failed lookup breaks out with id still naming the missing view, so the
    // code after the block can report it.
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The txtProfileName field is looked up by R.id.imgProfileName.
      id = R.id.imgProfileName;
      TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      return new RowCastBinding((ConstraintLayout) rootView, container, imgProfile,
          txtProfileName);
    }
    // Example: if imgProfile is absent, id stays R.id.imgProfile and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
