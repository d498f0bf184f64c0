/*
 * Wraps a category row: inflate builds it from category_item, and bind looks up the name, channel
 * count, lock icon and container once by id. Both inflate paths end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/category_item.xml. */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;
  @NonNull public final android.widget.TextView categoryName;
  @NonNull public final android.widget.TextView channelCount;
  @NonNull public final android.widget.ImageView imgPCLock;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  private CategoryItemBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    this.categoryName = rootView.findViewById(R.id.categoryName);
    this.channelCount = rootView.findViewById(R.id.channelCount);
    this.imgPCLock = rootView.findViewById(R.id.imgPCLock);
    this.itemContainer = rootView.findViewById(R.id.itemContainer);
  }

  @Override @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the layout params come from parent, then added
    // only when asked. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout.
    return new CategoryItemBinding((android.widget.FrameLayout) rootView);
  }
}
