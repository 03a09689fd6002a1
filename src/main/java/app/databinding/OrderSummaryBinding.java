/*
 * Binds an order summary layout for the LabelsBinding2 parent. mapBindings walks the root view and
 * fills a 15-slot array: slots 1 to 14 come from the static id table and slot 0 holds the root
 * ConstraintLayout. The private constructor hands thirteen HPTextView slots and one
 * ConstraintLayout Group to the parent in its parameter order, then tags the root and requests the
 * first rebind. The binding has no variables and observes nothing, so its dirty flag only records
 * whether a scheduled rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class OrderSummaryBinding extends LabelsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve text views, a Group at slot 13 and one more text view at slot 14 make 14 entries;
     * with the root at slot 0, that gives the array size of 15 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.orderSummaryTextView1, 1);
        sViewsWithIds.put(ViewIds.orderSummaryTextView2, 2);
        sViewsWithIds.put(ViewIds.orderSummaryTextView3, 3);
        sViewsWithIds.put(ViewIds.orderSummaryTextView4, 4);
        sViewsWithIds.put(ViewIds.orderSummaryTextView5, 5);
        sViewsWithIds.put(ViewIds.orderSummaryTextView6, 6);
        sViewsWithIds.put(ViewIds.orderSummaryTextView7, 7);
        sViewsWithIds.put(ViewIds.orderSummaryTextView8, 8);
        sViewsWithIds.put(ViewIds.orderSummaryTextView9, 9);
        sViewsWithIds.put(ViewIds.orderSummaryTextView10, 10);
        sViewsWithIds.put(ViewIds.orderSummaryTextView11, 11);
        sViewsWithIds.put(ViewIds.orderSummaryTextView12, 12);
        sViewsWithIds.put(ViewIds.orderSummaryGroup13, 13);
        sViewsWithIds.put(ViewIds.orderSummaryTextView14, 14);
    }
    private final ConstraintLayout rootLayout;

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions differ from slot order: slot 4 comes first and slot 1 tenth.
        // Reordering the arguments would therefore hand the wrong view to each parent parameter.
        // The Group in slot 13 is cast to androidx.constraintlayout.widget.Group, not to a text
        // view.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit used; any nonzero value makes hasPendingBindings
                // report true.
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
        // Accepts and drops any variable, since this binding holds none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored and never triggers a rebind.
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
