/*
 * Binds the fragment_mac_key_login layout once: mapBindings walks the inflated tree and fills an
 * eleven-slot array, root at index 0 and each view at the index given in sViewsWithIds, which the
 * second constructor casts and hands to the base class. The layout has no variables or observable
 * fields, so the dirty-flag methods only record whether an invalidate still awaits its rebind.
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
 * Concrete binding of fragment_mac_key_login, built by the mapper: views by id, the root by its layout tag.
 */
public class FragmentMacKeyLoginBindingImpl extends FragmentMacKeyLoginBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to a slot in the array mapBindings fills; slot 0 is kept for the root, so
    // indices start at 1, and the highest, 10, must stay below the count of 11 passed in the first
    // constructor.
    sViewsWithIds.put(R.id.textTitle, 1);
    sViewsWithIds.put(R.id.textMessage, 2);
    sViewsWithIds.put(R.id.includeHeader, 3);
    sViewsWithIds.put(R.id.textFieldOne, 4);
    sViewsWithIds.put(R.id.textFieldTwo, 5);
    sViewsWithIds.put(R.id.textFieldThree, 6);
    sViewsWithIds.put(R.id.textFieldFour, 7);
    sViewsWithIds.put(R.id.textFieldFive, 8);
    sViewsWithIds.put(R.id.textFieldSix, 9);
    sViewsWithIds.put(R.id.divider, 10);
  }

  public long mDirtyFlags = -1L;

  public FragmentMacKeyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FragmentMacKeyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order; slot 3 becomes a HeaderBinding only
    // when the layout has an includeHeader view, and HeaderBinding.bind then requires all six
    // header icons.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , bindings[3] != null ? HeaderBinding.bind((View) bindings[3]) : null
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Moves the flag from its initial -1 to 1 and schedules the first rebind, after the root's
    // layout tag has been replaced by this binding.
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
      mDirtyFlags = 0;
    }
  }
}
