/*
 * Concrete data binding that extends SplashScreenBaseBinding. A static table maps 14 view ids to
 * slots 1 to 14 of a 15-entry array that ViewDataBinding.mapBindings fills from the root. The
 * second constructor casts each slot into the parent constructor, including two Lottie animation
 * views and a FullScreenVideoView, and keeps slot 0 as its own root field. It tracks one dirty
 * flag, which invalidateAll sets, hasPendingBindings reads and executeBindings clears without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

public class SplashScreenBinding extends SplashScreenBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots here must match the casts in the second constructor; for example R.id.videoView goes
    // to slot 3, which is cast to FullScreenVideoView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgRootSplash, 1);
    sViewsWithIds.put(R.id.imgSplashAppIcon, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.splashLoader, 4);
    sViewsWithIds.put(R.id.grpIAgree, 5);
    sViewsWithIds.put(R.id.imgAppIcon2, 6);
    sViewsWithIds.put(R.id.txtHeaderLayoutTitle, 7);
    sViewsWithIds.put(R.id.shieldLoader, 8);
    sViewsWithIds.put(R.id.flCheckBox, 9);
    sViewsWithIds.put(R.id.checkBoxIAgree, 10);
    sViewsWithIds.put(R.id.txtIAgreeMsg, 11);
    sViewsWithIds.put(R.id.btnIAgree, 12);
    sViewsWithIds.put(R.id.btnExit, 13);
    sViewsWithIds.put(R.id.txtLegalMsg, 14);
  }
  /**
   * Slot 0, the only slot not listed in sViewsWithIds; mapBindings finds it by binding tag, and
   * the constructor clears that tag.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 covers slots 0 to 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are fixed per slot: slot 3 must hold a FullScreenVideoView and slots 4 and 8
    // Lottie views, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (com.calsaza.stream.views.FullScreenVideoView) bindings[3]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // root here names the constructor parameter, which shadows the field of the same name.
    setRootTag(root);
    // Narrows the flag to 0x1L and schedules a rebind, which only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
