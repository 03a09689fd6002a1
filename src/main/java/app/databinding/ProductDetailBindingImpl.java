/*
 * Binds a product card layout to CartItemBinding and also manages five child bindings from
 * included layouts. mapBindings fills a 43-slot array. Slot 0 is the root, slots 1 to 3 are
 * layouts that host includes, slots 4 to 8 receive the child bindings, and slots 9 to 42 come from
 * the id table. The constructor registers each child with setContainedBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings handle this binding's own state and
 * then forward to the five children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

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

public class ProductDetailBindingImpl extends CartItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        // Describes the include tags. Each setIncludes call gives the slot of the parent layout,
        // the included layout names, the slots the resulting bindings go into and their layout
        // ids. For example, the view in slot 1 holds two view_offer_item includes, whose bindings
        // land in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1,
                new String[]{"view_offer_item", "view_offer_item"},
                new int[]{4, 5},
                new int[]{LayoutIds.view_offer_item, LayoutIds.view_offer_item});
        sIncludes.setIncludes(2,
                new String[]{"view_bulk_offer_item", "view_bulk_offer_item"},
                new int[]{6, 7},
                new int[]{LayoutIds.view_bulk_offer_item, LayoutIds.view_bulk_offer_item});
        sIncludes.setIncludes(3,
                new String[]{"adapter_item_hp_listing_product_shimmer"},
                new int[]{8},
                new int[]{LayoutIds.adapter_item_hp_listing_product_shimmer});
        // Plain views start at slot 9, after the root, the three include hosts and the five
        // included bindings. The highest slot, 42, sets the array size of 43.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.product_content_layout, 9);
        sViewIdToIndex.put(ViewIds.product_card, 10);
        sViewIdToIndex.put(ViewIds.product_header_layout, 11);
        sViewIdToIndex.put(ViewIds.product_header_text, 12);
        sViewIdToIndex.put(ViewIds.product_image, 13);
        sViewIdToIndex.put(ViewIds.product_info_layout, 14);
        sViewIdToIndex.put(ViewIds.product_name, 15);
        sViewIdToIndex.put(ViewIds.product_badge, 16);
        sViewIdToIndex.put(ViewIds.product_description, 17);
        sViewIdToIndex.put(ViewIds.product_detail_text, 18);
        sViewIdToIndex.put(ViewIds.product_scroll, 19);
        sViewIdToIndex.put(ViewIds.product_info_barrier, 20);
        sViewIdToIndex.put(ViewIds.product_divider, 21);
        sViewIdToIndex.put(ViewIds.product_space, 22);
        sViewIdToIndex.put(ViewIds.product_primary_text, 23);
        sViewIdToIndex.put(ViewIds.product_secondary_text, 24);
        sViewIdToIndex.put(ViewIds.product_text_barrier, 25);
        sViewIdToIndex.put(ViewIds.product_primary_label, 26);
        sViewIdToIndex.put(ViewIds.product_secondary_label, 27);
        sViewIdToIndex.put(ViewIds.product_text_group, 28);
        sViewIdToIndex.put(ViewIds.product_stepper, 29);
        sViewIdToIndex.put(ViewIds.product_footer_text, 30);
        sViewIdToIndex.put(ViewIds.product_bottom_barrier, 31);
        sViewIdToIndex.put(ViewIds.product_shimmer, 32);
        sViewIdToIndex.put(app.R.id.bestSellerCl, 33);
        sViewIdToIndex.put(app.R.id.deliveryHitv, 34);
        sViewIdToIndex.put(app.R.id.offerHsv, 35);
        sViewIdToIndex.put(app.R.id.oldUnitPriceHtv, 36);
        sViewIdToIndex.put(app.R.id.priceLabelHtv, 37);
        sViewIdToIndex.put(app.R.id.priceValueHtv, 38);
        sViewIdToIndex.put(app.R.id.productNameHtv, 39);
        sViewIdToIndex.put(app.R.id.qtyLabelHtv, 40);
        sViewIdToIndex.put(app.R.id.qtyValueHtv, 41);
        sViewIdToIndex.put(app.R.id.quantityViewGp, 42);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * These child bindings of the included layouts get their invalidation, pending checks,
     * lifecycle owner and binding passes from this binding through the overrides below.
     */
    private final IconLabelBinding offerItemOne;
    private final IconLabelBinding offerItemTwo;
    private final ViewBulkOfferItemBinding bulkOfferItemOne;
    private final ViewBulkOfferItemBinding bulkOfferItemTwo;
    private final LinearLayout containerLayout2;
    private final ShimmerPlaceholderBinding2 shimmerItem;
    private long dirtyFlags;

    public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 43 must stay one above the highest slot used in either sIncludes or sViewIdToIndex.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 43, sIncludes, sViewIdToIndex));
    }

    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass arguments follow its parameter order. Slots 1 and 2, two of the include
        // hosts, go to the superclass as LinearLayout, while slot 3 is kept here as
        // containerLayout2.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[11],
                (HPIconTextView) bindings[12],
                (View) bindings[21],
                (Barrier) bindings[31],
                (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[9],
                (MaterialCardView) bindings[10],
                (HPIconTextView) bindings[16],
                (HPTextView) bindings[30],
                (ConstraintLayout) bindings[14],
                (HPTextView) bindings[17],
                (HorizontalScrollView) bindings[19],
                (LinearLayout) bindings[1],
                (HPTextView) bindings[18],
                (HPTextView) bindings[24],
                (HPTextView) bindings[27],
                (HPImageView) bindings[13],
                (HPTextView) bindings[15],
                (HPTextView) bindings[23],
                (HPTextView) bindings[26],
                (Barrier) bindings[25],
                (Group) bindings[28],
                (ShimmerFrameLayout) bindings[32],
                (Space) bindings[22],
                (HPStepperView) bindings[29],
                (Barrier) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[34]
                , (android.widget.HorizontalScrollView) bindings[35]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[36]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[37]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[38]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[39]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[40]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[41]
                , (androidx.constraintlayout.widget.Group) bindings[42]
        );
        this.dirtyFlags = -1;
        // itemsLayout and tagsLayout are superclass fields read right after the super call, so
        // these lines depend on that constructor having assigned them.
        this.itemsLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 4 to 8 hold bindings that mapBindings created for the include tags, not views.
        // Each cast requires the included layout to produce that binding type.
        this.offerItemOne = (IconLabelBinding) bindings[4];
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is routed through this binding.
        this.setContainedBinding(this.offerItemOne);
        this.offerItemTwo = (IconLabelBinding) bindings[5];
        this.setContainedBinding(this.offerItemTwo);
        this.bulkOfferItemOne = (ViewBulkOfferItemBinding) bindings[6];
        this.setContainedBinding(this.bulkOfferItemOne);
        this.bulkOfferItemTwo = (ViewBulkOfferItemBinding) bindings[7];
        this.setContainedBinding(this.bulkOfferItemTwo);
        this.containerLayout2 = (LinearLayout) bindings[3];
        this.containerLayout2.setTag(null);
        this.shimmerItem = (ShimmerPlaceholderBinding2) bindings[8];
        this.setContainedBinding(this.shimmerItem);
        this.tagsLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Children are invalidated too, so a full refresh reaches the included layouts; only then
        // is this binding's own rebind requested.
        this.offerItemOne.invalidateAll();
        this.offerItemTwo.invalidateAll();
        this.bulkOfferItemOne.invalidateAll();
        this.bulkOfferItemTwo.invalidateAll();
        this.shimmerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, and the method returns on the first one with pending
        // work. It returns false only when neither this binding nor any child has pending
        // bindings.
        if (this.offerItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.offerItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.bulkOfferItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.bulkOfferItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child, so all six bindings share one LifecycleOwner.
        super.setLifecycleOwner(lifecycleOwner);
        this.offerItemOne.setLifecycleOwner(lifecycleOwner);
        this.offerItemTwo.setLifecycleOwner(lifecycleOwner);
        this.bulkOfferItemOne.setLifecycleOwner(lifecycleOwner);
        this.bulkOfferItemTwo.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
        // This binding's flag is cleared first. Then executeBindingsOn has each child run its
        // pending bindings, in field order, within the same pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.offerItemOne);
        executeBindingsOn(this.offerItemTwo);
        executeBindingsOn(this.bulkOfferItemOne);
        executeBindingsOn(this.bulkOfferItemTwo);
        executeBindingsOn(this.shimmerItem);
    }
}
