/*
 * Binds the cart error screen's layout to the views of CartItemBinding3. mapBindings fills a
 * twelve-slot array from the view ids, the private constructor passes those slots to the base
 * class, and the dirty-flag methods only schedule and clear a rebind that sets nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView;
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView;
import com.evdara.app.R;

/**
 * Binding for activity_hp_cart_error_v2, the cart error screen: no variables; its views are the
 * ones CartItemBinding3 holds.
 */
public class ActivityHpCartErrorV2Binding extends CartItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so the ids take slots 1 to 11, which is why the constructor asks for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_hiv, 1);
        sViewsWithIds.put(R.id.header_htv, 2);
        sViewsWithIds.put(R.id.sub_header_htv, 3);
        sViewsWithIds.put(R.id.separator_0, 4);
        sViewsWithIds.put(R.id.space_0, 5);
        sViewsWithIds.put(R.id.product_image, 6);
        sViewsWithIds.put(R.id.item_list, 7);
        sViewsWithIds.put(R.id.bottom_ctas_cv, 8);
        sViewsWithIds.put(R.id.ctas_layout, 9);
        sViewsWithIds.put(R.id.accept_item_hpcaiv, 10);
        sViewsWithIds.put(R.id.remove_item_hpcriv, 11);
    }

    private long mDirtyFlags = -1L;

    public ActivityHpCartErrorV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHpCartErrorV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the base constructor's parameter order, not slot order: bindings[10]
        // (accept_item_hpcaiv) comes first and the root, bindings[0], comes last. A new view id
        // therefore needs both a put above and an argument at its matching position here.
        super(bindingComponent, root, 0, (HPCartAcceptItemView) bindings[10], (CardView) bindings[8],
                (RecyclerView) bindings[7], (HPImageView) bindings[6], (ConstraintLayout) bindings[9],
                (HPImageView) bindings[1], (HPTextView) bindings[2], (HPCartRemoveItemView) bindings[11],
                (View) bindings[4], (Space) bindings[5], (HPTextView) bindings[3], (View) bindings[0]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind; executeBindings then sets mDirtyFlags to 0, and
        // hasPendingBindings returns false from then on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
