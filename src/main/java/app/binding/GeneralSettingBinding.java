/*
 * Binds the general settings screen. A static table maps 109 view ids to fixed slots. The public
 * constructor walks the root view once with mapBindings to fill a 110-slot array. The array
 * constructor casts each slot to its view type and hands the views to GeneralSettingBindingBase.
 * Slot 0 is the root ConstraintLayout, which is kept in rootLayout and registered so the binding
 * can be found from its view. No variables are bound, and mDirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it, each under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calsaza.stream.R;

/**
 * The views passed to super are held by GeneralSettingBindingBase. Only rootLayout, the flag and
 * the static tables are declared here.
 */
public class GeneralSettingBinding extends GeneralSettingBindingBase {

    /**
     * Null because no layout comes in through the include table. The header at slot 1 is found
     * through sViewsWithIds like any other view and is then wrapped in the array constructor.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view's resource id to its slot in the bindings array, and mapBindings stores each
     * view whose id appears here at that slot. Slot numbers must stay unique, must stay below the
     * 110 passed in the public constructor, and must match the indexes read in the array
     * constructor. Otherwise a view reaches the wrong cast and throws ClassCastException.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Taken from slot 0, the one index the id table leaves free for the root view.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Nonzero means a rebind is pending, and 0x1 is the only bit any method here sets. The field
     * starts at -1, with all bits set, so the binding counts as pending before the constructor
     * calls invalidateAll, which narrows it to 0x1. executeBindings later drops it to 0. Apart
     * from this initializer, every read and write shown holds the instance lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Filled once when the class loads. SparseIntArray.put replaces an earlier value for the
        // same id, so an id listed twice would keep only its last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 here to 109 at the end with no gaps, which is why the array size below
        // is 110.
        sViewsWithIds.put(R.id.includeHeaderLayout, 1);
        sViewsWithIds.put(R.id.hgvSetting, 2);
        sViewsWithIds.put(R.id.layoutAccountInfo, 3);
        sViewsWithIds.put(R.id.txtPlaylistName, 4);
        sViewsWithIds.put(R.id.edtPlaylistName, 5);
        sViewsWithIds.put(R.id.txtUserName, 6);
        sViewsWithIds.put(R.id.edtUserName, 7);
        sViewsWithIds.put(R.id.txtAccountStatus, 8);
        sViewsWithIds.put(R.id.edtAccountStatus, 9);
        sViewsWithIds.put(R.id.txtIsTrial, 10);
        sViewsWithIds.put(R.id.edtIsTrial, 11);
        sViewsWithIds.put(R.id.txtActiveConnection, 12);
        sViewsWithIds.put(R.id.edtActiveConnection, 13);
        sViewsWithIds.put(R.id.txtCreatedDate, 14);
        sViewsWithIds.put(R.id.edtCreatedDate, 15);
        sViewsWithIds.put(R.id.txtExpiredDate, 16);
        sViewsWithIds.put(R.id.edtExpiredDate, 17);
        sViewsWithIds.put(R.id.txtMaxConnection, 18);
        sViewsWithIds.put(R.id.edtMaxConnection, 19);
        sViewsWithIds.put(R.id.txtLoginType, 20);
        sViewsWithIds.put(R.id.edtLoginType, 21);
        sViewsWithIds.put(R.id.layoutStreamFormat, 22);
        sViewsWithIds.put(R.id.layoutTs, 23);
        sViewsWithIds.put(R.id.radioXtreamCode, 24);
        sViewsWithIds.put(R.id.txtXtreamCode, 25);
        sViewsWithIds.put(R.id.layoutM3u8, 26);
        sViewsWithIds.put(R.id.radioM3u, 27);
        sViewsWithIds.put(R.id.txtM3u, 28);
        sViewsWithIds.put(R.id.layoutDefault, 29);
        sViewsWithIds.put(R.id.radioActiveCode, 30);
        sViewsWithIds.put(R.id.txtActiveCode, 31);
        sViewsWithIds.put(R.id.btnStreamFormatReset, 32);
        sViewsWithIds.put(R.id.layoutExternalPlayer, 33);
        sViewsWithIds.put(R.id.layoutPlayerSelection, 34);
        sViewsWithIds.put(R.id.txtPlayerLiveTv, 35);
        sViewsWithIds.put(R.id.edtPlayerLiveTv, 36);
        sViewsWithIds.put(R.id.edtStreamFormatLiveTv, 37);
        sViewsWithIds.put(R.id.txtPlayerMovies, 38);
        sViewsWithIds.put(R.id.edtPlayerMovies, 39);
        sViewsWithIds.put(R.id.txtPlayerSeries, 40);
        sViewsWithIds.put(R.id.edtPlayerSeries, 41);
        sViewsWithIds.put(R.id.txtPlayerTVGuide, 42);
        sViewsWithIds.put(R.id.edtPlayerTVGuide, 43);
        sViewsWithIds.put(R.id.txtPlayerCloud, 44);
        sViewsWithIds.put(R.id.edtPlayerCloud, 45);
        sViewsWithIds.put(R.id.txtPlayerCatchUp, 46);
        sViewsWithIds.put(R.id.edtPlayerCatchUp, 47);
        sViewsWithIds.put(R.id.btnPlayerReset, 48);
        sViewsWithIds.put(R.id.layoutTimeFormat, 49);
        sViewsWithIds.put(R.id.txtTimeFormat, 50);
        sViewsWithIds.put(R.id.layout24H, 51);
        sViewsWithIds.put(R.id.radio24H, 52);
        sViewsWithIds.put(R.id.txt24H, 53);
        sViewsWithIds.put(R.id.layout12H, 54);
        sViewsWithIds.put(R.id.radio12H, 55);
        sViewsWithIds.put(R.id.txt12H, 56);
        sViewsWithIds.put(R.id.txtChangeTimeZone, 57);
        sViewsWithIds.put(R.id.selectedTimeZone, 58);
        sViewsWithIds.put(R.id.btnTimeZoneReset, 59);
        sViewsWithIds.put(R.id.layoutClearCache, 60);
        sViewsWithIds.put(R.id.txtClearCacheTitle, 61);
        sViewsWithIds.put(R.id.txtClearCacheMsg, 62);
        sViewsWithIds.put(R.id.btnClearCache, 63);
        sViewsWithIds.put(R.id.layoutCheckUpdate, 64);
        sViewsWithIds.put(R.id.txtCurrentVersion, 65);
        sViewsWithIds.put(R.id.txtCurrentVersionMsg, 66);
        sViewsWithIds.put(R.id.btnVersionUpdateBack, 67);
        sViewsWithIds.put(R.id.btnVersionUpdate, 68);
        sViewsWithIds.put(R.id.layoutGeneralSetting, 69);
        sViewsWithIds.put(R.id.tabGeneralSetting, 70);
        sViewsWithIds.put(R.id.viewpagerGeneralSetting, 71);
        sViewsWithIds.put(R.id.layoutRemoveAds, 72);
        sViewsWithIds.put(R.id.tabRemoveAds, 73);
        sViewsWithIds.put(R.id.viewpagerRemoveAds, 74);
        sViewsWithIds.put(R.id.layoutRefreshData, 75);
        sViewsWithIds.put(R.id.layoutRefreshLiveTv, 76);
        sViewsWithIds.put(R.id.btnRefreshLiveTv, 77);
        sViewsWithIds.put(R.id.imgRefreshLiveTv, 78);
        sViewsWithIds.put(R.id.layoutRefreshEpg, 79);
        sViewsWithIds.put(R.id.btnRefreshEpg, 80);
        sViewsWithIds.put(R.id.imgRefreshEpg, 81);
        sViewsWithIds.put(R.id.layoutRefreshMovie, 82);
        sViewsWithIds.put(R.id.btnRefreshMovie, 83);
        sViewsWithIds.put(R.id.imgRefreshMovie, 84);
        sViewsWithIds.put(R.id.layoutRefreshSeries, 85);
        sViewsWithIds.put(R.id.btnRefreshSeries, 86);
        sViewsWithIds.put(R.id.imgRefreshSeries, 87);
        sViewsWithIds.put(R.id.layoutRefreshAll, 88);
        sViewsWithIds.put(R.id.btnRefreshAll, 89);
        sViewsWithIds.put(R.id.imgRefreshAll, 90);
        sViewsWithIds.put(R.id.layoutUserConsent, 91);
        sViewsWithIds.put(R.id.txtUserConsentMsg, 92);
        sViewsWithIds.put(R.id.btnUserConsent, 93);
        sViewsWithIds.put(R.id.btnSwitchUserConsent, 94);
        sViewsWithIds.put(R.id.layoutDeviceType, 95);
        sViewsWithIds.put(R.id.layoutTv, 96);
        sViewsWithIds.put(R.id.imgTv, 97);
        sViewsWithIds.put(R.id.radioTv, 98);
        sViewsWithIds.put(R.id.txtTv, 99);
        sViewsWithIds.put(R.id.layoutMobile, 100);
        sViewsWithIds.put(R.id.imgMobile, 101);
        sViewsWithIds.put(R.id.radioMobile, 102);
        sViewsWithIds.put(R.id.txtMobile, 103);
        sViewsWithIds.put(R.id.layoutPrivacyPolicy, 104);
        sViewsWithIds.put(R.id.wvPrivacyPolicy, 105);
        sViewsWithIds.put(R.id.layoutParentalControl, 106);
        sViewsWithIds.put(R.id.layoutFragmentContainer, 107);
        sViewsWithIds.put(R.id.layoutChangeLanguage, 108);
        sViewsWithIds.put(R.id.vgvChooseLanguage, 109);
    }

    /**
     * Walks root once. mapBindings returns a 110-entry array with each found view at its mapped
     * slot. A slot whose view is not in the layout stays null, as Java arrays start out null.
     * Example: the last entry, vgvChooseLanguage, goes to slot 109, the top index of a 110-long
     * array, so a new view at slot 110 would need this count raised to 111.
     */
    public GeneralSettingBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 110, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts an already filled array. After super has the views, it sets rootLayout, registers
     * the binding on root and marks it dirty, in that order. invalidateAll comes last, so the pass
     * it requests runs only once rootLayout and the root tag are in place.
     */
    public GeneralSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never reporting a change.
        // The view arguments follow the base constructor's parameter order, not slot order. Each
        // cast must match the view type in the layout, or construction throws ClassCastException.
        // The header slot is null-checked before HeaderBinding.bind, so a layout without it
        // passes null.
        super(bindingComponent, root, 0
                , (TextView) bindings[63]
                , (TextView) bindings[48]
                , (TextView) bindings[89]
                , (TextView) bindings[80]
                , (TextView) bindings[77]
                , (TextView) bindings[83]
                , (TextView) bindings[86]
                , (TextView) bindings[32]
                , (SwitchCompat) bindings[94]
                , (TextView) bindings[59]
                , (TextView) bindings[93]
                , (TextView) bindings[68]
                , (TextView) bindings[67]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[47]
                , (TextView) bindings[45]
                , (TextView) bindings[36]
                , (TextView) bindings[39]
                , (TextView) bindings[41]
                , (TextView) bindings[43]
                , (TextView) bindings[5]
                , (TextView) bindings[37]
                , (TextView) bindings[7]
                , (HorizontalGridView) bindings[2]
                , (ImageView) bindings[101]
                , (ImageView) bindings[90]
                , (ImageView) bindings[81]
                , (ImageView) bindings[78]
                , (ImageView) bindings[84]
                , (ImageView) bindings[87]
                , (ImageView) bindings[97]
                , (bindings[1] != null) ? HeaderBinding.bind((View) bindings[1]) : null
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[51]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[108]
                , (LinearLayout) bindings[64]
                , (LinearLayout) bindings[60]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[95]
                , (ConstraintLayout) bindings[33]
                , (FrameLayout) bindings[107]
                , (ConstraintLayout) bindings[69]
                , (LinearLayout) bindings[26]
                , (ConstraintLayout) bindings[100]
                , (FrameLayout) bindings[106]
                , (ConstraintLayout) bindings[34]
                , (LinearLayout) bindings[104]
                , (FrameLayout) bindings[88]
                , (ConstraintLayout) bindings[75]
                , (FrameLayout) bindings[79]
                , (FrameLayout) bindings[76]
                , (FrameLayout) bindings[82]
                , (FrameLayout) bindings[85]
                , (ConstraintLayout) bindings[72]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[49]
                , (LinearLayout) bindings[23]
                , (ConstraintLayout) bindings[96]
                , (ConstraintLayout) bindings[91]
                , (ImageView) bindings[55]
                , (ImageView) bindings[52]
                , (ImageView) bindings[30]
                , (ImageView) bindings[27]
                , (ImageView) bindings[102]
                , (ImageView) bindings[98]
                , (ImageView) bindings[24]
                , (TextView) bindings[58]
                , (TabLayout) bindings[70]
                , (TabLayout) bindings[73]
                , (TextView) bindings[56]
                , (TextView) bindings[53]
                , (TextView) bindings[8]
                , (TextView) bindings[31]
                , (TextView) bindings[12]
                , (TextView) bindings[57]
                , (TextView) bindings[62]
                , (TextView) bindings[61]
                , (TextView) bindings[14]
                , (TextView) bindings[65]
                , (TextView) bindings[66]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[20]
                , (TextView) bindings[28]
                , (TextView) bindings[18]
                , (TextView) bindings[103]
                , (TextView) bindings[46]
                , (TextView) bindings[44]
                , (TextView) bindings[35]
                , (TextView) bindings[38]
                , (TextView) bindings[40]
                , (TextView) bindings[42]
                , (TextView) bindings[4]
                , (TextView) bindings[50]
                , (TextView) bindings[99]
                , (TextView) bindings[92]
                , (TextView) bindings[6]
                , (TextView) bindings[25]
                , (VerticalGridView) bindings[109]
                , (ViewPager2) bindings[71]
                , (ViewPager2) bindings[74]
                , (WebView) bindings[105]
                );
        // Slot 0 is cast to ConstraintLayout, so a layout whose top view has another type fails
        // here with ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears whatever tag the root view carries after mapping, leaving that tag free for other
        // code.
        this.rootLayout.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites any earlier flags with 0x1 instead of OR-ing, which is enough while 0x1 is the
     * only bit in use. requestRebind runs only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    /**
     * Returns true whenever any bit of mDirtyFlags is set. Example: right after construction the
     * field holds 0x1 and this returns true; once executeBindings sets it to 0, it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Neither variableId nor variable is read and nothing is stored. The result is true for every
     * id and every value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only resets the flag: setVariable stores nothing, so a pass has no values to copy into views
     * and just marks the binding clean.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every localFieldId, so a change reported by an observed object never leads
     * to a rebind through this method.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
