/*
 * Builds the activity_player holder from a 43-slot array that mapBindings fills from the inflated
 * tree. The constructor then passes each slot to the parent with the matching cast. Static tables
 * tell mapBindings which view ids go to which slots and where an included layout sits. The
 * included controller binding is tracked as a child: invalidation, pending checks, the lifecycle
 * owner and bind passes are all forwarded to it. dirtyFlags, read and written under
 * synchronized(this), records pending work: 0x2 after a full invalidate, 0x1 after the controller
 * reports a change, and 0 once executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.calsaza.stream.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 43 is the highest slot used (42) plus one. Adding a slot means raising this and the matching
    // count in the constructor's mapBindings call.
    sIncludes = new ViewDataBinding.IncludedLayouts(43);
    // Slot 1, llPlayerControls, contains an include of include_controller_player_button_exo.
    // mapBindings puts that layout's binding object in slot 4, so the constructor casts slot 4 to
    // a binding instead of binding it from a View.
    sIncludes.setIncludes(1, 
      new String[] {"include_controller_player_button_exo"},
      new int[] {4},
      new int[] {R.layout.include_controller_player_button_exo});
    // Slots 3 and 5 to 42 are resolved by view id here. Slots 0, 1, 2 and 4 have no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeAdsLayout, 3);
    sViewsWithIds.put(R.id.exoplayerBg, 5);
    sViewsWithIds.put(R.id.flPlayerView, 6);
    sViewsWithIds.put(R.id.dummyPlayerView, 7);
    sViewsWithIds.put(R.id.clNavigationControlExo, 8);
    sViewsWithIds.put(R.id.imgBackController, 9);
    sViewsWithIds.put(R.id.txt_aspect_ratio_exo, 10);
    sViewsWithIds.put(R.id.layoutMediaInfoExo, 11);
    sViewsWithIds.put(R.id.txtMediaType, 12);
    sViewsWithIds.put(R.id.txtMediaTitle, 13);
    sViewsWithIds.put(R.id.txtMediaSeasonEpisodeTitle, 14);
    sViewsWithIds.put(R.id.txtMediaDesc, 15);
    sViewsWithIds.put(R.id.seeker_exo, 16);
    sViewsWithIds.put(R.id.seekPosition, 17);
    sViewsWithIds.put(R.id.txtDivider, 18);
    sViewsWithIds.put(R.id.seekDuration, 19);
    sViewsWithIds.put(R.id.clPlayButtons, 20);
    sViewsWithIds.put(R.id.btnRewind, 21);
    sViewsWithIds.put(R.id.btnPlayPause, 22);
    sViewsWithIds.put(R.id.btnFastForward, 23);
    sViewsWithIds.put(R.id.llNextEpisode, 24);
    sViewsWithIds.put(R.id.txtNextEpisode, 25);
    sViewsWithIds.put(R.id.imgNextEpisode, 26);
    sViewsWithIds.put(R.id.txtCurrentPlayer, 27);
    sViewsWithIds.put(R.id.textError, 28);
    sViewsWithIds.put(R.id.clEpisode, 29);
    sViewsWithIds.put(R.id.txtSeriesTitle, 30);
    sViewsWithIds.put(R.id.txtNowPlaying, 31);
    sViewsWithIds.put(R.id.txtEpisodeTitle, 32);
    sViewsWithIds.put(R.id.txtEpisodeTitle1, 33);
    sViewsWithIds.put(R.id.vgvSeasons, 34);
    sViewsWithIds.put(R.id.vgvEpisodes, 35);
    sViewsWithIds.put(R.id.llAdjustIndicatorWrapper_exo, 36);
    sViewsWithIds.put(R.id.adjustIcon_exo, 37);
    sViewsWithIds.put(R.id.adjustProgressBar_exo, 38);
    sViewsWithIds.put(R.id.progressBarPlayer, 39);
    sViewsWithIds.put(R.id.dummyViewVast, 40);
    sViewsWithIds.put(R.id.adsPlayerView, 41);
    sViewsWithIds.put(R.id.bluePlayerView, 42);
  }

  /**
   * Starts with all bits set, so the object counts as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  public ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed field, id 0, which is the controller binding.
    // Slot 3 is a plain view found by id and wrapped through AdsLayoutLiveTvBinding.bind. An empty
    // slot gives null there.
    super(bindingComponent, root, 1
        , (ImageView) bindings[37]
        , (ProgressBar) bindings[38]
        , (StyledPlayerView) bindings[41]
        , (BluePlayerView) bindings[42]
        , (ImageView) bindings[23]
        , (ImageView) bindings[22]
        , (ImageView) bindings[21]
        , (ConstraintLayout) bindings[29]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[20]
        , (View) bindings[7]
        , (View) bindings[40]
        , (View) bindings[5]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[9]
        , (ImageView) bindings[26]
        , bindings[3] != null ? AdsLayoutLiveTvBinding.bind((View) bindings[3]) : null
        , (IncludeControllerPlayerButtonExoBinding) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[36]
        , (LinearLayout) bindings[24]
        , (ProgressBar) bindings[39]
        , (TextView) bindings[19]
        , (TextView) bindings[17]
        , (AppCompatSeekBar) bindings[16]
        , (TextView) bindings[28]
        , (TextView) bindings[10]
        , (TextView) bindings[27]
        , (TextView) bindings[18]
        , (TextView) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[25]
        , (TextView) bindings[31]
        , (TextView) bindings[30]
        , (VerticalGridView) bindings[35]
        , (VerticalGridView) bindings[34]
        );
    // Slots 0, 1 and 2 are not in sViewsWithIds, so they were located without an id entry. Their
    // tags are reset to null once the views are captured, as is the root's below.
    this.flAdsContainer.setTag(null);
    // Registers the controller as a child of this binding, so its change reports arrive through
    // onFieldChange as local field 0.
    setContainedBinding(this.includeControllerPlayerButtonExo);
    this.llPlayerControls.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped. The full pass it stands for
        // covers the controller anyway.
        dirtyFlags = 0x2L;
    }
    // The child is invalidated before requestRebind, so the scheduled pass finds both parent and
    // child dirty.
    includeControllerPlayerButtonExo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A parent with clear flags still reports pending work when the child has any.
    if (includeControllerPlayerButtonExo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the child observes with the same lifecycle as this binding.
    includeControllerPlayerButtonExo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the child runs. A change reported during the pass
      // sets 0x1 again and is kept for the next pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(includeControllerPlayerButtonExo);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the controller, is observed. Any other id returns false, which requests
    // no rebind.
    switch (localFieldId) {
      case 0 :
        return onControllerChanged((IncludeControllerPlayerButtonExoBinding) object, fieldId);
    }
    return false;
  }

  // Field id 0 means the whole included controller binding changed.
  public final boolean onControllerChanged(IncludeControllerPlayerButtonExoBinding Controller,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // The OR keeps a 0x2 full-invalidate bit if one is still pending.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Other field ids reported by the controller are ignored and return false.
    return false;
  }
}
