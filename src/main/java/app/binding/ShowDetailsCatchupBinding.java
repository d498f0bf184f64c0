/*
 * Declares the typed references of the activity_showdetails_catchup layout and the static entry
 * points that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload ends in ViewDataBinding.bind. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() fills it in. Because the class is abstract, the instances
 * returned are subclasses that those library calls create for this layout id. The constructor
 * passes the component, root and local field count to ViewDataBinding, then stores eighteen
 * references: seventeen views and the header's HeaderBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.calsaza.stream.R;

/**
 * The fields are final and set once in the constructor, so a binding keeps the same views for its
 * whole life.
 */
public abstract class ShowDetailsCatchupBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final ImageView imgThird;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final EditText edtSearch;

  /**
   * Holds the binding of the included header rather than a View; the header's own views are
   * reached through it.
   */
  @NonNull
  public final HeaderBinding includeHeader;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtThird;

  @NonNull
  public final VerticalGridView gridFirst;

  @NonNull
  public final VerticalGridView gridSecond;

  @NonNull
  public final VerticalGridView gridThird;

  public ShowDetailsCatchupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imgFirst, ImageView imgSecond, ImageView imgThird,
      LottieAnimationView animLoading, EditText edtSearch, HeaderBinding includeHeader,
      View viewSeparator, LinearLayout layoutContent, ConstraintLayout layoutRoot,
      View viewOverlay, ProgressBar progressBar, TextView txtFirst, TextView txtSecond,
      TextView txtThird, VerticalGridView gridFirst, VerticalGridView gridSecond,
      VerticalGridView gridThird) {
    // The component, root and local field count must reach ViewDataBinding before any field here
    // is set. _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.animLoading = animLoading;
    this.edtSearch = edtSearch;
    this.includeHeader = includeHeader;
    this.viewSeparator = viewSeparator;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.viewOverlay = viewOverlay;
    this.progressBar = progressBar;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
    this.gridFirst = gridFirst;
    this.gridSecond = gridSecond;
    this.gridThird = gridThird;
  }

  @NonNull
  public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app installed a
    // component with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent to provide to the layout inflation.
   */
  @Deprecated
  @NonNull
  public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach. inflateInternal creates the binding for this layout
    // id, and the result is typed as this class.
    return ViewDataBinding.<ShowDetailsCatchupBinding>inflateInternal(inflater, R.layout.activity_showdetails_catchup, null, false, bindingComponent);
  }

  @NonNull
  public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent to provide to the layout inflation.
   */
  @Deprecated
  @NonNull
  public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Like the two-argument overload, but passes root and attachToRoot through. The layout gets
    // LayoutParams from root and is added to root when attachToRoot is true.
    return ViewDataBinding.<ShowDetailsCatchupBinding>inflateInternal(inflater, R.layout.activity_showdetails_catchup, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from activity_showdetails_catchup; nothing is inflated here.
   */
  public static ShowDetailsCatchupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent to provide to the layout
   * inflation.
   */
  @Deprecated
  public static ShowDetailsCatchupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build, so view must come from that
    // layout. The result is then cast to this type.
    return (ShowDetailsCatchupBinding)bind(bindingComponent, view, R.layout.activity_showdetails_catchup);
  }
}
