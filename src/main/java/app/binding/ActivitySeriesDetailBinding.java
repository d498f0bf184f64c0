/*
 * Inflates the series detail screen without a parent and holds its title and its season and
 * episode grids, each found once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/activity_series_detail.xml. */
public final class ActivitySeriesDetailBinding implements ViewBinding {
  /**
   * The root as inflated; getRoot hands back this same view.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView txtSeriesTitle;
  @NonNull public final VerticalGridView vgvSeasons;
  @NonNull public final VerticalGridView vgvEpisodes;

  private ActivitySeriesDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.txtSeriesTitle = rootView.findViewById(R.id.txtSeriesTitle);
    this.vgvSeasons = rootView.findViewById(R.id.vgvSeasons);
    this.vgvEpisodes = rootView.findViewById(R.id.vgvEpisodes);
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a LinearLayout or the cast throws ClassCastException; with no parent, its
    // layout_ attributes are not applied.
    return new ActivitySeriesDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_series_detail, null, false));
  }
}
