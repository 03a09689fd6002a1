/*
 * Turns an inflated restaurant card into a RestaurantCardBinding whose twelve views are reached by
 * id: five action icons, the card, title, rating, info and close icons, image strip and divider.
 * mapBindings fills a thirteen-slot array from the id table, and the private constructor casts
 * each slot into the base constructor. A single dirty flag under the instance lock is set by
 * invalidateAll and cleared by executeBindings, which writes to no view.
 */
package app.databinding;

/**
 * Binds restaurant_card_layout to RestaurantCardBinding: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class RestaurantCardBindingImpl extends RestaurantCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 follow the base constructor's parameter order; slot 0 is reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.shareIcon, 1);
        sViewsWithIds.put(com.evdara.app.R.id.saveIcon, 2);
        sViewsWithIds.put(com.evdara.app.R.id.callIcon, 3);
        sViewsWithIds.put(com.evdara.app.R.id.directionsIcon, 4);
        sViewsWithIds.put(com.evdara.app.R.id.menuIcon, 5);
        sViewsWithIds.put(com.evdara.app.R.id.cardView, 6);
        sViewsWithIds.put(com.evdara.app.R.id.titleText, 7);
        sViewsWithIds.put(com.evdara.app.R.id.ratingView, 8);
        sViewsWithIds.put(com.evdara.app.R.id.infoIcon, 9);
        sViewsWithIds.put(com.evdara.app.R.id.closeIcon, 10);
        sViewsWithIds.put(com.evdara.app.R.id.imagesView, 11);
        sViewsWithIds.put(com.evdara.app.R.id.topDivider, 12);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    public RestaurantCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 13 is the root plus the 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RestaurantCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 8 must be an HPRatingView and slot 11 an HPImageItemsView; any other view type
        // under those ids throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.molecule.HPRatingView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (com.elsavo.app.hpuikit.organism.HPImageItemsView) bindings[11]
            , (android.view.View) bindings[12]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Lets the binding be retrieved from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Defers the actual bind pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports false for every variable id, as the binding declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes; callers update views through the fields.
            mDirtyFlags = 0;
        }
    }
}
