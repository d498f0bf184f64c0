/*
 * Binds the main menu layout, whose ids form a header include plus four groups of nine views, one
 * group each for the LiveTv, Epg, Movie and Series suffixes. The public constructor maps the tree
 * once into a 40-slot array. The second constructor passes those slots, cast to their types, to
 * the base class in the base's parameter order, wrapping the header include in its own
 * HeaderBinding. No variables or expressions are declared, so the rebind cycle only sets and
 * clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

public class MainMenuBinding extends MainMenuBindingBase {

@NonNull
public final ConstraintLayout mboundView0;

@Nullable
public static final ViewDataBinding.IncludedLayouts sIncludes;
// View ids mapped to their index in the bindings array
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the header include, and indices 4 to 12, 13 to 21, 22 to 30 and 31 to 39 hold
        // the nine views of each group in the same order; a new view needs the next free index and
        // a larger count in mapBindings.
        sViewsWithIds.put(R.id.includeHeaderLayout, 1);
        sViewsWithIds.put(R.id.bgView, 2);
        sViewsWithIds.put(R.id.txtFetchData, 3);
        sViewsWithIds.put(R.id.layoutProgressLiveTv, 4);
        sViewsWithIds.put(R.id.viewBgLiveTv, 5);
        sViewsWithIds.put(R.id.viewFocusLiveTv, 6);
        sViewsWithIds.put(R.id.progressLiveTvBg, 7);
        sViewsWithIds.put(R.id.progressLiveTv, 8);
        sViewsWithIds.put(R.id.imgLiveTv, 9);
        sViewsWithIds.put(R.id.btnLiveTv, 10);
        sViewsWithIds.put(R.id.txtLiveTvUpdate, 11);
        sViewsWithIds.put(R.id.imgLiveTvDone, 12);
        sViewsWithIds.put(R.id.layoutProgressEpg, 13);
        sViewsWithIds.put(R.id.viewBgEpg, 14);
        sViewsWithIds.put(R.id.viewFocusEpg, 15);
        sViewsWithIds.put(R.id.progressEpgBg, 16);
        sViewsWithIds.put(R.id.progressEpg, 17);
        sViewsWithIds.put(R.id.imgEpg, 18);
        sViewsWithIds.put(R.id.btnEpg, 19);
        sViewsWithIds.put(R.id.txtEpgUpdate, 20);
        sViewsWithIds.put(R.id.imgEpgDone, 21);
        sViewsWithIds.put(R.id.layoutProgressMovie, 22);
        sViewsWithIds.put(R.id.viewBgMovie, 23);
        sViewsWithIds.put(R.id.viewFocusMovie, 24);
        sViewsWithIds.put(R.id.progressMovieBg, 25);
        sViewsWithIds.put(R.id.progressMovie, 26);
        sViewsWithIds.put(R.id.imgMovie, 27);
        sViewsWithIds.put(R.id.btnMovie, 28);
        sViewsWithIds.put(R.id.txtMovieUpdate, 29);
        sViewsWithIds.put(R.id.imgMovieDone, 30);
        sViewsWithIds.put(R.id.layoutProgressSeries, 31);
        sViewsWithIds.put(R.id.viewBgSeries, 32);
        sViewsWithIds.put(R.id.viewFocusSeries, 33);
        sViewsWithIds.put(R.id.progressSeriesBg, 34);
        sViewsWithIds.put(R.id.progressSeries, 35);
        sViewsWithIds.put(R.id.imgSeries, 36);
        sViewsWithIds.put(R.id.btnSeries, 37);
        sViewsWithIds.put(R.id.txtSeriesUpdate, 38);
        sViewsWithIds.put(R.id.imgSeriesDone, 39);
        }
// Non-zero while a rebind is pending
public long mDirtyFlags = -1L;

public MainMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one more than the highest index, 39, because slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
        }
public MainMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
 Object[] bindings) {
        // Casts follow the base constructor's parameter order, grouped by view role across the
        // four groups rather than by slot; for example the four buttons come from slots 19, 10, 28
        // and 37, so moving a line puts a view in the wrong field or throws ClassCastException.
        // The header at slot 1 is wrapped by HeaderBinding.bind only when mapBindings found it,
        // and otherwise the base receives null.
        super(bindingComponent, root, 0  
 , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (bindings[1] != null) ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[33]
            );
            mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            // Clearing the root's tag before setRootTag leaves the tag holding this binding, so
            // looking up the binding of the root view returns this object.
            this.mboundView0.setTag(null);
            setRootTag(root);
        invalidateAll();
        }

        @Override
public void invalidateAll() {
        synchronized(this) {
        // Setting bit 0 marks the whole layout dirty, and requestRebind then schedules
        // executeBindings.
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
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }


        @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing bindings only clears the dirty flags, which
        // keeps hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
        }
