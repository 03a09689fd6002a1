/*
 * Binds a cart item layout that contains two included copies of view_bulk_offer_item, and drives
 * their bindings along with its own. Twenty-two views are found by id in slots 4 to 25. The root
 * sits in slot 0, a LinearLayout in slot 1, and the two included bindings in slots 2 and 3. Every
 * lifecycle call fans out to both children. executeBindings runs them, hasPendingBindings polls
 * them, and invalidateAll and setLifecycleOwner forward to them, so the three bindings stay in
 * step. The class's own pass only clears its dirty flag.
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
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;

import res.LayoutIds;
import res.ViewIds;

public class CartItemBinding2 extends AddToCartItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the first included offer layout, taken from slot 2. It is dirtied, run,
     * polled and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final IconBinding2 mIncludedOfferOne;
    @NonNull
    private final IconBinding2 mIncludedOfferTwo;

    static {
        // Sized to the 26 binding slots. setIncludes(1, ...) declares that both
        // view_bulk_offer_item copies sit inside the view in slot 1 and that their bindings go to
        // slots 2 and 3. That is why no id below uses slots 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        String[] layouts = new String[]{"view_bulk_offer_item", "view_bulk_offer_item"};
        int[] indexes = new int[]{2, 3};
        int[] layoutIds = new int[]{LayoutIds.view_bulk_offer_item, LayoutIds.view_bulk_offer_item};
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        // Views found by id take slots 4 to 25, following the root, the slot 1 parent and the two
        // included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.offerCard, 4);
        sViewsWithIds.put(ViewIds.offerCardContent, 5);
        sViewsWithIds.put(ViewIds.priceContainer, 6);
        sViewsWithIds.put(ViewIds.priceText, 7);
        sViewsWithIds.put(ViewIds.productImageCard, 8);
        sViewsWithIds.put(ViewIds.productImage, 9);
        sViewsWithIds.put(ViewIds.discountContainer, 10);
        sViewsWithIds.put(ViewIds.discountText, 11);
        sViewsWithIds.put(ViewIds.deliveryContainer, 12);
        sViewsWithIds.put(ViewIds.deliveryText, 13);
        sViewsWithIds.put(ViewIds.nameText, 14);
        sViewsWithIds.put(ViewIds.brandText, 15);
        sViewsWithIds.put(ViewIds.quantityText, 16);
        sViewsWithIds.put(ViewIds.unitPriceText, 17);
        sViewsWithIds.put(ViewIds.listPriceText, 18);
        sViewsWithIds.put(ViewIds.marginText, 19);
        sViewsWithIds.put(ViewIds.tagText, 20);
        sViewsWithIds.put(ViewIds.stockContainer, 21);
        sViewsWithIds.put(ViewIds.stockText, 22);
        sViewsWithIds.put(ViewIds.addToCartView, 23);
        sViewsWithIds.put(ViewIds.noteContainer, 24);
        sViewsWithIds.put(ViewIds.noteText, 25);
    }

    /**
     * Covers only this binding. The children keep their own flags, which hasPendingBindings checks
     * separately.
     */
    private long mDirtyFlags = -1L;

    public CartItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings receives sIncludes as well as the id map, so the included layouts are bound
        // as child bindings rather than as plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private CartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (HPAddToCartViewV2) bindings[23], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (MaterialCardView) bindings[4], (ConstraintLayout) bindings[12], (HPIconTextView) bindings[13], (ConstraintLayout) bindings[10], (HPIconTextView) bindings[11], (HPIconTextView) bindings[20], (HPIconTextView) bindings[14], (HPIconTextView) bindings[17], (HPIconTextView) bindings[19], (HPIconTextView) bindings[18], (ConstraintLayout) bindings[6], (HPIconTextView) bindings[7], (HPIconTextView) bindings[16], (HPImageView) bindings[9], (MaterialCardView) bindings[8], (HPIconTextView) bindings[15], (ConstraintLayout) bindings[21], (HPIconTextView) bindings[22], (ConstraintLayout) bindings[24], (HPIconTextView) bindings[25]
        );
        // Clears the mapping tags on the base class's container and content views once the slots
        // are filled.
        container.setTag(null);
        content.setTag(null);
        // Slot 2 holds a binding object created for the included layout, not a view, so it is cast
        // to IconBinding2.
        this.mIncludedOfferOne = (IconBinding2) bindings[2];
        // Links the child to this binding, so a rebind the child requests is routed through this
        // one.
        setContainedBinding(mIncludedOfferOne);
        this.mIncludedOfferTwo = (IconBinding2) bindings[3];
        setContainedBinding(mIncludedOfferTwo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs any pending work in both included layouts after this binding's flag is reset, so
        // one pass covers all three bindings.
        executeBindingsOn(mIncludedOfferOne);
        executeBindingsOn(mIncludedOfferTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child still has any, even when this binding's own flag is
        // already 0.
        if (mIncludedOfferOne.hasPendingBindings()) {
            return true;
        }
        if (mIncludedOfferTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty as well.
        mIncludedOfferOne.invalidateAll();
        mIncludedOfferTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both included layouts observe under the same lifecycle as this
        // binding.
        mIncludedOfferOne.setLifecycleOwner(lifecycleOwner);
        mIncludedOfferTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
