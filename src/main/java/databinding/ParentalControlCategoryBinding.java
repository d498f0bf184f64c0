/*
 * Gives typed access to a layout whose FrameLayout root holds three leanback VerticalGridViews.
 * inflate and bind both end in the constructor, which looks each grid up once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/parental_control_category.xml. */
public final class ParentalControlCategoryBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;
  @NonNull public final androidx.leanback.widget.VerticalGridView vgvPCLiveTv;
  @NonNull public final androidx.leanback.widget.VerticalGridView vgvPCMovie;
  @NonNull public final androidx.leanback.widget.VerticalGridView vgvPCSeries;

  /**
   * The grids are found once here; findViewById searches the root's whole subtree, the root
   * included.
   */
  private ParentalControlCategoryBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    this.vgvPCLiveTv = rootView.findViewById(R.id.vgvPCLiveTv);
    this.vgvPCMovie = rootView.findViewById(R.id.vgvPCMovie);
    this.vgvPCSeries = rootView.findViewById(R.id.vgvPCSeries);
  }

  @Override @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalControlCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by hand when attachToParent is set,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.parental_control_category, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ParentalControlCategoryBinding bind(@NonNull View rootView) {
    // The layout's root must be a FrameLayout, or the cast throws ClassCastException.
    return new ParentalControlCategoryBinding((android.widget.FrameLayout) rootView);
  }
}
