/*
 * Builds the login activity's binding from an inflated root: mapBindings gathers the root and the
 * views listed in sViewsWithIds into an array, and the constructor hands them to the parent
 * binding by slot. The layout has no variables or observable fields, so a rebind only clears the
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
 * Concrete binding of activity_login, built by the mapper: views by id, the root by its layout tag.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The numbers are slots in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.fragmentLoginFrame, 1);
    sViewsWithIds.put(R.id.includeHeader, 2);
    sViewsWithIds.put(R.id.txtTitle, 3);
    sViewsWithIds.put(R.id.txtLegalMsg, 4);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 1.
   */
  public long mDirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields; slot 2 is the included header, bound
    // only when it was found.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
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
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is accepted and ignored.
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
