/*
 * Maps the row_popup views into a 3-slot array. Slots 1 and 2 come from sViewsWithIds by id, and
 * slot 0 is the root. No field is observed and executeBindings only clears dirtyFlags, so a bind
 * pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

public class RowPopupBindingImpl extends RowPopupBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtPopupRowTitle, 1);
    sViewsWithIds.put(R.id.lineHorizontal, 2);
  }

  /**
   * All bits set until the constructor's invalidateAll sets it to 0x1.
   */
  public long dirtyFlags = -1L;

  public RowPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the highest slot (2) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RowPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0: nothing is observed, matching an onFieldChange that always
    // returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[2]
        , (TextView) bindings[1]
        );
    // rootLayout is the parent's field, set by super from slot 0. Its tag is cleared once the view
    // has been captured.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
