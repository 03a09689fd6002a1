/*
 * Binds an add-to-cart offer layout that embeds four included layouts: two offer-item layouts
 * inside the container at slot 1 and two bulk-offer-item layouts inside the container at slot 2.
 * mapBindings fills a 24-slot array in which slots 3 to 6 hold the child bindings; these are kept
 * in fields here and registered with setContainedBinding. Each lifecycle call fans out in the same
 * fixed order. invalidateAll marks this binding and then each child, hasPendingBindings checks
 * this binding's flag and then each child, setLifecycleOwner forwards the owner to each child, and
 * executeBindings clears its own flag and then runs each child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OfferCartBinding extends AddToCartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Include entries are keyed by the slot of the containing view, so the container indexes 1
        // and 2 used here must stay below the 20 given.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view at slot 1 contains two includes of the same layout. The first goes to slot 3
        // and the second to slot 4, which matches the casts of bindings[3] and bindings[4] below.
        sIncludes.setIncludes(1,
                new String[]{"view_offer_item", "view_offer_item"},
                new int[]{3, 4},
                new int[]{app.LayoutIds.VIEW_OFFER_ITEM, app.LayoutIds.VIEW_OFFER_ITEM});
        // Uses the same scheme for the slot-2 container: its two bulk-offer includes land in slots
        // 5 and 6.
        sIncludes.setIncludes(2,
                new String[]{"view_bulk_offer_item", "view_bulk_offer_item"},
                new int[]{5, 6},
                new int[]{app.LayoutIds.VIEW_BULK_OFFER_ITEM, app.LayoutIds.VIEW_BULK_OFFER_ITEM});
        // Plain id lookups start at 7 because slots 0 to 6 are taken by the root, the two
        // containers and the four includes. The highest slot, 23, sets the array size of 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.HEADER_LAYOUT, 7);
        sViewsWithIds.put(app.ViewIds.OFFER_IMAGE, 8);
        sViewsWithIds.put(app.ViewIds.OFFER_TITLE, 9);
        sViewsWithIds.put(app.ViewIds.OFFER_SUBTITLE, 10);
        sViewsWithIds.put(app.ViewIds.OFFER_PRICE, 11);
        sViewsWithIds.put(app.ViewIds.OFFER_SCROLL, 12);
        sViewsWithIds.put(app.ViewIds.OFFER_BARRIER, 13);
        sViewsWithIds.put(app.ViewIds.TOP_DIVIDER, 14);
        sViewsWithIds.put(app.ViewIds.OFFER_BOTTOM_DIVIDER, 15);
        sViewsWithIds.put(app.ViewIds.OFFER_ACTION, 16);
        sViewsWithIds.put(app.ViewIds.OFFER_BADGE, 17);
        sViewsWithIds.put(app.ViewIds.OFFER_LABEL, 18);
        sViewsWithIds.put(app.ViewIds.ADD_TO_CART, 19);
        sViewsWithIds.put(app.R.id.clickView, 20);
        sViewsWithIds.put(app.R.id.offerHsv, 21);
        sViewsWithIds.put(app.R.id.offersLayout, 22);
        sViewsWithIds.put(app.R.id.oldUnitPriceHtv, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each include has its own binding instance, even where two includes share a layout.
     */
    @NonNull
    private final IconBinding offerItemBinding;
    @NonNull
    private final IconBinding secondOfferItemBinding;
    @NonNull
    private final IconBinding2 bulkOfferItemBinding;
    @NonNull
    private final IconBinding2 secondBulkOfferItemBinding;

    public OfferCartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private OfferCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2) bindings[19]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
                , (android.widget.HorizontalScrollView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.HorizontalScrollView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[23]
        );
        // optionsLayout and priceLayout are superclass fields set from the arguments above. Like
        // the root, each has its marker tag cleared once mapBindings has used it.
        this.optionsLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerItemBinding = (app.databinding.IconBinding) bindings[3];
        // Registers this binding as the child's container, so a rebind requested by the child is
        // routed through this binding.
        setContainedBinding(this.offerItemBinding);
        this.secondOfferItemBinding = (app.databinding.IconBinding) bindings[4];
        setContainedBinding(this.secondOfferItemBinding);
        this.bulkOfferItemBinding = (app.databinding.IconBinding2) bindings[5];
        setContainedBinding(this.bulkOfferItemBinding);
        this.secondBulkOfferItemBinding = (app.databinding.IconBinding2) bindings[6];
        setContainedBinding(this.secondBulkOfferItemBinding);
        this.priceLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full rebind refreshes the included layouts as well as
        // this one.
        offerItemBinding.invalidateAll();
        secondOfferItemBinding.invalidateAll();
        bulkOfferItemBinding.invalidateAll();
        secondBulkOfferItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checking stops at the first child with work pending. The result is true if this binding
        // or any of the four children has pending bindings.
        if (offerItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondOfferItemBinding.hasPendingBindings()) {
            return true;
        }
        if (bulkOfferItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondBulkOfferItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class sets this binding's owner, and each child then receives the same owner so
        // that all five bindings use one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        offerItemBinding.setLifecycleOwner(lifecycleOwner);
        secondOfferItemBinding.setLifecycleOwner(lifecycleOwner);
        bulkOfferItemBinding.setLifecycleOwner(lifecycleOwner);
        secondBulkOfferItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs after the local flag is cleared. Each child executes its own pending bindings, in
        // the order the fields are declared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(offerItemBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondOfferItemBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bulkOfferItemBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondBulkOfferItemBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
