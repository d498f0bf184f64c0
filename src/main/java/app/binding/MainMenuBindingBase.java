/*
 * Exposes the views of the main_menu layout as final fields and inflates that layout through the
 * data binding library. Four rows repeat one pattern, for Epg, LiveTv, Movie and Series: a button
 * text, an icon and a done icon, a progress container holding a progress view over its background,
 * an update text, and background and focus images. inflate has the library build the binding
 * registered for the layout, whose constructor passes all views here by position to be copied
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

/**
 * Base of MainMenuBinding (the fetch-data screen). Fields carry the names FetchDataActivity reads.
 * Renamed: tvProgressLabel (id txtFetchData).
 */
public abstract class MainMenuBindingBase extends ViewDataBinding {
  /**
   * bgView and the progress views are plain View, so callers get only the View API, such as size,
   * visibility and background, without casting.
   */
  @NonNull public final View bgView;
  @NonNull public final TextView btnEpg, btnLiveTv, btnMovie, btnSeries;
  @NonNull public final ImageView imgEpg, imgEpgDone, imgLiveTv, imgLiveTvDone, imgMovie,
      imgMovieDone, imgSeries, imgSeriesDone;
  /**
   * Header icons come through this nested HeaderBinding, read as includeHeaderLayout.imgWifi and
   * the like.
   */
  @NonNull public final HeaderBinding includeHeaderLayout;
  @NonNull public final ConstraintLayout layoutProgressEpg, layoutProgressLiveTv,
      layoutProgressMovie, layoutProgressSeries;
  /**
   * Each row has a pair, progress and progressBg; they are separate Views, so resizing one leaves
   * the other as it is.
   */
  @NonNull public final View progressEpg, progressEpgBg, progressLiveTv, progressLiveTvBg,
      progressMovie, progressMovieBg, progressSeries, progressSeriesBg;
  /**
   * tvProgressLabel sits between txtEpgUpdate and txtLiveTvUpdate in both the fields and the
   * parameters; that position matters because the subclass passes arguments by place.
   */
  @NonNull public final TextView txtEpgUpdate, tvProgressLabel, txtLiveTvUpdate, txtMovieUpdate,
      txtSeriesUpdate;
  @NonNull public final ImageView viewBgEpg, viewBgLiveTv, viewBgMovie, viewBgSeries,
      viewFocusEpg, viewFocusLiveTv, viewFocusMovie, viewFocusSeries;

  /**
   * All thirty-nine views arrive by position after the library's three arguments; many adjacent
   * parameters share a type, so an argument slip compiles and binds the wrong view.
   */
  public MainMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, TextView btnEpg, TextView btnLiveTv, TextView btnMovie, TextView btnSeries,
      ImageView imgEpg, ImageView imgEpgDone, ImageView imgLiveTv, ImageView imgLiveTvDone,
      ImageView imgMovie, ImageView imgMovieDone, ImageView imgSeries, ImageView imgSeriesDone,
      HeaderBinding includeHeaderLayout, ConstraintLayout layoutProgressEpg,
      ConstraintLayout layoutProgressLiveTv, ConstraintLayout layoutProgressMovie,
      ConstraintLayout layoutProgressSeries, View progressEpg, View progressEpgBg,
      View progressLiveTv, View progressLiveTvBg, View progressMovie, View progressMovieBg,
      View progressSeries, View progressSeriesBg, TextView txtEpgUpdate, TextView tvProgressLabel,
      TextView txtLiveTvUpdate, TextView txtMovieUpdate, TextView txtSeriesUpdate,
      ImageView viewBgEpg, ImageView viewBgLiveTv, ImageView viewBgMovie, ImageView viewBgSeries,
      ImageView viewFocusEpg, ImageView viewFocusLiveTv, ImageView viewFocusMovie,
      ImageView viewFocusSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView; this.btnEpg = btnEpg; this.btnLiveTv = btnLiveTv;
    this.btnMovie = btnMovie; this.btnSeries = btnSeries; this.imgEpg = imgEpg;
    this.imgEpgDone = imgEpgDone; this.imgLiveTv = imgLiveTv; this.imgLiveTvDone = imgLiveTvDone;
    this.imgMovie = imgMovie; this.imgMovieDone = imgMovieDone; this.imgSeries = imgSeries;
    this.imgSeriesDone = imgSeriesDone; this.includeHeaderLayout = includeHeaderLayout;
    this.layoutProgressEpg = layoutProgressEpg; this.layoutProgressLiveTv = layoutProgressLiveTv;
    this.layoutProgressMovie = layoutProgressMovie;
    this.layoutProgressSeries = layoutProgressSeries; this.progressEpg = progressEpg;
    this.progressEpgBg = progressEpgBg; this.progressLiveTv = progressLiveTv;
    this.progressLiveTvBg = progressLiveTvBg; this.progressMovie = progressMovie;
    this.progressMovieBg = progressMovieBg; this.progressSeries = progressSeries;
    this.progressSeriesBg = progressSeriesBg; this.txtEpgUpdate = txtEpgUpdate;
    this.tvProgressLabel = tvProgressLabel; this.txtLiveTvUpdate = txtLiveTvUpdate;
    this.txtMovieUpdate = txtMovieUpdate; this.txtSeriesUpdate = txtSeriesUpdate;
    this.viewBgEpg = viewBgEpg; this.viewBgLiveTv = viewBgLiveTv; this.viewBgMovie = viewBgMovie;
    this.viewBgSeries = viewBgSeries; this.viewFocusEpg = viewFocusEpg;
    this.viewFocusLiveTv = viewFocusLiveTv; this.viewFocusMovie = viewFocusMovie;
    this.viewFocusSeries = viewFocusSeries;
  }

  @NonNull
  public static MainMenuBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Returns the binding registered for main_menu as this base type; the root is inflated with no
    // parent and not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_menu, null, false, DataBindingUtil.getDefaultComponent());
  }
}
