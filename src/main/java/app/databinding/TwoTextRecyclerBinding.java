/*
 * Binds a section whose root ConstraintLayout, slot 0, is passed to the superclass as
 * contentLayout. A title, a subtitle, a RecyclerView and two more text views are found by id in
 * slots 1 to 5. No variables or observed fields exist, so invalidateAll sets one dirty bit and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class TwoTextRecyclerBinding extends TextListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;


    static {
        includedLayouts = null;
        // Five ids plus the root make the six slots passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.sectionTitle, 1);
        viewsWithIds.put(ViewIds.sectionSubtitle, 2);
        viewsWithIds.put(ViewIds.sectionList, 3);
        viewsWithIds.put(app.R.id.deliveryRatingSubHeaderHtv, 4);
        viewsWithIds.put(app.R.id.deliveryReasonHeaderHtv, 5);
    }

    public TwoTextRecyclerBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private TwoTextRecyclerBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Follows the superclass parameter order: slot 2 (sectionSubtitle) comes before slot 1
        // (sectionTitle). Both are HPTextViews, so swapping them would not throw but would
        // mislabel the fields.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
        );
        // The root is reachable only through contentLayout, so its plain tag is cleared via that
        // field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no expressions are bound.
            this.dirtyFlags = 0;
        }
    }
}
