/*
 * Holds one final field per view of the general_setting layout that the settings screen reads, and
 * lets callers inflate that layout through the data binding library. inflate asks the library to
 * build the binding registered for the layout, whose constructor hands every view to this base
 * constructor by position; the base copies them into fields and never reassigns them. The header
 * is carried as a HeaderBinding rather than a view, so its icons are reached through
 * includeHeaderLayout. Nothing here tracks state or binds data; it only exposes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.calsaza.stream.R;

/**
 * Base of GeneralSettingBinding (the settings screen). Fields carry the names SettingActivity reads.
 * Renamed: clearCacheButton (id btnClearCache), internalRefreshPlaylistTextView (id
 * btnRefreshLiveTv), btnDefaultStreamSelection (id btnStreamFormatReset), switchPurchase (id
 * btnSwitchUserConsent), btnResetTimeZone (id btnTimeZoneReset), accAccountStatusTextView (id
 * edtAccountStatus), acctiveConnTextView (id edtActiveConnection), accExpTextView (id
 * edtCreatedDate), accExpiryTvTextView (id edtExpiredDate), accTrialTextView (id edtIsTrial),
 * serviceTitle (id edtLoginType), maxConnTextView (id edtMaxConnection), accountNameTextView (id
 * edtPlaylistName), accUserNameTextView (id edtUserName), deleteInternalPlaylistImageView (id
 * imgRefreshLiveTv), btnMobileModeSelection (id layoutMobile), btnTvModeSelection (id layoutTv),
 * timeZoneTextView (id selectedTimeZone), tabLayout (id tabGeneralSetting), layoutCardPager (id
 * viewpagerGeneralSetting), webView (id wvPrivacyPolicy).
 */
public abstract class GeneralSettingBindingBase extends ViewDataBinding {
  /**
   * Eight TextViews declared together; like every field here they are final and set only in the
   * constructor, so a view added to the layout needs a field, a constructor parameter and an
   * assignment in matching positions.
   */
  @NonNull public final TextView clearCacheButton, btnPlayerReset, btnRefreshAll, btnRefreshEpg,
      internalRefreshPlaylistTextView, btnRefreshMovie, btnRefreshSeries, btnDefaultStreamSelection;
  /**
   * The only SwitchCompat; its checked state lives in the widget itself, and nothing here stores
   * or mirrors it.
   */
  @NonNull public final SwitchCompat switchPurchase;
  /**
   * Twenty more TextViews, including the edtPlayer and edtStreamFormat ones, which are typed as
   * TextView, so code using them gets only TextView methods unless it casts.
   */
  @NonNull public final TextView btnResetTimeZone, btnUserConsent, btnVersionUpdate,
      btnVersionUpdateBack, accAccountStatusTextView, acctiveConnTextView, accExpTextView,
      accExpiryTvTextView, accTrialTextView, serviceTitle, maxConnTextView, edtPlayerCatchUp,
      edtPlayerCloud, edtPlayerLiveTv, edtPlayerMovies, edtPlayerSeries, edtPlayerTVGuide,
      accountNameTextView, edtStreamFormatLiveTv, accUserNameTextView;
  /**
   * A leanback HorizontalGridView; its adapter and focus handling come from whoever reads this
   * field, not from the binding.
   */
  @NonNull public final HorizontalGridView hgvSetting;
  /**
   * Seven ImageViews; a field's type must match the view class in the layout, because the value
   * arrives already cast to that type and a mismatch fails with ClassCastException when the
   * binding is built.
   */
  @NonNull public final ImageView imgMobile, imgRefreshAll, imgRefreshEpg,
      deleteInternalPlaylistImageView, imgRefreshMovie, imgRefreshSeries, imgTv;
  /**
   * A nested view binding for the included header rather than a View, so its six icons are read as
   * includeHeaderLayout.btnSetting and so on; being final, it cannot be swapped after
   * construction.
   */
  @NonNull public final HeaderBinding includeHeaderLayout;
  @NonNull public final LinearLayout layout12H, layout24H;
  /**
   * Containers are grouped by class, ConstraintLayout, LinearLayout and FrameLayout, so changing a
   * container's class in the layout means moving its field to the matching group and changing its
   * parameter type.
   */
  @NonNull public final ConstraintLayout layoutAccountInfo, layoutChangeLanguage;
  @NonNull public final LinearLayout layoutCheckUpdate, layoutClearCache, layoutDefault,
      layoutDeviceType;
  @NonNull public final ConstraintLayout layoutExternalPlayer;
  @NonNull public final FrameLayout layoutFragmentContainer;
  @NonNull public final ConstraintLayout layoutGeneralSetting;
  @NonNull public final LinearLayout layoutM3u8;
  /**
   * Despite its prefix this is a ConstraintLayout, not a button, so it offers only the View and
   * ViewGroup API; the same holds for btnTvModeSelection.
   */
  @NonNull public final ConstraintLayout btnMobileModeSelection;
  @NonNull public final FrameLayout layoutParentalControl;
  @NonNull public final ConstraintLayout layoutPlayerSelection;
  @NonNull public final LinearLayout layoutPrivacyPolicy;
  @NonNull public final FrameLayout layoutRefreshAll;
  @NonNull public final ConstraintLayout layoutRefreshData;
  @NonNull public final FrameLayout layoutRefreshEpg, layoutRefreshLiveTv, layoutRefreshMovie,
      layoutRefreshSeries;
  @NonNull public final ConstraintLayout layoutRemoveAds, layoutStreamFormat, layoutTimeFormat;
  @NonNull public final LinearLayout layoutTs;
  @NonNull public final ConstraintLayout btnTvModeSelection, layoutUserConsent;
  /**
   * Seven ImageViews whose names start with radio; they are plain ImageViews, not RadioButtons, so
   * no checked state or grouping comes with them and the reader keeps any selection itself.
   */
  @NonNull public final ImageView radio12H, radio24H, radioActiveCode, radioM3u, radioMobile,
      radioTv, radioXtreamCode;
  @NonNull public final TextView timeZoneTextView;
  /**
   * Two TabLayouts; each is paired by name with a ViewPager2 below, but nothing here links them,
   * so tabs and pages stay in step only if the reader connects them.
   */
  @NonNull public final TabLayout tabLayout, tabRemoveAds;
  /**
   * Twenty-nine TextViews in one declaration; their order here matches their order in the
   * constructor, which keeps the long assignment list checkable by eye.
   */
  @NonNull public final TextView txt12H, txt24H, txtAccountStatus, txtActiveCode,
      txtActiveConnection, txtChangeTimeZone, txtClearCacheMsg, txtClearCacheTitle, txtCreatedDate,
      txtCurrentVersion, txtCurrentVersionMsg, txtExpiredDate, txtIsTrial, txtLoginType, txtM3u,
      txtMaxConnection, txtMobile, txtPlayerCatchUp, txtPlayerCloud, txtPlayerLiveTv,
      txtPlayerMovies, txtPlayerSeries, txtPlayerTVGuide, txtPlaylistName, txtTimeFormat, txtTv,
      txtUserConsentMsg, txtUserName, txtXtreamCode;
  /**
   * A leanback VerticalGridView; like hgvSetting, it shows nothing until the reader gives it an
   * adapter.
   */
  @NonNull public final VerticalGridView vgvChooseLanguage;
  @NonNull public final ViewPager2 layoutCardPager, viewpagerRemoveAds;
  /**
   * The WebView is held for the life of the binding; loading content into it is left to the
   * reader.
   */
  @NonNull public final WebView webView;

  /**
   * Takes over a hundred views in a fixed order; many neighbours share a type, so two swapped
   * arguments in the subclass still compile and silently bind the wrong views. _localFieldCount is
   * the number of observable fields, passed straight to the library.
   */
  public GeneralSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearCacheButton, TextView btnPlayerReset, TextView btnRefreshAll,
      TextView btnRefreshEpg, TextView internalRefreshPlaylistTextView, TextView btnRefreshMovie,
      TextView btnRefreshSeries, TextView btnDefaultStreamSelection, SwitchCompat switchPurchase,
      TextView btnResetTimeZone, TextView btnUserConsent, TextView btnVersionUpdate,
      TextView btnVersionUpdateBack, TextView accAccountStatusTextView,
      TextView acctiveConnTextView, TextView accExpTextView, TextView accExpiryTvTextView,
      TextView accTrialTextView, TextView serviceTitle, TextView maxConnTextView,
      TextView edtPlayerCatchUp, TextView edtPlayerCloud, TextView edtPlayerLiveTv,
      TextView edtPlayerMovies, TextView edtPlayerSeries, TextView edtPlayerTVGuide,
      TextView accountNameTextView, TextView edtStreamFormatLiveTv, TextView accUserNameTextView,
      HorizontalGridView hgvSetting, ImageView imgMobile, ImageView imgRefreshAll,
      ImageView imgRefreshEpg, ImageView deleteInternalPlaylistImageView, ImageView imgRefreshMovie,
      ImageView imgRefreshSeries, ImageView imgTv, HeaderBinding includeHeaderLayout,
      LinearLayout layout12H, LinearLayout layout24H, ConstraintLayout layoutAccountInfo,
      ConstraintLayout layoutChangeLanguage, LinearLayout layoutCheckUpdate,
      LinearLayout layoutClearCache, LinearLayout layoutDefault, LinearLayout layoutDeviceType,
      ConstraintLayout layoutExternalPlayer, FrameLayout layoutFragmentContainer,
      ConstraintLayout layoutGeneralSetting, LinearLayout layoutM3u8,
      ConstraintLayout btnMobileModeSelection, FrameLayout layoutParentalControl,
      ConstraintLayout layoutPlayerSelection, LinearLayout layoutPrivacyPolicy,
      FrameLayout layoutRefreshAll, ConstraintLayout layoutRefreshData,
      FrameLayout layoutRefreshEpg, FrameLayout layoutRefreshLiveTv, FrameLayout layoutRefreshMovie,
      FrameLayout layoutRefreshSeries, ConstraintLayout layoutRemoveAds,
      ConstraintLayout layoutStreamFormat, ConstraintLayout layoutTimeFormat, LinearLayout layoutTs,
      ConstraintLayout btnTvModeSelection, ConstraintLayout layoutUserConsent, ImageView radio12H,
      ImageView radio24H, ImageView radioActiveCode, ImageView radioM3u, ImageView radioMobile,
      ImageView radioTv, ImageView radioXtreamCode, TextView timeZoneTextView, TabLayout tabLayout,
      TabLayout tabRemoveAds, TextView txt12H, TextView txt24H, TextView txtAccountStatus,
      TextView txtActiveCode, TextView txtActiveConnection, TextView txtChangeTimeZone,
      TextView txtClearCacheMsg, TextView txtClearCacheTitle, TextView txtCreatedDate,
      TextView txtCurrentVersion, TextView txtCurrentVersionMsg, TextView txtExpiredDate,
      TextView txtIsTrial, TextView txtLoginType, TextView txtM3u, TextView txtMaxConnection,
      TextView txtMobile, TextView txtPlayerCatchUp, TextView txtPlayerCloud,
      TextView txtPlayerLiveTv, TextView txtPlayerMovies, TextView txtPlayerSeries,
      TextView txtPlayerTVGuide, TextView txtPlaylistName, TextView txtTimeFormat, TextView txtTv,
      TextView txtUserConsentMsg, TextView txtUserName, TextView txtXtreamCode,
      VerticalGridView vgvChooseLanguage, ViewPager2 layoutCardPager, ViewPager2 viewpagerRemoveAds,
      WebView webView) {
    // The superclass call must come first; it records the root and the observable-field count
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments are packed several to a line, but each copies its argument unchanged into the
    // final field of the same name, so a field and its parameter must always be renamed together.
    this.clearCacheButton = clearCacheButton; this.btnPlayerReset = btnPlayerReset;
    this.btnRefreshAll = btnRefreshAll; this.btnRefreshEpg = btnRefreshEpg;
    this.internalRefreshPlaylistTextView = internalRefreshPlaylistTextView;
    this.btnRefreshMovie = btnRefreshMovie; this.btnRefreshSeries = btnRefreshSeries;
    this.btnDefaultStreamSelection = btnDefaultStreamSelection;
    this.switchPurchase = switchPurchase; this.btnResetTimeZone = btnResetTimeZone;
    this.btnUserConsent = btnUserConsent; this.btnVersionUpdate = btnVersionUpdate;
    this.btnVersionUpdateBack = btnVersionUpdateBack;
    this.accAccountStatusTextView = accAccountStatusTextView;
    this.acctiveConnTextView = acctiveConnTextView; this.accExpTextView = accExpTextView;
    this.accExpiryTvTextView = accExpiryTvTextView; this.accTrialTextView = accTrialTextView;
    this.serviceTitle = serviceTitle; this.maxConnTextView = maxConnTextView;
    this.edtPlayerCatchUp = edtPlayerCatchUp; this.edtPlayerCloud = edtPlayerCloud;
    this.edtPlayerLiveTv = edtPlayerLiveTv; this.edtPlayerMovies = edtPlayerMovies;
    this.edtPlayerSeries = edtPlayerSeries; this.edtPlayerTVGuide = edtPlayerTVGuide;
    this.accountNameTextView = accountNameTextView;
    this.edtStreamFormatLiveTv = edtStreamFormatLiveTv;
    this.accUserNameTextView = accUserNameTextView; this.hgvSetting = hgvSetting;
    this.imgMobile = imgMobile; this.imgRefreshAll = imgRefreshAll;
    this.imgRefreshEpg = imgRefreshEpg;
    this.deleteInternalPlaylistImageView = deleteInternalPlaylistImageView;
    this.imgRefreshMovie = imgRefreshMovie; this.imgRefreshSeries = imgRefreshSeries;
    this.imgTv = imgTv; this.includeHeaderLayout = includeHeaderLayout; this.layout12H = layout12H;
    this.layout24H = layout24H; this.layoutAccountInfo = layoutAccountInfo;
    this.layoutChangeLanguage = layoutChangeLanguage; this.layoutCheckUpdate = layoutCheckUpdate;
    this.layoutClearCache = layoutClearCache; this.layoutDefault = layoutDefault;
    this.layoutDeviceType = layoutDeviceType; this.layoutExternalPlayer = layoutExternalPlayer;
    this.layoutFragmentContainer = layoutFragmentContainer;
    this.layoutGeneralSetting = layoutGeneralSetting; this.layoutM3u8 = layoutM3u8;
    this.btnMobileModeSelection = btnMobileModeSelection;
    this.layoutParentalControl = layoutParentalControl;
    this.layoutPlayerSelection = layoutPlayerSelection;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy; this.layoutRefreshAll = layoutRefreshAll;
    this.layoutRefreshData = layoutRefreshData; this.layoutRefreshEpg = layoutRefreshEpg;
    this.layoutRefreshLiveTv = layoutRefreshLiveTv; this.layoutRefreshMovie = layoutRefreshMovie;
    this.layoutRefreshSeries = layoutRefreshSeries; this.layoutRemoveAds = layoutRemoveAds;
    this.layoutStreamFormat = layoutStreamFormat; this.layoutTimeFormat = layoutTimeFormat;
    this.layoutTs = layoutTs; this.btnTvModeSelection = btnTvModeSelection;
    this.layoutUserConsent = layoutUserConsent; this.radio12H = radio12H; this.radio24H = radio24H;
    this.radioActiveCode = radioActiveCode; this.radioM3u = radioM3u;
    this.radioMobile = radioMobile; this.radioTv = radioTv; this.radioXtreamCode = radioXtreamCode;
    this.timeZoneTextView = timeZoneTextView; this.tabLayout = tabLayout;
    this.tabRemoveAds = tabRemoveAds; this.txt12H = txt12H; this.txt24H = txt24H;
    this.txtAccountStatus = txtAccountStatus; this.txtActiveCode = txtActiveCode;
    this.txtActiveConnection = txtActiveConnection; this.txtChangeTimeZone = txtChangeTimeZone;
    this.txtClearCacheMsg = txtClearCacheMsg; this.txtClearCacheTitle = txtClearCacheTitle;
    this.txtCreatedDate = txtCreatedDate; this.txtCurrentVersion = txtCurrentVersion;
    this.txtCurrentVersionMsg = txtCurrentVersionMsg; this.txtExpiredDate = txtExpiredDate;
    this.txtIsTrial = txtIsTrial; this.txtLoginType = txtLoginType; this.txtM3u = txtM3u;
    this.txtMaxConnection = txtMaxConnection; this.txtMobile = txtMobile;
    this.txtPlayerCatchUp = txtPlayerCatchUp; this.txtPlayerCloud = txtPlayerCloud;
    this.txtPlayerLiveTv = txtPlayerLiveTv; this.txtPlayerMovies = txtPlayerMovies;
    this.txtPlayerSeries = txtPlayerSeries; this.txtPlayerTVGuide = txtPlayerTVGuide;
    this.txtPlaylistName = txtPlaylistName; this.txtTimeFormat = txtTimeFormat; this.txtTv = txtTv;
    this.txtUserConsentMsg = txtUserConsentMsg; this.txtUserName = txtUserName;
    this.txtXtreamCode = txtXtreamCode; this.vgvChooseLanguage = vgvChooseLanguage;
    this.layoutCardPager = layoutCardPager; this.viewpagerRemoveAds = viewpagerRemoveAds;
    this.webView = webView;
  }

  @NonNull
  public static GeneralSettingBindingBase inflate(@NonNull LayoutInflater inflater) {
    // inflateInternal looks up the binding class registered for general_setting and builds it, so
    // the result is that class, returned as this base type; with a null parent and attachToParent
    // false the root is not attached and gets no layout params from a parent, and the default
    // component is passed since none is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.general_setting, null, false, DataBindingUtil.getDefaultComponent());
  }
}
