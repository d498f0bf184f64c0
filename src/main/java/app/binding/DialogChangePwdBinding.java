/*
 * Binds the change-password dialog layout through data binding. The public constructor walks the
 * view tree once with mapBindings into a seven-slot array. The second constructor hands those
 * slots, cast to their view types, to the base class. No variables or expressions are declared, so
 * the rebind cycle only tracks a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

public class DialogChangePwdBinding extends BaseDialogChangePwdBinding {

@Nullable
public static final ViewDataBinding.IncludedLayouts sIncludes;
// View ids mapped to their index in the bindings array
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids start at index 1; the size 7 passed to mapBindings
        // must exceed the highest index, 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogMainBg, 1);
        sViewsWithIds.put(R.id.txtChangePwdTitle, 2);
        sViewsWithIds.put(R.id.txtPCPwd, 3);
        sViewsWithIds.put(R.id.edtPCPwd, 4);
        sViewsWithIds.put(R.id.btnPCPwdCancel, 5);
        sViewsWithIds.put(R.id.btnPCPwdSubmit, 6);
        }
// Non-zero while a rebind is pending
public long mDirtyFlags = -1L;

public DialogChangePwdBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
public DialogChangePwdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
 Object[] bindings) {
        // The argument order is fixed by the base constructor, not by slot number: slot 5, the
        // cancel button, comes before slot 1, so moving a cast puts a view in the wrong field or
        // throws ClassCastException.
        super(bindingComponent, root, 0  
 , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
            // Clearing the root's tag and then calling setRootTag leaves this binding stored on
            // the root, where binding lookups for that view find it.
            this.rootLayout.setTag(null);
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
        }
