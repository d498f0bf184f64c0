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
 * Base of GeneralSettingBinding (the settings screen). Fields carry the names SettingActivity reads;
 * the comment after a renamed one gives its view id.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
  @NonNull public final TextView clearCacheButton;  // id btnClearCache
  @NonNull public final TextView btnPlayerReset;
  @NonNull public final TextView btnRefreshAll;
  @NonNull public final TextView btnRefreshEpg;
  @NonNull public final TextView internalRefreshPlaylistTextView;  // id btnRefreshLiveTv
  @NonNull public final TextView btnRefreshMovie;
  @NonNull public final TextView btnRefreshSeries;
  @NonNull public final TextView btnDefaultStreamSelection;  // id btnStreamFormatReset
  @NonNull public final SwitchCompat switchPurchase;  // id btnSwitchUserConsent
  @NonNull public final TextView btnResetTimeZone;  // id btnTimeZoneReset
  @NonNull public final TextView btnUserConsent;
  @NonNull public final TextView btnVersionUpdate;
  @NonNull public final TextView btnVersionUpdateBack;
  @NonNull public final TextView accAccountStatusTextView;  // id edtAccountStatus
  @NonNull public final TextView acctiveConnTextView;  // id edtActiveConnection
  @NonNull public final TextView accExpTextView;  // id edtCreatedDate
  @NonNull public final TextView accExpiryTvTextView;  // id edtExpiredDate
  @NonNull public final TextView accTrialTextView;  // id edtIsTrial
  @NonNull public final TextView serviceTitle;  // id edtLoginType
  @NonNull public final TextView maxConnTextView;  // id edtMaxConnection
  @NonNull public final TextView edtPlayerCatchUp;
  @NonNull public final TextView edtPlayerCloud;
  @NonNull public final TextView edtPlayerLiveTv;
  @NonNull public final TextView edtPlayerMovies;
  @NonNull public final TextView edtPlayerSeries;
  @NonNull public final TextView edtPlayerTVGuide;
  @NonNull public final TextView accountNameTextView;  // id edtPlaylistName
  @NonNull public final TextView edtStreamFormatLiveTv;
  @NonNull public final TextView accUserNameTextView;  // id edtUserName
  @NonNull public final HorizontalGridView hgvSetting;
  @NonNull public final ImageView imgMobile;
  @NonNull public final ImageView imgRefreshAll;
  @NonNull public final ImageView imgRefreshEpg;
  @NonNull public final ImageView deleteInternalPlaylistImageView;  // id imgRefreshLiveTv
  @NonNull public final ImageView imgRefreshMovie;
  @NonNull public final ImageView imgRefreshSeries;
  @NonNull public final ImageView imgTv;
  @NonNull public final HeaderBinding includeHeaderLayout;
  @NonNull public final LinearLayout layout12H;
  @NonNull public final LinearLayout layout24H;
  @NonNull public final ConstraintLayout layoutAccountInfo;
  @NonNull public final ConstraintLayout layoutChangeLanguage;
  @NonNull public final LinearLayout layoutCheckUpdate;
  @NonNull public final LinearLayout layoutClearCache;
  @NonNull public final LinearLayout layoutDefault;
  @NonNull public final LinearLayout layoutDeviceType;
  @NonNull public final ConstraintLayout layoutExternalPlayer;
  @NonNull public final FrameLayout layoutFragmentContainer;
  @NonNull public final ConstraintLayout layoutGeneralSetting;
  @NonNull public final LinearLayout layoutM3u8;
  @NonNull public final ConstraintLayout btnMobileModeSelection;  // id layoutMobile
  @NonNull public final FrameLayout layoutParentalControl;
  @NonNull public final ConstraintLayout layoutPlayerSelection;
  @NonNull public final LinearLayout layoutPrivacyPolicy;
  @NonNull public final FrameLayout layoutRefreshAll;
  @NonNull public final ConstraintLayout layoutRefreshData;
  @NonNull public final FrameLayout layoutRefreshEpg;
  @NonNull public final FrameLayout layoutRefreshLiveTv;
  @NonNull public final FrameLayout layoutRefreshMovie;
  @NonNull public final FrameLayout layoutRefreshSeries;
  @NonNull public final ConstraintLayout layoutRemoveAds;
  @NonNull public final ConstraintLayout layoutStreamFormat;
  @NonNull public final ConstraintLayout layoutTimeFormat;
  @NonNull public final LinearLayout layoutTs;
  @NonNull public final ConstraintLayout btnTvModeSelection;  // id layoutTv
  @NonNull public final ConstraintLayout layoutUserConsent;
  @NonNull public final ImageView radio12H;
  @NonNull public final ImageView radio24H;
  @NonNull public final ImageView radioActiveCode;
  @NonNull public final ImageView radioM3u;
  @NonNull public final ImageView radioMobile;
  @NonNull public final ImageView radioTv;
  @NonNull public final ImageView radioXtreamCode;
  @NonNull public final TextView timeZoneTextView;  // id selectedTimeZone
  @NonNull public final TabLayout tabLayout;  // id tabGeneralSetting
  @NonNull public final TabLayout tabRemoveAds;
  @NonNull public final TextView txt12H;
  @NonNull public final TextView txt24H;
  @NonNull public final TextView txtAccountStatus;
  @NonNull public final TextView txtActiveCode;
  @NonNull public final TextView txtActiveConnection;
  @NonNull public final TextView txtChangeTimeZone;
  @NonNull public final TextView txtClearCacheMsg;
  @NonNull public final TextView txtClearCacheTitle;
  @NonNull public final TextView txtCreatedDate;
  @NonNull public final TextView txtCurrentVersion;
  @NonNull public final TextView txtCurrentVersionMsg;
  @NonNull public final TextView txtExpiredDate;
  @NonNull public final TextView txtIsTrial;
  @NonNull public final TextView txtLoginType;
  @NonNull public final TextView txtM3u;
  @NonNull public final TextView txtMaxConnection;
  @NonNull public final TextView txtMobile;
  @NonNull public final TextView txtPlayerCatchUp;
  @NonNull public final TextView txtPlayerCloud;
  @NonNull public final TextView txtPlayerLiveTv;
  @NonNull public final TextView txtPlayerMovies;
  @NonNull public final TextView txtPlayerSeries;
  @NonNull public final TextView txtPlayerTVGuide;
  @NonNull public final TextView txtPlaylistName;
  @NonNull public final TextView txtTimeFormat;
  @NonNull public final TextView txtTv;
  @NonNull public final TextView txtUserConsentMsg;
  @NonNull public final TextView txtUserName;
  @NonNull public final TextView txtXtreamCode;
  @NonNull public final VerticalGridView vgvChooseLanguage;
  @NonNull public final ViewPager2 layoutCardPager;  // id viewpagerGeneralSetting
  @NonNull public final ViewPager2 viewpagerRemoveAds;
  @NonNull public final WebView webView;  // id wvPrivacyPolicy

  public GeneratedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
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
    super(_bindingComponent, _root, _localFieldCount);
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
  public static GeneratedBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.general_setting, null, false, DataBindingUtil.getDefaultComponent());
  }
}
