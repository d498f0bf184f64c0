/*
 * Holds a direct reference to each view of the activity_player layout, plus two wrapper bindings
 * for included layouts, so that callers reach views without looking them up by id. The bind and
 * inflate factories all end in the ViewDataBinding helpers with R.layout.activity_player. The
 * shorter overloads pass DataBindingUtil's default component. A concrete subclass resolves the
 * views and passes them up through the constructor, which only stores them and creates or checks
 * nothing. Every field is final, so a holder stays tied to the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.calsaza.stream.R;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adjustIconExo;

  @NonNull
  public final ProgressBar adjustProgressBarExo;

  @NonNull
  public final StyledPlayerView adsPlayerView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final ImageView btnFastForward;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ConstraintLayout clEpisode;

  @NonNull
  public final ConstraintLayout clNavigationControlExo;

  @NonNull
  public final ConstraintLayout clPlayButtons;

  /**
   * Typed as plain View, as are dummyViewVast and exoplayerBg, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View dummyPlayerView;

  @NonNull
  public final View dummyViewVast;

  @NonNull
  public final View exoplayerBg;

  @NonNull
  public final FrameLayout flAdsContainer;

  @NonNull
  public final FrameLayout flPlayerView;

  @NonNull
  public final ImageView imgBackController;

  @NonNull
  public final ImageView imgNextEpisode;

  /**
   * Not a View but the binding of an included layout, built from the included root view. Its views
   * are reached through its own fields.
   */
  @NonNull
  public final AdsLayoutLiveTvBinding includeAdsLayout;

  /**
   * Also a binding object for an included layout. Unlike includeAdsLayout, the subclass receives
   * it ready-made and registers it as a child whose changes it observes.
   */
  @NonNull
  public final IncludeControllerPlayerButtonExoBinding includeControllerPlayerButtonExo;

  @NonNull
  public final LinearLayout llPlayerControls;

  @NonNull
  public final LinearLayout layoutMediaInfoExo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llAdjustIndicatorWrapperExo;

  @NonNull
  public final LinearLayout llNextEpisode;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final TextView seekDuration;

  @NonNull
  public final TextView seekPosition;

  @NonNull
  public final AppCompatSeekBar seekerExo;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView txtAspectRatioExo;

  @NonNull
  public final TextView txtCurrentPlayer;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtEpisodeTitle;

  @NonNull
  public final TextView txtEpisodeTitle1;

  @NonNull
  public final TextView txtMediaDesc;

  @NonNull
  public final TextView txtMediaSeasonEpisodeTitle;

  @NonNull
  public final TextView txtMediaTitle;

  @NonNull
  public final TextView txtMediaType;

  @NonNull
  public final TextView txtNextEpisode;

  @NonNull
  public final TextView txtNowPlaying;

  @NonNull
  public final TextView txtSeriesTitle;

  @NonNull
  public final VerticalGridView vgvEpisodes;

  @NonNull
  public final VerticalGridView vgvSeasons;

  /**
   * Only stores each argument. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding, where _localFieldCount sizes the set of observed fields; the shown subclass
   * passes 1. Many parameters share a type, most of all the long run of TextViews. A caller that
   * swaps two of them still compiles but wires the wrong view to a field, so the argument order in
   * the subclass call must match this list exactly.
   */
  public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adjustIconExo, ProgressBar adjustProgressBarExo, StyledPlayerView adsPlayerView,
      BluePlayerView bluePlayerView, ImageView btnFastForward, ImageView btnPlayPause,
      ImageView btnRewind, ConstraintLayout clEpisode, ConstraintLayout clNavigationControlExo,
      ConstraintLayout clPlayButtons, View dummyPlayerView, View dummyViewVast, View exoplayerBg,
      FrameLayout flAdsContainer, FrameLayout flPlayerView, ImageView imgBackController,
      ImageView imgNextEpisode, AdsLayoutLiveTvBinding includeAdsLayout,
      IncludeControllerPlayerButtonExoBinding includeControllerPlayerButtonExo,
      LinearLayout llPlayerControls, LinearLayout layoutMediaInfoExo, ConstraintLayout rootLayout,
      LinearLayout llAdjustIndicatorWrapperExo, LinearLayout llNextEpisode,
      ProgressBar progressBarPlayer, TextView seekDuration, TextView seekPosition,
      AppCompatSeekBar seekerExo, TextView textError, TextView txtAspectRatioExo,
      TextView txtCurrentPlayer, TextView txtDivider, TextView txtEpisodeTitle,
      TextView txtEpisodeTitle1, TextView txtMediaDesc, TextView txtMediaSeasonEpisodeTitle,
      TextView txtMediaTitle, TextView txtMediaType, TextView txtNextEpisode, TextView txtNowPlaying,
      TextView txtSeriesTitle, VerticalGridView vgvEpisodes, VerticalGridView vgvSeasons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustIconExo = adjustIconExo;
    this.adjustProgressBarExo = adjustProgressBarExo;
    this.adsPlayerView = adsPlayerView;
    this.bluePlayerView = bluePlayerView;
    this.btnFastForward = btnFastForward;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.clEpisode = clEpisode;
    this.clNavigationControlExo = clNavigationControlExo;
    this.clPlayButtons = clPlayButtons;
    this.dummyPlayerView = dummyPlayerView;
    this.dummyViewVast = dummyViewVast;
    this.exoplayerBg = exoplayerBg;
    this.flAdsContainer = flAdsContainer;
    this.flPlayerView = flPlayerView;
    this.imgBackController = imgBackController;
    this.imgNextEpisode = imgNextEpisode;
    this.includeAdsLayout = includeAdsLayout;
    this.includeControllerPlayerButtonExo = includeControllerPlayerButtonExo;
    this.llPlayerControls = llPlayerControls;
    this.layoutMediaInfoExo = layoutMediaInfoExo;
    this.rootLayout = rootLayout;
    this.llAdjustIndicatorWrapperExo = llAdjustIndicatorWrapperExo;
    this.llNextEpisode = llNextEpisode;
    this.progressBarPlayer = progressBarPlayer;
    this.seekDuration = seekDuration;
    this.seekPosition = seekPosition;
    this.seekerExo = seekerExo;
    this.textError = textError;
    this.txtAspectRatioExo = txtAspectRatioExo;
    this.txtCurrentPlayer = txtCurrentPlayer;
    this.txtDivider = txtDivider;
    this.txtEpisodeTitle = txtEpisodeTitle;
    this.txtEpisodeTitle1 = txtEpisodeTitle1;
    this.txtMediaDesc = txtMediaDesc;
    this.txtMediaSeasonEpisodeTitle = txtMediaSeasonEpisodeTitle;
    this.txtMediaTitle = txtMediaTitle;
    this.txtMediaType = txtMediaType;
    this.txtNextEpisode = txtNextEpisode;
    this.txtNowPlaying = txtNowPlaying;
    this.txtSeriesTitle = txtSeriesTitle;
    this.vgvEpisodes = vgvEpisodes;
    this.vgvSeasons = vgvSeasons;
  }

  /**
   * Binds a view tree that is already inflated, using the default component. The view must be the
   * root of an activity_player tree.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.activity_player.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }

  /**
   * Inflates with no parent by way of the (inflater, component) overload, so the result's root has
   * no layout params from a container.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated tree. With attachToRoot true the tree is also
   * added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches ViewDataBinding.inflateInternal, either here or in the
    // overload below. The cast assumes the layout resolves to this binding type.
    return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached root view whose layout params are left unset until
    // it is added to a parent.
    return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }
}
