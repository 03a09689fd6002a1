/*
 * Wraps the inflated product detail layout so that forty-nine of its views, from action views and
 * price lines to two shimmer placeholders, are reachable as typed fields of ProductDetailBinding2.
 * The static table gives each view id a fixed slot. The public constructor has mapBindings fill a
 * fifty-slot array from the view tree, and the private constructor casts the slots in order into
 * the superclass constructor. After that the binding only tracks one dirty flag under its own
 * lock: invalidateAll sets it and asks for a rebind, and executeBindings clears it, since there
 * are no variables or observed fields to apply.
 */
package app.databinding;

/**
 * Binds product_detail_2 to ProductDetailBinding2: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class ProductDetailBinding2Impl extends ProductDetailBinding2 {

    /**
     * Null means the layout includes no other bound layouts, so no nested bindings are created
     * during mapping.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance. Each slot number must
        // match the index the private constructor reads, or a view lands in the wrong field or
        // fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbering starts at 1 because slot 0 is where mapBindings puts the root view.
        sViewsWithIds.put(com.evdara.app.R.id.actionView, 1);
        sViewsWithIds.put(com.evdara.app.R.id.productImage, 2);
        sViewsWithIds.put(com.evdara.app.R.id.productInfoActionLeftIcon, 3);
        sViewsWithIds.put(com.evdara.app.R.id.colorIndicatorIcon, 4);
        sViewsWithIds.put(com.evdara.app.R.id.actionButton, 5);
        sViewsWithIds.put(com.evdara.app.R.id.actionSkipLink, 6);
        sViewsWithIds.put(com.evdara.app.R.id.productMrp, 7);
        sViewsWithIds.put(com.evdara.app.R.id.productInfoText, 8);
        sViewsWithIds.put(com.evdara.app.R.id.productInfoSubtitleText, 9);
        sViewsWithIds.put(com.evdara.app.R.id.productInfoDescriptionText, 10);
        sViewsWithIds.put(com.evdara.app.R.id.productInfoActionRightIcon, 11);
        sViewsWithIds.put(com.evdara.app.R.id.expandIcon, 12);
        sViewsWithIds.put(com.evdara.app.R.id.updateTimingText, 13);
        sViewsWithIds.put(com.evdara.app.R.id.productInfoFooterText, 14);
        sViewsWithIds.put(com.evdara.app.R.id.productOffer, 15);
        sViewsWithIds.put(com.evdara.app.R.id.parent, 16);
        sViewsWithIds.put(com.evdara.app.R.id.innerLayout, 17);
        sViewsWithIds.put(com.evdara.app.R.id.topDivider, 18);
        sViewsWithIds.put(com.evdara.app.R.id.bottomDivider, 19);
        // footerShimmer in slot 20 and shimmerSfl in slot 34 are both cast to ShimmerFrameLayout
        // below.
        sViewsWithIds.put(com.evdara.app.R.id.footerShimmer, 20);
        sViewsWithIds.put(com.evdara.app.R.id.quantityLabel, 21);
        sViewsWithIds.put(com.evdara.app.R.id.quantityText, 22);
        sViewsWithIds.put(com.evdara.app.R.id.priceText, 23);
        sViewsWithIds.put(com.evdara.app.R.id.productNameImage, 24);
        sViewsWithIds.put(com.evdara.app.R.id.unitText, 25);
        sViewsWithIds.put(com.evdara.app.R.id.noteText, 26);
        sViewsWithIds.put(com.evdara.app.R.id.contentCl, 27);
        sViewsWithIds.put(com.evdara.app.R.id.discountAmountHtv, 28);
        sViewsWithIds.put(com.evdara.app.R.id.discountLabelHtv, 29);
        sViewsWithIds.put(com.evdara.app.R.id.headerSavingHitv, 30);
        sViewsWithIds.put(com.evdara.app.R.id.headerTotalLabelHtv, 31);
        sViewsWithIds.put(com.evdara.app.R.id.priceBreakupCl, 32);
        sViewsWithIds.put(com.evdara.app.R.id.shareIcon, 33);
        sViewsWithIds.put(com.evdara.app.R.id.shimmerSfl, 34);
        sViewsWithIds.put(com.evdara.app.R.id.subtotalAmountHtv, 35);
        sViewsWithIds.put(com.evdara.app.R.id.subtotalLabelHtv, 36);
        sViewsWithIds.put(com.evdara.app.R.id.totalLabelHtv, 37);
        sViewsWithIds.put(com.evdara.app.R.id.deliverChargesHiv, 38);
        sViewsWithIds.put(com.evdara.app.R.id.gstAmountHtv, 39);
        sViewsWithIds.put(com.evdara.app.R.id.gstLabelHtv, 40);
        sViewsWithIds.put(com.evdara.app.R.id.headerNewPriceHtv, 41);
        sViewsWithIds.put(com.evdara.app.R.id.headerOldPriceHtv, 42);
        sViewsWithIds.put(com.evdara.app.R.id.headerTotalItemsHtv, 43);
        sViewsWithIds.put(com.evdara.app.R.id.iconPrimary, 44);
        sViewsWithIds.put(com.evdara.app.R.id.iconSecondary, 45);
        sViewsWithIds.put(com.evdara.app.R.id.newPriceHtv, 46);
        sViewsWithIds.put(com.evdara.app.R.id.tcsAmountHtv, 47);
        sViewsWithIds.put(com.evdara.app.R.id.tcsHiv, 48);
        // The highest slot, 49, sets the array size of 50 used in the public constructor.
        sViewsWithIds.put(com.evdara.app.R.id.tcsLabelHtv, 49);
    }

    /**
     * All 64 bits are set at creation, so the binding reads as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ProductDetailBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 50 slots hold the root plus 49 ids. If an id is missing from the inflated tree, its slot
        // stays null and the matching constructor argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts run in slot order 1 to 49, matching the base constructor's parameter order. For
        // example, slot 4 (colorIndicatorIcon) must be an HPIconTextView in the layout, or
        // construction fails with ClassCastException. The 0 passed first means no observable
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[23]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[24]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[28]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[29]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[30]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[33]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[34]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[35]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[36]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[37]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[38]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[39]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[40]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[41]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[42]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[43]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[44]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[45]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[46]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[47]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[48]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[49]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Called once every field is assigned; it sets the dirty flag and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this binding uses; there are no per-variable bits.
            mDirtyFlags = 1L;
        }
        // Called outside the lock, so the rebind request does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen
            // here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is rejected with false, whatever the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and updates nothing; the views keep whatever state callers gave them
            // directly.
            mDirtyFlags = 0;
        }
    }
}
