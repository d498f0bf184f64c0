/*
 * Concrete binding for activity_channels_details that finds its views once and then carries no
 * bound variables. A static table maps 56 view ids to slots in a 60-entry array. The first
 * constructor asks ViewDataBinding.mapBindings to fill that array from the root. The second casts
 * each slot into the parent's fields, wraps the three include slots with their own bind methods,
 * clears the view tags, tags the root and marks itself dirty. One dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which updates no
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

public class ActivityChannelsDetailsBindingImpl extends ActivityChannelsDetailsBinding {

  /**
   * Null because the three included layouts are found by their ids in sViewsWithIds, at slots 4 to
   * 6, rather than through an include table.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array; slots 0 to 3 have no id here and mapBindings
   * matches them by their binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each slot must match the index cast in the second constructor; for example
    // R.id.bluePlayerView goes to slot 59, which becomes the bluePlayerView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeHeaderLayout, 4);
    sViewsWithIds.put(R.id.includeControllerBtn, 5);
    sViewsWithIds.put(R.id.includeAdsLayoutLiveTv, 6);
    sViewsWithIds.put(R.id.exoplayerBg, 7);
    sViewsWithIds.put(R.id.flPlayerView, 8);
    sViewsWithIds.put(R.id.leftArrowLayout, 9);
    sViewsWithIds.put(R.id.leftArrowImg, 10);
    sViewsWithIds.put(R.id.channelListMsgTxt, 11);
    sViewsWithIds.put(R.id.textError, 12);
    sViewsWithIds.put(R.id.txtPlayVideoMsg, 13);
    sViewsWithIds.put(R.id.dummyPlayerViewLivetv, 14);
    sViewsWithIds.put(R.id.btnSearch, 15);
    sViewsWithIds.put(R.id.vgvChannelCategory, 16);
    sViewsWithIds.put(R.id.verticalLine1, 17);
    sViewsWithIds.put(R.id.vgvChannel, 18);
    sViewsWithIds.put(R.id.verticalLine2, 19);
    sViewsWithIds.put(R.id.progressLoadLiveTv, 20);
    sViewsWithIds.put(R.id.txtNoDataforChannelVgv, 21);
    sViewsWithIds.put(R.id.clChannelInfo, 22);
    sViewsWithIds.put(R.id.groupSchedule, 23);
    sViewsWithIds.put(R.id.imgLiveIndicator, 24);
    sViewsWithIds.put(R.id.txtNowTitle, 25);
    sViewsWithIds.put(R.id.txtNowProgrammeDesc, 26);
    sViewsWithIds.put(R.id.seekbarProgrammeProgress, 27);
    sViewsWithIds.put(R.id.txtNowTime, 28);
    sViewsWithIds.put(R.id.txtEndTime, 29);
    sViewsWithIds.put(R.id.txtRemainingTime, 30);
    sViewsWithIds.put(R.id.flSearch, 31);
    sViewsWithIds.put(R.id.searchOpenView, 32);
    sViewsWithIds.put(R.id.closeSearchButton, 33);
    sViewsWithIds.put(R.id.searchInputText, 34);
    sViewsWithIds.put(R.id.executeSearchButton, 35);
    sViewsWithIds.put(R.id.vgvChannelSearch, 36);
    sViewsWithIds.put(R.id.txtNoDataForSearch, 37);
    sViewsWithIds.put(R.id.channelPlayerControllerLayout, 38);
    sViewsWithIds.put(R.id.imgBackController, 39);
    sViewsWithIds.put(R.id.txtAspectRatioExo, 40);
    sViewsWithIds.put(R.id.imgChannelEpgLogo, 41);
    sViewsWithIds.put(R.id.imgParentalLock, 42);
    sViewsWithIds.put(R.id.txtChannelEpgNo, 43);
    sViewsWithIds.put(R.id.txtTitleEpg, 44);
    sViewsWithIds.put(R.id.clEpgInfo, 45);
    sViewsWithIds.put(R.id.groupEpgDescription, 46);
    sViewsWithIds.put(R.id.txtEpgDescNoData, 47);
    sViewsWithIds.put(R.id.imgEpgIndicator, 48);
    sViewsWithIds.put(R.id.txtEpgName, 49);
    sViewsWithIds.put(R.id.txtDescriptionEpg, 50);
    sViewsWithIds.put(R.id.seekbarEpg, 51);
    sViewsWithIds.put(R.id.txtEpgTime, 52);
    sViewsWithIds.put(R.id.flControllerAd, 53);
    sViewsWithIds.put(R.id.dummyViewVastLiveTvController, 54);
    sViewsWithIds.put(R.id.adsPlayerViewLiveTvController, 55);
    sViewsWithIds.put(R.id.vgvEpgProgram, 56);
    sViewsWithIds.put(R.id.dummyViewVastLiveTv, 57);
    sViewsWithIds.put(R.id.adsPlayerViewLiveTv, 58);
    sViewsWithIds.put(R.id.bluePlayerView, 59);
  }

  public ActivityChannelsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 60 is the array length: slots 0 to 59, since 59 is the highest slot put in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast assumes the view in that slot has that class, so a layout that puts another class at
   * a mapped id throws ClassCastException here; the local field count is 0 because no observable
   * fields are tracked.
   */
  public ActivityChannelsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three include slots are wrapped only when non-null; otherwise null is passed for that
    // binding field.
    super(bindingComponent, root, 0
        , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[58]
        , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[55]
        , (com.google.android.exoplayer2.ui.BluePlayerView) bindings[59]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (android.widget.ImageView) bindings[33]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[57]
        , (android.view.View) bindings[54]
        , (android.widget.ImageView) bindings[35]
        , (android.view.View) bindings[7]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[53]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[31]
        , (androidx.constraintlayout.widget.Group) bindings[46]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[48]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[42]
        , bindings[6] != null ? AdsLayoutLiveTvBinding.bind((android.view.View) bindings[6]) : null
        , bindings[5] != null ? ControllerBtnBinding.bind((android.view.View) bindings[5]) : null
        , bindings[4] != null ? HeaderBinding.bind((android.view.View) bindings[4]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.EditText) bindings[34]
        , (android.widget.RelativeLayout) bindings[32]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[51]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[27]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[44]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[19]
        , (androidx.leanback.widget.VerticalGridView) bindings[18]
        , (androidx.leanback.widget.VerticalGridView) bindings[16]
        , (androidx.leanback.widget.VerticalGridView) bindings[36]
        , (androidx.leanback.widget.VerticalGridView) bindings[56]
        );
    // Clears the binding tags that let mapBindings find slots 0 to 3, so those views no longer
    // carry binding markers.
    this.linearLayout.setTag(null);
    this.flContent.setTag(null);
    this.clRoot.setTag(null);
    this.clRootLayout.setTag(null);
    // root here is the constructor parameter; tagging it with this binding lets later lookups of a
    // binding for this view return this instance.
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind; the rebind only clears the flag, since
    // executeBindings writes no views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to mDirtyFlags in this class takes the instance lock, so a rebind on another
    // thread cannot see a half-updated flag.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
