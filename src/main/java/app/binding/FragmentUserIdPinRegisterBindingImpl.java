/*
 * Builds the user id and PIN register holder from a 13-slot array that mapBindings fills. Slots 1
 * to 12 are resolved by view id from sViewsWithIds, and slot 0 is the root ConstraintLayout. The
 * local field count is 0, so onFieldChange never requests a rebind. dirtyFlags becomes 0x1 on
 * invalidate and 0 after executeBindings, which sets no view values.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calsaza.stream.R;

public class FragmentUserIdPinRegisterBindingImpl extends FragmentUserIdPinRegisterBinding {
  /**
   * No included layout is mapped to a binding object. The header in slot 1 is found by id as a
   * plain view and wrapped afterwards.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.includeHeaderLayout, 1);
    sViewsWithIds.put(R.id.txtTitleLoginIdPin, 2);
    sViewsWithIds.put(R.id.txtLoginId, 3);
    sViewsWithIds.put(R.id.edtLoginId, 4);
    sViewsWithIds.put(R.id.txtLoginPwd, 5);
    sViewsWithIds.put(R.id.edtLoginPwd, 6);
    sViewsWithIds.put(R.id.txtLoginConfirmPwd, 7);
    sViewsWithIds.put(R.id.edtLoginConfirmPwd, 8);
    sViewsWithIds.put(R.id.txtIdPinLogin, 9);
    sViewsWithIds.put(R.id.txtIdPinRegister, 10);
    sViewsWithIds.put(R.id.txtIdPinSkip, 11);
    sViewsWithIds.put(R.id.txtLegalMsg, 12);
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentUserIdPinRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the highest slot (12) plus one, and must grow with sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public FragmentUserIdPinRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is wrapped through HeaderBinding.bind, and an empty slot passes null. Every other
    // slot is cast directly to the field's view type.
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[8]
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[6]
        , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextInputLayout) bindings[7]
        , (TextInputLayout) bindings[3]
        , (TextInputLayout) bindings[5]
        , (TextView) bindings[2]
        );
    // rootLayout belongs to this subclass, because the parent constructor takes no root argument.
    // It can only be set after super returns.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Resets the root's tag once the view has been captured.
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
    // No fields are observed, so any change report is ignored.
    return false;
  }
}
