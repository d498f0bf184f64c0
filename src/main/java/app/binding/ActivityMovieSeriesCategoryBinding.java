/*
 * Inflates the movie and series category screen with no parent and keeps its title, search field
 * and two grids as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/activity_movie_series_category.xml. */
public final class ActivityMovieSeriesCategoryBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView txtCategoryTitle;
  @NonNull public final EditText edtSearch;
  @NonNull public final VerticalGridView vgvCategory;
  @NonNull public final VerticalGridView vgvItems;

  private ActivityMovieSeriesCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The lookups happen once here, so screens reuse these fields instead of searching the view
    // tree again.
    this.txtCategoryTitle = rootView.findViewById(R.id.txtCategoryTitle);
    this.edtSearch = rootView.findViewById(R.id.edtSearch);
    this.vgvCategory = rootView.findViewById(R.id.vgvCategory);
    this.vgvItems = rootView.findViewById(R.id.vgvItems);
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieSeriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the cast
    // expects a LinearLayout root.
    return new ActivityMovieSeriesCategoryBinding((LinearLayout) inflater.inflate(R.layout.activity_movie_series_category, null, false));
  }
}
