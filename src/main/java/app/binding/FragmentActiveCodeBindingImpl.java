/*
 * Builds the activation code screen's binding from an inflated root: mapBindings gathers the root
 * and the seven views with ids into an eight-slot array, which the constructor hands to the parent
 * binding in slot order. There are no variables or observable fields, so a rebind only clears the
 * dirty flag.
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
 * Concrete binding of fragment_active_code, built by the mapper: views by id, the root by its layout tag.
 */
public class FragmentActiveCodeBindingImpl extends FragmentActiveCodeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot; slot 4 is the included header layout.
    sViewsWithIds.put(R.id.txtActiveCodeTitle, 1);
    sViewsWithIds.put(R.id.txtActiveCodeDesc, 2);
    sViewsWithIds.put(R.id.edtActiveCode, 3);
    sViewsWithIds.put(R.id.includeHeaderLayout, 4);
    sViewsWithIds.put(R.id.tilActiveCode, 5);
    sViewsWithIds.put(R.id.txtActiveCodeSubmit, 6);
    sViewsWithIds.put(R.id.txtActiveCodeSkip, 7);
  }

  /**
   * -1 sets every bit until invalidateAll narrows them to the single flag 1.
   */
  public long mDirtyFlags = -1L;

  public FragmentActiveCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentActiveCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The header in slot 4 is bound with HeaderBinding only when it was found; otherwise that
    // field is null.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , bindings[4] != null ? HeaderBinding.bind((View) bindings[4]) : null
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so the binding can be found from the view later.
    setRootTag(root);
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
    // True from construction until executeBindings runs.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts and ignores any variable id, reporting it as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
