/*
 * Wraps a checkout-step layout in CheckoutStepBinding, using 34 slots. Slot 0 holds the root,
 * slots 1 to 3 hold three container LinearLayouts, slots 4 to 8 hold five included layouts and
 * slots 9 to 33 hold 25 views found by id. The static tables tell mapBindings which includes sit
 * inside which container. The constructor then hands the views to the base class, keeps the five
 * included bindings in final fields, registers each as a child and clears marker tags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own flags and then visit the five children in one fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

import app.res.LayoutIds;
import app.res.ViewIds;

public class CartSummaryBinding2 extends CheckoutStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Sized to the same 34 slots that mapBindings fills, so every include index below must be
        // under 34.
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        // Two copies of one offer layout sit inside the view at slot 1, and their bindings fill
        // slots 4 and 5 in the order of the names.
        String[] offerLayoutNames = new String[]{"view_offer_item", "view_offer_item"};
        int[] offerIndexes = new int[]{4, 5};
        int[] offerLayoutIds = new int[]{LayoutIds.H3, LayoutIds.H3};
        includedLayouts.setIncludes(1, offerLayoutNames, offerIndexes, offerLayoutIds);
        // The bulk-offer pair sits inside the view at slot 2 and takes slots 6 and 7; the three
        // arrays in one call must have equal length, one entry per include.
        String[] bulkOfferLayoutNames = new String[]{"view_bulk_offer_item", "view_bulk_offer_item"};
        int[] bulkOfferIndexes = new int[]{6, 7};
        int[] bulkOfferLayoutIds = new int[]{LayoutIds.v3, LayoutIds.v3};
        includedLayouts.setIncludes(2, bulkOfferLayoutNames, bulkOfferIndexes, bulkOfferLayoutIds);
        // One shimmer placeholder is included inside slot 3, the LinearLayout later kept as
        // itemsContainer, and its binding goes to slot 8.
        includedLayouts.setIncludes(3, new String[]{"adapter_item_hp_listing_product_shimmer"}, new int[]{8}, new int[]{LayoutIds.V0});
        // Slots 9 to 33 follow the order of these puts; each index must stay unique and below 34,
        // or two views would compete for one slot.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.A2, 9);
        viewIdMap.put(ViewIds.E2, 10);
        viewIdMap.put(ViewIds.Ae, 11);
        viewIdMap.put(ViewIds.o0, 12);
        viewIdMap.put(ViewIds.p0, 13);
        viewIdMap.put(ViewIds.ue, 14);
        viewIdMap.put(ViewIds.K3, 15);
        viewIdMap.put(ViewIds.N9, 16);
        viewIdMap.put(ViewIds.va, 17);
        viewIdMap.put(ViewIds.na, 18);
        viewIdMap.put(ViewIds.in, 19);
        viewIdMap.put(ViewIds.Fh, 20);
        viewIdMap.put(ViewIds.ji, 21);
        viewIdMap.put(ViewIds.Pe, 22);
        viewIdMap.put(ViewIds.Yd, 23);
        viewIdMap.put(ViewIds.df, 24);
        viewIdMap.put(ViewIds.Qe, 25);
        viewIdMap.put(ViewIds.be, 26);
        viewIdMap.put(ViewIds.hf, 27);
        viewIdMap.put(ViewIds.Ci, 28);
        viewIdMap.put(ViewIds.y5, 29);
        viewIdMap.put(ViewIds.A0, 30);
        viewIdMap.put(ViewIds.ki, 31);
        viewIdMap.put(ViewIds.Gh, 32);
        viewIdMap.put(ViewIds.Uh, 33);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Binding of the first offer include (slot 4); it and its sibling are held only here, not in
     * the base class.
     */
    private final IconBinding offerItemFirst;
    private final IconBinding offerItemSecond;
    /**
     * Bindings of the two bulk-offer includes, slots 6 and 7.
     */
    private final IconBinding2 bulkOfferItemFirst;
    private final IconBinding2 bulkOfferItemSecond;
    /**
     * The container at slot 3 that hosts the shimmer include; it is kept only so its tag can be
     * cleared.
     */
    private final LinearLayout itemsContainer;
    /**
     * Binding of the shimmer include at slot 8, invalidated, checked and executed last among the
     * children.
     */
    private final ShimmerPlaceholderBinding2 shimmerItem;

    // field value is dirty
    private long dirtyFlags = -1L;

    public CartSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
    }

    private CartSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange has no work. Slots 1
        // and 2, the offer containers, go to the base class, while slot 3 stays local.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[12], (HPIconTextView) bindings[13], (Barrier) bindings[30], (LinearLayout) bindings[2], (ConstraintLayout) bindings[9], (MaterialCardView) bindings[10], (HPIconTextView) bindings[15], (HPTextView) bindings[29], (HPTextView) bindings[16], (HorizontalScrollView) bindings[18], (LinearLayout) bindings[1], (HPTextView) bindings[17], (HPTextView) bindings[23], (HPTextView) bindings[26], (HPImageView) bindings[14], (HPTextView) bindings[11], (HPTextView) bindings[22], (HPTextView) bindings[25], (Barrier) bindings[24], (Group) bindings[27], (View) bindings[20], (View) bindings[32], (ShimmerFrameLayout) bindings[33], (Space) bindings[21], (Space) bindings[31], (HPStepperView) bindings[28], (Barrier) bindings[19]);
        // Views that carried binding markers have their tags cleared here and below, so the tags
        // are free for other use.
        this.contentContainer.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.offerItemFirst = (IconBinding) bindings[4];
        // Each included binding is registered as a child right after it is stored. Every child
        // field must be set before the closing invalidateAll, which calls into all five.
        setContainedBinding(this.offerItemFirst);
        this.offerItemSecond = (IconBinding) bindings[5];
        setContainedBinding(this.offerItemSecond);
        this.bulkOfferItemFirst = (IconBinding2) bindings[6];
        setContainedBinding(this.bulkOfferItemFirst);
        this.bulkOfferItemSecond = (IconBinding2) bindings[7];
        setContainedBinding(this.bulkOfferItemSecond);
        this.itemsContainer = (LinearLayout) bindings[3];
        this.itemsContainer.setTag(null);
        this.shimmerItem = (ShimmerPlaceholderBinding2) bindings[8];
        setContainedBinding(this.shimmerItem);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Runs last because it calls invalidateAll on the five included bindings, which would
        // still be null if this call moved above their assignments.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L marks this layout dirty; the children are then invalidated one by one so that
            // each redraws too.
            dirtyFlags = 1L;
        }
        this.offerItemFirst.invalidateAll();
        this.offerItemSecond.invalidateAll();
        this.bulkOfferItemFirst.invalidateAll();
        this.bulkOfferItemSecond.invalidateAll();
        this.shimmerItem.invalidateAll();
        // Schedules a single pass, which runs executeBindings and thereby all five child passes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in the same order they run, and the first one with pending work
        // ends the scan with true.
        if (this.offerItemFirst.hasPendingBindings()) {
            return true;
        }
        if (this.offerItemSecond.hasPendingBindings()) {
            return true;
        }
        if (this.bulkOfferItemFirst.hasPendingBindings()) {
            return true;
        }
        if (this.bulkOfferItemSecond.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: every id and value, null included, returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All five children get the same owner, so their observation follows this binding's
        // lifecycle.
        this.offerItemFirst.setLifecycleOwner(lifecycleOwner);
        this.offerItemSecond.setLifecycleOwner(lifecycleOwner);
        this.bulkOfferItemFirst.setLifecycleOwner(lifecycleOwner);
        this.bulkOfferItemSecond.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The own flags are cleared under the lock. This layout writes no view values itself,
            // so the rest of the pass is the five child passes.
            this.dirtyFlags = 0;
        }
        // The order matches the fields: offer items, then bulk offer items, then the shimmer.
        executeBindingsOn(this.offerItemFirst);
        executeBindingsOn(this.offerItemSecond);
        executeBindingsOn(this.bulkOfferItemFirst);
        executeBindingsOn(this.bulkOfferItemSecond);
        executeBindingsOn(this.shimmerItem);
    }

}
