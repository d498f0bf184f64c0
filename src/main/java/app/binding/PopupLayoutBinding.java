/*
 * Inflates the layout_popup layout and exposes its root ConstraintLayout and the RecyclerView with
 * id layoutPopupRecycler. Every path goes through bind, which throws NullPointerException naming
 * that id when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaza.stream.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupLayoutBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the layout root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // Searches only below rootView, so a root view that itself carries this id does not count.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.layoutPopupRecycler);
    if (recyclerView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.layoutPopupRecycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupLayoutBinding((ConstraintLayout) rootView, recyclerView);
  }
}
