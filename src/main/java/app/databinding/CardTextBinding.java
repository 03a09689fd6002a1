/*
 * Binds a CardView-rooted layout that has no variables or expressions. The two-argument
 * constructor has mapBindings walk the root and fill a nine-slot array. The private constructor
 * hands slots 0 to 8 to the CardSummaryBinding superclass, tags the root and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock, and a rebind only clears it, so no view is ever changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardTextBinding extends CardSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array mapBindings returns. Slot 0 is left
        // for the root, so the ids fill slots 1 to 8 and the array size passed below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.cardTitle, 1);
        sViewsWithIds.put(app.ui.ViewIds.cardSubtitle, 2);
        sViewsWithIds.put(app.ui.ViewIds.cardBody, 3);
        sViewsWithIds.put(app.ui.ViewIds.cardFooter, 4);
        sViewsWithIds.put(app.ui.ViewIds.cardAction, 5);
        sViewsWithIds.put(app.R.id.tvAmountItems, 6);
        sViewsWithIds.put(app.R.id.tvDate, 7);
        sViewsWithIds.put(app.R.id.tvDayPurchase, 8);
    }

    /**
     * Starts with all bits set, so a new binding already reports pending work; invalidateAll
     * narrows it to bit 0 and executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    private CardTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass receives the slots in its own parameter order, not in id order: slot 2
        // comes before slot 1 and slot 5 before slot 3. A changed parameter list must therefore be
        // matched slot by slot, and each cast must fit the inflated view's class.
        super(bindingComponent, root, 0, (CardView) bindings[0], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
        );
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public CardTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
