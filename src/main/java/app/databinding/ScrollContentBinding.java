/*
 * Binds a scrolling content layout for the InfoRowBinding parent, with a NestedScrollView at the
 * root. mapBindings fills a 14-slot array: slots 1 to 9 come from ViewIds entries, slots 10 to 13
 * from app.R.id entries, and slot 0 holds the root. The private constructor passes slots 1 to 13
 * to the parent in its parameter order. The dirty flag only records whether a scheduled rebind has
 * run, since nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ScrollContentBinding extends InfoRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ViewIds entries and four app.R.id entries take slots 1 to 13. Both id sources go into
     * the same table, so their values must not collide, or the later put would replace the earlier
     * slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.scrollContentLinearLayout1, 1);
        sViewsWithIds.put(ViewIds.scrollContentTextView2, 2);
        sViewsWithIds.put(ViewIds.scrollContentImageView3, 3);
        sViewsWithIds.put(ViewIds.scrollContentTextView4, 4);
        sViewsWithIds.put(ViewIds.scrollContentTextView5, 5);
        sViewsWithIds.put(ViewIds.scrollContentTextView6, 6);
        sViewsWithIds.put(ViewIds.scrollContentTextView7, 7);
        sViewsWithIds.put(ViewIds.scrollContentTextView8, 8);
        sViewsWithIds.put(ViewIds.scrollContentTextView9, 9);
        sViewsWithIds.put(app.R.id.tvAvailableBalance, 10);
        sViewsWithIds.put(app.R.id.tvCreditLimitUsed, 11);
        sViewsWithIds.put(app.R.id.tvTotalCreditLimit, 12);
        sViewsWithIds.put(app.R.id.viewCreditDetails, 13);
    }
    /**
     * The root in slot 0 is a NestedScrollView rather than a ConstraintLayout, so this cast would
     * fail if the layout's root changed type.
     */
    private final NestedScrollView rootScrollView;

    public ScrollContentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 14 is one more than the highest slot, 13, so that slot 0 stays free for the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the HPImageView, goes first and slot 1, the LinearLayout, ninth. Slots 10 to 13
        // follow in order as three HPTextViews and a plain View.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
                , (android.view.View) bindings[13]
        );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag used to find the root, then setRootTag stores this binding on that root
        // view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding dirty, and executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable is accepted and dropped, since this binding holds none.
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
