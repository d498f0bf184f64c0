/*
 * Declares typed, final references to the views of the activity_channels_details layout, plus
 * bindings for its three included layouts, on top of the data binding base class.
 * ActivityChannelsDetailsBindingImpl, in the next file, finds each view and passes it to the
 * constructor. The constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then stores each reference. Callers get an instance through the static inflate
 * and bind factories. The short overloads supply DataBindingUtil.getDefaultComponent() and end in
 * the two deprecated overloads that take an explicit component, which call ViewDataBinding helpers
 * keyed by R.layout.activity_channels_details.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.calsaza.stream.R;

/**
 * Fields are public and final so callers reach views directly; a subclass must supply every one of
 * them through the single constructor, as the Impl does from its bindings array.
 */
public abstract class ActivityChannelsDetailsBinding extends ViewDataBinding {

  /**
   * The Impl fills this from the view with id adsPlayerViewLiveTv, so the field name and the
   * layout id differ.
   */
  @NonNull public final StyledPlayerView adsPlayerView;

  /**
   * The Impl fills this from id adsPlayerViewLiveTvController, again a different name from the
   * field.
   */
  @NonNull public final StyledPlayerView adsPlayerViewController;

  @NonNull public final BluePlayerView bluePlayerView;

  @NonNull public final ImageView btnSearch;

  /**
   * linearLayout and flContent have no entry in the Impl's id table; they come from slots 2 and 3
   * of its bindings array, which are found by binding tag rather than by id.
   */
  @NonNull public final LinearLayout linearLayout;

  @NonNull public final TextView channelListMsgTxt;

  @NonNull public final ConstraintLayout channelPlayerControllerLayout;

  @NonNull public final ConstraintLayout clChannelInfo;

  @NonNull public final ConstraintLayout clEpgInfo;

  @NonNull public final ImageView closeSearchButton;

  /**
   * These three are typed as plain View, so callers need a cast to use any widget-specific method
   * on them.
   */
  @NonNull public final View dummyPlayerViewLivetv;

  @NonNull public final View dummyViewVastLiveTv;

  @NonNull public final View dummyViewVastLiveTvController;

  @NonNull public final ImageView executeSearchButton;

  @NonNull public final View exoplayerBg;

  @NonNull public final FrameLayout flContent;

  @NonNull public final FrameLayout flControllerAd;

  @NonNull public final FrameLayout flPlayerView;

  @NonNull public final FrameLayout flSearch;

  /**
   * A ConstraintLayout Group applies visibility to all of its referenced views together, so
   * changing groupEpgDescription or groupSchedule changes several views at once.
   */
  @NonNull public final Group groupEpgDescription;

  @NonNull public final Group groupSchedule;

  @NonNull public final ImageView imgBackController;

  @NonNull public final ImageView imgChannelEpgLogo;

  @NonNull public final ImageView imgEpgIndicator;

  @NonNull public final ImageView imgLiveIndicator;

  @NonNull public final ImageView imgParentalLock;

  /**
   * Built by AdsLayoutLiveTvBinding.bind on the include's root view; the Impl passes null here
   * when that root was not found in the bindings array.
   */
  @NonNull public final AdsLayoutLiveTvBinding includeAdsLayoutLiveTv;

  @NonNull public final ControllerBtnBinding includeControllerBtn;

  @NonNull public final HeaderBinding includeHeaderLayout;

  /**
   * clRoot comes from slot 1 and clRootLayout from slot 0 of the Impl's bindings array, and the
   * Impl clears the tags of both.
   */
  @NonNull public final ConstraintLayout clRoot;

  @NonNull public final ConstraintLayout clRootLayout;

  @NonNull public final ImageView leftArrowImg;

  @NonNull public final ConstraintLayout leftArrowLayout;

  @NonNull public final ProgressBar progressLoadLiveTv;

  @NonNull public final EditText searchInputText;

  @NonNull public final RelativeLayout searchOpenView;

  /**
   * The Impl maps seekbarEpg to slot 51 and seekbarProgrammeProgress to slot 27.
   */
  @NonNull public final AppCompatSeekBar seekbarEpg;

  @NonNull public final AppCompatSeekBar seekbarProgrammeProgress;

  @NonNull public final TextView textError;

  @NonNull public final TextView txtAspectRatioExo;

  @NonNull public final TextView txtChannelEpgNo;

  @NonNull public final TextView txtDescriptionEpg;

  @NonNull public final TextView txtEndTime;

  @NonNull public final TextView txtEpgDescNoData;

  @NonNull public final TextView txtEpgName;

  @NonNull public final TextView txtEpgTime;

  @NonNull public final TextView txtNoDataForSearch;

  @NonNull public final TextView txtNoDataforChannelVgv;

  @NonNull public final TextView txtNowProgrammeDesc;

  @NonNull public final TextView txtNowTime;

  @NonNull public final TextView txtNowTitle;

  @NonNull public final TextView txtPlayVideoMsg;

  @NonNull public final TextView txtRemainingTime;

  @NonNull public final TextView txtTitleEpg;

  @NonNull public final View verticalLine1;

  @NonNull public final View verticalLine2;

  @NonNull public final VerticalGridView vgvChannel;

  @NonNull public final VerticalGridView vgvChannelCategory;

  @NonNull public final VerticalGridView vgvChannelSearch;

  @NonNull public final VerticalGridView vgvEpgProgram;

  /**
   * Parameters arrive in the same order as the fields are declared. A subclass must keep this
   * positional order exactly, because many neighbours share a type, such as the long run of
   * TextView parameters, and a swap would still compile but store the wrong view in a field.
   */
  public ActivityChannelsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StyledPlayerView adsPlayerView, StyledPlayerView adsPlayerViewController,
      BluePlayerView bluePlayerView, ImageView btnSearch, LinearLayout linearLayout,
      TextView channelListMsgTxt, ConstraintLayout channelPlayerControllerLayout,
      ConstraintLayout clChannelInfo, ConstraintLayout clEpgInfo, ImageView closeSearchButton,
      View dummyPlayerViewLivetv, View dummyViewVastLiveTv, View dummyViewVastLiveTvController,
      ImageView executeSearchButton, View exoplayerBg, FrameLayout flContent,
      FrameLayout flControllerAd, FrameLayout flPlayerView, FrameLayout flSearch,
      Group groupEpgDescription, Group groupSchedule, ImageView imgBackController,
      ImageView imgChannelEpgLogo, ImageView imgEpgIndicator, ImageView imgLiveIndicator,
      ImageView imgParentalLock, AdsLayoutLiveTvBinding includeAdsLayoutLiveTv,
      ControllerBtnBinding includeControllerBtn, HeaderBinding includeHeaderLayout,
      ConstraintLayout clRoot, ConstraintLayout clRootLayout, ImageView leftArrowImg,
      ConstraintLayout leftArrowLayout, ProgressBar progressLoadLiveTv, EditText searchInputText,
      RelativeLayout searchOpenView, AppCompatSeekBar seekbarEpg,
      AppCompatSeekBar seekbarProgrammeProgress, TextView textError, TextView txtAspectRatioExo,
      TextView txtChannelEpgNo, TextView txtDescriptionEpg, TextView txtEndTime,
      TextView txtEpgDescNoData, TextView txtEpgName, TextView txtEpgTime,
      TextView txtNoDataForSearch, TextView txtNoDataforChannelVgv, TextView txtNowProgrammeDesc,
      TextView txtNowTime, TextView txtNowTitle, TextView txtPlayVideoMsg,
      TextView txtRemainingTime, TextView txtTitleEpg, View verticalLine1, View verticalLine2,
      VerticalGridView vgvChannel, VerticalGridView vgvChannelCategory,
      VerticalGridView vgvChannelSearch, VerticalGridView vgvEpgProgram) {
    // Java requires this call first; ViewDataBinding records the component and root here and uses
    // _localFieldCount for its observed-field slots, which the Impl sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsPlayerView = adsPlayerView;
    this.adsPlayerViewController = adsPlayerViewController;
    this.bluePlayerView = bluePlayerView;
    this.btnSearch = btnSearch;
    this.linearLayout = linearLayout;
    this.channelListMsgTxt = channelListMsgTxt;
    this.channelPlayerControllerLayout = channelPlayerControllerLayout;
    this.clChannelInfo = clChannelInfo;
    this.clEpgInfo = clEpgInfo;
    this.closeSearchButton = closeSearchButton;
    this.dummyPlayerViewLivetv = dummyPlayerViewLivetv;
    this.dummyViewVastLiveTv = dummyViewVastLiveTv;
    this.dummyViewVastLiveTvController = dummyViewVastLiveTvController;
    this.executeSearchButton = executeSearchButton;
    this.exoplayerBg = exoplayerBg;
    this.flContent = flContent;
    this.flControllerAd = flControllerAd;
    this.flPlayerView = flPlayerView;
    this.flSearch = flSearch;
    this.groupEpgDescription = groupEpgDescription;
    this.groupSchedule = groupSchedule;
    this.imgBackController = imgBackController;
    this.imgChannelEpgLogo = imgChannelEpgLogo;
    this.imgEpgIndicator = imgEpgIndicator;
    this.imgLiveIndicator = imgLiveIndicator;
    this.imgParentalLock = imgParentalLock;
    this.includeAdsLayoutLiveTv = includeAdsLayoutLiveTv;
    this.includeControllerBtn = includeControllerBtn;
    this.includeHeaderLayout = includeHeaderLayout;
    this.clRoot = clRoot;
    this.clRootLayout = clRootLayout;
    this.leftArrowImg = leftArrowImg;
    this.leftArrowLayout = leftArrowLayout;
    this.progressLoadLiveTv = progressLoadLiveTv;
    this.searchInputText = searchInputText;
    this.searchOpenView = searchOpenView;
    this.seekbarEpg = seekbarEpg;
    this.seekbarProgrammeProgress = seekbarProgrammeProgress;
    this.textError = textError;
    this.txtAspectRatioExo = txtAspectRatioExo;
    this.txtChannelEpgNo = txtChannelEpgNo;
    this.txtDescriptionEpg = txtDescriptionEpg;
    this.txtEndTime = txtEndTime;
    this.txtEpgDescNoData = txtEpgDescNoData;
    this.txtEpgName = txtEpgName;
    this.txtEpgTime = txtEpgTime;
    this.txtNoDataForSearch = txtNoDataForSearch;
    this.txtNoDataforChannelVgv = txtNoDataforChannelVgv;
    this.txtNowProgrammeDesc = txtNowProgrammeDesc;
    this.txtNowTime = txtNowTime;
    this.txtNowTitle = txtNowTitle;
    this.txtPlayVideoMsg = txtPlayVideoMsg;
    this.txtRemainingTime = txtRemainingTime;
    this.txtTitleEpg = txtTitleEpg;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.vgvChannel = vgvChannel;
    this.vgvChannelCategory = vgvChannelCategory;
    this.vgvChannelSearch = vgvChannelSearch;
    this.vgvEpgProgram = vgvEpgProgram;
  }

  /**
   * Inflates with no parent by going through the two-argument deprecated overload with the default
   * binding component.
   */
  @NonNull
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers with a parent; when attachToRoot is false the parent only supplies layout params,
   * and the returned root is not added to it.
   */
  @NonNull
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation for the four-argument path: ViewDataBinding.inflateInternal inflates
   * R.layout.activity_channels_details and returns its binding, which is cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChannelsDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channels_details, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with no parent and attachToRoot false, so the returned root is left
   * detached.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChannelsDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channels_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component; the view must be the root
   * of activity_channels_details.
   */
  public static ActivityChannelsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id, then casts; a binding of
    // any other type would throw ClassCastException here.
    return (ActivityChannelsDetailsBinding)bind(component, view, R.layout.activity_channels_details);
  }
}
