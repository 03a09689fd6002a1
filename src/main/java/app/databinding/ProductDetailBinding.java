/*
 * Builds the binding for a product detail layout that embeds five nested bindings: two offer
 * items, two bulk offer items and a shimmer placeholder. The include table places them in slots 4
 * to 8 under the slot-1, slot-2 and slot-3 views, the id table places 54 plain views in slots 9 to
 * 62, and mapBindings fills a 63-slot array with the root at 0. The constructor hands most views
 * to the superclass, keeps the root, the summary layout and the nested bindings itself, and
 * registers every nested binding as contained. executeBindings, hasPendingBindings, invalidateAll
 * and setLifecycleOwner act on this binding's flag and then on the five children in one fixed
 * order.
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

import app.R;

public class ProductDetailBinding extends ShimmerCardBinding3  {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIdMap ;
    static {
        // Slot 1 holds two offer items at 4 and 5, slot 2 holds two bulk offer items at 6 and 7,
        // and slot 3 holds the shimmer layout at 8; the root, slot 0, has no includes.
        includes = new IncludedLayouts(39);
        includes.setIncludes(1
           , new String[] { "view_offer_item", "view_offer_item"}
           , new int[] { 4, 5}
           , new int[] { R.layout.view_offer_item, R.layout.view_offer_item});
        includes.setIncludes(2
           , new String[] { "view_bulk_offer_item", "view_bulk_offer_item"}
           , new int[] { 6, 7}
           , new int[] { R.layout.view_bulk_offer_item, R.layout.view_bulk_offer_item});
        includes.setIncludes(3
           , new String[] { "adapter_item_hp_listing_product_shimmer"}
           , new int[] { 8}
           , new int[] { R.layout.adapter_item_hp_listing_product_shimmer});
        // Plain views start at slot 9, after the include slots, and end at 62, which gives the
        // size of 63 passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardView, 9);
        viewIdMap.put(R.id.children, 10);
        viewIdMap.put(R.id.clAddContainer, 11);
        viewIdMap.put(R.id.collapsingline, 12);
        viewIdMap.put(R.id.productLayout, 13);
        viewIdMap.put(R.id.productIconText, 14);
        viewIdMap.put(R.id.expandIcon, 15);
        viewIdMap.put(R.id.footerLayout, 16);
        viewIdMap.put(R.id.headerTitle, 17);
        viewIdMap.put(R.id.imageView, 18);
        viewIdMap.put(R.id.isPrimeApplicable, 19);
        viewIdMap.put(R.id.iconTick, 20);
        viewIdMap.put(R.id.itemName, 21);
        viewIdMap.put(R.id.itemPrice, 22);
        viewIdMap.put(R.id.space, 23);
        viewIdMap.put(R.id.priceBarrier, 24);
        viewIdMap.put(R.id.dividerView, 25);
        viewIdMap.put(R.id.prodPackage, 26);
        viewIdMap.put(R.id.productSubtitle, 27);
        viewIdMap.put(R.id.offersBarrier, 28);
        viewIdMap.put(R.id.title, 29);
        viewIdMap.put(R.id.tvProdPrice, 30);
        viewIdMap.put(R.id.tvTax, 31);
        viewIdMap.put(R.id.offerTitle, 32);
        viewIdMap.put(R.id.space_bottom, 33);
        viewIdMap.put(R.id.quantityContributor, 34);
        viewIdMap.put(R.id.quantityView, 35);
        viewIdMap.put(R.id.saveMessage, 36);
        viewIdMap.put(R.id.summaryLayout, 37);
        viewIdMap.put(R.id.shimmer_layout, 38);
        viewIdMap.put(app.R.id.contentCl, 39);
        viewIdMap.put(app.R.id.hpProductUnderstock, 40);
        viewIdMap.put(app.R.id.outOfStockCl, 41);
        viewIdMap.put(app.R.id.shimmerSfl, 42);
        viewIdMap.put(app.R.id.bestSellerCl, 43);
        viewIdMap.put(app.R.id.clickView, 44);
        viewIdMap.put(app.R.id.deliveryHitv, 45);
        viewIdMap.put(app.R.id.ftbBackgroundView, 46);
        viewIdMap.put(app.R.id.hpProductImageUrl, 47);
        viewIdMap.put(app.R.id.hpProductName, 48);
        viewIdMap.put(app.R.id.hpProductNotifyMe, 49);
        viewIdMap.put(app.R.id.hpProductOfferTag, 50);
        viewIdMap.put(app.R.id.hpProductPrice, 51);
        viewIdMap.put(app.R.id.hpProductQuantity, 52);
        viewIdMap.put(app.R.id.hpProductTitle, 53);
        viewIdMap.put(app.R.id.ivSimilarItemCTA, 54);
        viewIdMap.put(app.R.id.layoutListingProductOfferV2, 55);
        viewIdMap.put(app.R.id.layoutListingProductOfferV2Tags, 56);
        viewIdMap.put(app.R.id.offerHsv, 57);
        viewIdMap.put(app.R.id.oldUnitPriceHtv, 58);
        viewIdMap.put(app.R.id.priceValueHtv, 59);
        viewIdMap.put(app.R.id.productHiv, 60);
        viewIdMap.put(app.R.id.quantityViewGp, 61);
        viewIdMap.put(app.R.id.tvErrorMessage, 62);
    }

    /**
     * Root, summary layout and nested bindings are stored here rather than passed to the
     * superclass; they are all assigned once in the private constructor.
     */
    private final ConstraintLayout rootLayout16;
    private final IconLabelBinding offerItemBinding;
    private final IconLabelBinding bulkOfferItemBinding;
    private final ViewBulkOfferItemBinding bulkOfferSecondBinding;
    private final ViewBulkOfferItemBinding bulkOfferThirdBinding;
    private final LinearLayout summaryLayout;
    /**
     * The shimmer placeholder lives inside summaryLayout (slot 3), since the slot-3 include puts
     * it there.
     */
    private final ShimmerPlaceholderBinding2 shimmerBinding;
    /**
     * -1 makes the binding report pending work from construction, before invalidateAll lowers the
     * flag to 1.
     */
    private long dirtyFlags = -1L;

    public ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 63,
                includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // The flag is reset before the nested passes, so a change made while they run raises it
        // again instead of being cleared afterwards.
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Children run in the same order as in invalidateAll and setLifecycleOwner: offer, bulk
        // offer, second bulk, third bulk, shimmer.
        ViewDataBinding.executeBindingsOn(offerItemBinding);
        ViewDataBinding.executeBindingsOn(bulkOfferItemBinding);
        ViewDataBinding.executeBindingsOn(bulkOfferSecondBinding);
        ViewDataBinding.executeBindingsOn(bulkOfferThirdBinding);
        ViewDataBinding.executeBindingsOn(shimmerBinding);
    }

    /**
     * Returns true at the first source of pending work: its own flag, read under the lock, and
     * then each child in order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (offerItemBinding.hasPendingBindings()) {
            return true;
        }
        if (bulkOfferItemBinding.hasPendingBindings()) {
            return true;
        }
        if (bulkOfferSecondBinding.hasPendingBindings()) {
            return true;
        }
        if (bulkOfferThirdBinding.hasPendingBindings()) {
            return true;
        }
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only bit 1 exists here; no observed fields feed other bits.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Every child is invalidated before requestRebind, so the single scheduled pass rebinds
        // the whole tree.
        offerItemBinding.invalidateAll();
        bulkOfferItemBinding.invalidateAll();
        bulkOfferSecondBinding.invalidateAll();
        bulkOfferThirdBinding.invalidateAll();
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Calling super first sets the owner on this binding before each child receives the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offerItemBinding.setLifecycleOwner(lifecycleOwner);
        bulkOfferItemBinding.setLifecycleOwner(lifecycleOwner);
        bulkOfferSecondBinding.setLifecycleOwner(lifecycleOwner);
        bulkOfferThirdBinding.setLifecycleOwner(lifecycleOwner);
        shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false: the superclass is told there are 0 observed fields, so no field change can
     * make this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    /**
     * Accepts any id and value, null included, with true and keeps nothing; no variable is
     * forwarded to the children.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
        // Arguments are in superclass parameter order, not slot order: the first three views come
        // from slots 17, 18 and 25. A cast that does not match the view at its slot throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[17]
        , (HPIconTextView) bindings[18]
        , (View) bindings[25]
        , (Barrier) bindings[37]
        , (LinearLayout) bindings[2]
        , (View) bindings[12]
        , (ConstraintLayout) bindings[10]
        , (MaterialCardView) bindings[11]
        , (HPIconTextView) bindings[20]
        , (HPTextView) bindings[36]
        , (View) bindings[9]
        , (HPTextView) bindings[21]
        , (HPIconTextView) bindings[15]
        , (HorizontalScrollView) bindings[23]
        , (LinearLayout) bindings[1]
        , (HPTextView) bindings[22]
        , (ConstraintLayout) bindings[13]
        , (HPIconTextView) bindings[14]
        , (HPTextView) bindings[28]
        , (HPTextView) bindings[31]
        , (HPImageView) bindings[19]
        , (HPTextView) bindings[16]
        , (HPTextView) bindings[27]
        , (HPTextView) bindings[30]
        , (Barrier) bindings[29]
        , (Group) bindings[32]
        , (ShimmerFrameLayout) bindings[38]
        , (Space) bindings[26]
        , (HPStepperView) bindings[33]
        , (Barrier) bindings[24]
        , (ConstraintLayout) bindings[34]
        , (HPIconTextView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[47]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[48]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[49]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[50]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[51]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[52]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[53]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[54]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.HorizontalScrollView) bindings[57]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[58]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[59]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[60]
                , (androidx.constraintlayout.widget.Group) bindings[61]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[62]
        );
        // contentLayout and footerLayout are superclass fields, so their tags can be cleared only
        // after super has returned.
        this.contentLayout.setTag(null);
        this.rootLayout16 = (ConstraintLayout) bindings[0];
        this.rootLayout16.setTag(null);
        this.offerItemBinding = (IconLabelBinding) bindings[4];
        setContainedBinding(this.offerItemBinding);
        this.bulkOfferItemBinding = (IconLabelBinding) bindings[5];
        setContainedBinding(this.bulkOfferItemBinding);
        this.bulkOfferSecondBinding = (ViewBulkOfferItemBinding) bindings[6];
        setContainedBinding(this.bulkOfferSecondBinding);
        this.bulkOfferThirdBinding = (ViewBulkOfferItemBinding) bindings[7];
        setContainedBinding(this.bulkOfferThirdBinding);
        // Slot 3 is the view that holds the shimmer include, and its tag is cleared like the
        // root's.
        this.summaryLayout = (LinearLayout) bindings[3];
        this.summaryLayout.setTag(null);
        this.shimmerBinding = (ShimmerPlaceholderBinding2) bindings[8];
        setContainedBinding(this.shimmerBinding);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Called only after every nested binding field is set, because invalidateAll dereferences
        // each of them.
        invalidateAll();
    }

}
