/*
 * Binds a LinearLayout-rooted media card for the ProductCardBinding2 superclass, with no variables
 * or expressions. The two-argument constructor has mapBindings fill 26 slots. Slots 1 to 25 all go
 * to the superclass, in its parameter order, and slot 0 stays here as the private root.
 * Construction then clears the root's plain tag, records the binding on the root and requests a
 * rebind that only resets mDirtyFlags, which hasPendingBindings and invalidateAll share under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MediaCardBinding3 extends ProductCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 come from ViewIds entries and 15 to 25 from R.id entries. Each value must
        // be unique and below the size 26, because it indexes the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.mediaHeaderLayout, 1);
        sViewsWithIds.put(app.ui.ViewIds.mediaHeaderImage, 2);
        sViewsWithIds.put(app.ui.ViewIds.mediaLeadImage, 3);
        sViewsWithIds.put(app.ui.ViewIds.spacerMiddle, 4);
        // The same ViewIds key, such as spacerMiddle, also appears in other bindings' tables; its
        // slot number is local to this array.
        sViewsWithIds.put(app.ui.ViewIds.mediaPlayer, 5);
        sViewsWithIds.put(app.ui.ViewIds.mediaCaption, 6);
        sViewsWithIds.put(app.ui.ViewIds.mediaSideImage, 7);
        sViewsWithIds.put(app.ui.ViewIds.mediaLabel, 8);
        sViewsWithIds.put(app.ui.ViewIds.mediaInfoImage, 9);
        sViewsWithIds.put(app.ui.ViewIds.mediaInfoText, 10);
        sViewsWithIds.put(app.ui.ViewIds.mediaInfoLayout, 11);
        sViewsWithIds.put(app.ui.ViewIds.mediaInfoDetail, 12);
        sViewsWithIds.put(app.ui.ViewIds.mediaFooterText, 13);
        sViewsWithIds.put(app.ui.ViewIds.spacerBottom, 14);
        sViewsWithIds.put(app.R.id.headerDismissCtaHpiv, 15);
        sViewsWithIds.put(app.R.id.primaryCtaLl, 16);
        sViewsWithIds.put(app.R.id.secondaryCtaHitv, 17);
        sViewsWithIds.put(app.R.id.bgHpiv, 18);
        sViewsWithIds.put(app.R.id.btnLight, 19);
        sViewsWithIds.put(app.R.id.hctCDes, 20);
        sViewsWithIds.put(app.R.id.hctCItemTxt, 21);
        sViewsWithIds.put(app.R.id.hctDesc, 22);
        sViewsWithIds.put(app.R.id.headerBgHpiv, 23);
        sViewsWithIds.put(app.R.id.imvCLB, 24);
        sViewsWithIds.put(app.R.id.mediaHpiv, 25);
    }

    /**
     * The root from slot 0; it is held here rather than in the superclass and is used only to
     * clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set before the constructor body runs, so the binding already reports pending
     * work; the constructor's invalidateAll then leaves only bit 0.
     */
    private long mDirtyFlags = -1L;

    private MediaCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 2 precedes slot 1, slots 5 and
        // 24 are both HPMediaView, and slots 4 and 14 are plain View spacers. Each cast must match
        // the inflated view's class.
        super(bindingComponent, root, 0, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2], (ConstraintLayout) bindings[1], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7], (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[5], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12], (LinearLayout) bindings[11], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13], (View) bindings[4], (View) bindings[14], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[18]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[19]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[20]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[21]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[22]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[23]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[24]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[25]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public MediaCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root plus the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * With nothing bound, this rebind pass leaves every view as inflated and only ends the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
