/*
 * Binds the activity_showdetails_catchup layout once: mapBindings fills an eighteen-slot array,
 * the root at index 0 and seventeen views at the indices in sViewsWithIds, and the second
 * constructor casts each slot to its view class for the base class. With no variables or
 * observable fields, the remaining methods only track whether an invalidate still awaits its
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

/**
 * Concrete binding of activity_showdetails_catchup, built by the mapper: views by id, the root by its layout tag.
 */
public class ShowDetailsCatchupBindingImpl extends ShowDetailsCatchupBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indices 1 to 17 are slot numbers in the mapped array; they need not follow layout order, but
    // each must be unique and below the count of 18, so a new id needs the count raised.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.imgFirst, 2);
    sViewsWithIds.put(R.id.imgSecond, 3);
    sViewsWithIds.put(R.id.imgThird, 4);
    sViewsWithIds.put(R.id.animLoading, 5);
    sViewsWithIds.put(R.id.edtSearch, 6);
    sViewsWithIds.put(R.id.includeHeader, 7);
    sViewsWithIds.put(R.id.viewSeparator, 8);
    sViewsWithIds.put(R.id.layoutContent, 9);
    sViewsWithIds.put(R.id.viewOverlay, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
    sViewsWithIds.put(R.id.txtFirst, 12);
    sViewsWithIds.put(R.id.txtSecond, 13);
    sViewsWithIds.put(R.id.txtThird, 14);
    sViewsWithIds.put(R.id.gridFirst, 15);
    sViewsWithIds.put(R.id.gridSecond, 16);
    sViewsWithIds.put(R.id.gridThird, 17);
  }

  public long mDirtyFlags = -1L;

  public ShowDetailsCatchupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public ShowDetailsCatchupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here follows the base constructor's parameters, not index order: the root at slot
    // 0 is passed as the ConstraintLayout between layoutContent and viewOverlay, and the header
    // slot becomes null when absent or otherwise a full HeaderBinding.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , bindings[7] != null ? HeaderBinding.bind((View) bindings[7]) : null
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[10]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (androidx.leanback.widget.VerticalGridView) bindings[15]
        , (androidx.leanback.widget.VerticalGridView) bindings[16]
        , (androidx.leanback.widget.VerticalGridView) bindings[17]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is scheduled only after the tags are set; the flag goes from
    // -1 to 1 here.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does, since this binding has no expressions that read
      // data.
      mDirtyFlags = 0;
    }
  }
}
