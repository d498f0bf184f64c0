/*
 * Holds the views of the splash_screen layout for data binding. The subclass made for that layout
 * passes each view to the constructor, which keeps it in a public final field for callers to read.
 * The views cover the agreement group (check box, agree and exit buttons, messages), two Lottie
 * loaders, the app icons and a full-screen video view. inflate builds the binding with no parent
 * and the default binding component, so the caller attaches the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calsaza.stream.views.FullScreenVideoView;

import com.calsaza.stream.R;

/**
 * Base of SplashScreenBinding (the splash screen).
 */
public abstract class SplashScreenBaseBinding extends ViewDataBinding {
  @NonNull public final TextView btnExit, btnIAgree;
  @NonNull public final AppCompatCheckBox checkBoxIAgree;
  @NonNull public final FrameLayout flCheckBox;
  @NonNull public final ConstraintLayout grpIAgree;
  @NonNull public final ImageView imgAppIcon2, imgRootSplash, imgSplashAppIcon;
  @NonNull public final LottieAnimationView shieldLoader, splashLoader;
  @NonNull public final TextView txtHeaderLayoutTitle, txtIAgreeMsg, txtLegalMsg;
  @NonNull public final FullScreenVideoView videoView;

  /**
   * Arguments follow the order of the fields. _localFieldCount is the number of observable fields
   * the subclass watches, and it goes straight to ViewDataBinding.
   */
  public SplashScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit, TextView btnIAgree, AppCompatCheckBox checkBoxIAgree,
      FrameLayout flCheckBox, ConstraintLayout grpIAgree, ImageView imgAppIcon2,
      ImageView imgRootSplash, ImageView imgSplashAppIcon, LottieAnimationView shieldLoader,
      LottieAnimationView splashLoader, TextView txtHeaderLayoutTitle, TextView txtIAgreeMsg,
      TextView txtLegalMsg, FullScreenVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit; this.btnIAgree = btnIAgree; this.checkBoxIAgree = checkBoxIAgree;
    this.flCheckBox = flCheckBox; this.grpIAgree = grpIAgree; this.imgAppIcon2 = imgAppIcon2;
    this.imgRootSplash = imgRootSplash; this.imgSplashAppIcon = imgSplashAppIcon;
    this.shieldLoader = shieldLoader; this.splashLoader = splashLoader;
    this.txtHeaderLayoutTitle = txtHeaderLayoutTitle; this.txtIAgreeMsg = txtIAgreeMsg;
    this.txtLegalMsg = txtLegalMsg; this.videoView = videoView;
  }

  @NonNull
  public static SplashScreenBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // inflateInternal returns the binding subclass for this layout. With a null parent and
    // attachToParent false, the root comes back detached and has no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen, null, false, DataBindingUtil.getDefaultComponent());
  }
}
