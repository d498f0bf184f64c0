/*
 * Wraps the header layout and holds its LinearLayout root and six ImageViews. bind looks each icon
 * up among the root's children, fails fast with a named error if one is absent, and passes the
 * found views to the constructor in a fixed order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaza.stream.R;

/**
 * View binding for the included header layout: the icons the screens show, hide or listen to.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView btnSetting, imgHeaderParentalLock, imgHeaderRemoveAds,
      imgHeaderSwitchProfile, imgSettingBack, imgWifi;

  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSetting,
      @NonNull ImageView imgHeaderParentalLock, @NonNull ImageView imgHeaderRemoveAds,
      @NonNull ImageView imgHeaderSwitchProfile, @NonNull ImageView imgSettingBack,
      @NonNull ImageView imgWifi) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.imgHeaderParentalLock = imgHeaderParentalLock;
    this.imgHeaderRemoveAds = imgHeaderRemoveAds;
    this.imgHeaderSwitchProfile = imgHeaderSwitchProfile;
    this.imgSettingBack = imgSettingBack;
    this.imgWifi = imgWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // The order of ids fixes each view's index, and indices 0 to 5 must line up with the
    // constructor's btnSetting to imgWifi parameters.
    int[] ids = {R.id.btnSetting, R.id.imgHeaderParentalLock, R.id.imgHeaderRemoveAds,
        R.id.imgHeaderSwitchProfile, R.id.imgSettingBack, R.id.imgWifi};
    ImageView[] views = new ImageView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches inside the root's children, not the root itself.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into its full resource name so the message names
        // the missing view; the loop stops at the first absent one.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to LinearLayout, so a header root of another class throws
    // ClassCastException.
    return new HeaderBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3],
        views[4], views[5]);
  }
}
