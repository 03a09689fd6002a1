/*
 * mapBindings fills a 20-slot array from the inflated view tree, and the private constructor casts
 * slots 1 to 19 to the view types the base constructor expects, while slot 0 is the root whose tag
 * is cleared. A dirty flag is raised at construction and dropped by the first executeBindings,
 * which binds nothing.
 */
package app.databinding;

/**
 * Binds feed_item_layout to FeedItemBinding: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class FeedItemBindingImpl extends FeedItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its slot in the bindings array, and that slot's place in the base
        // constructor call must agree: cardView goes to slot 1 and becomes the first view
        // argument, a MaterialCardView.
        sViewsWithIds.put(com.evdara.app.R.id.cardView, 1);
        sViewsWithIds.put(com.evdara.app.R.id.thumbnail, 2);
        sViewsWithIds.put(com.evdara.app.R.id.titleIcon, 3);
        sViewsWithIds.put(com.evdara.app.R.id.actionIconOne, 4);
        sViewsWithIds.put(com.evdara.app.R.id.actionIconTwo, 5);
        sViewsWithIds.put(com.evdara.app.R.id.tagsContainer, 6);
        sViewsWithIds.put(com.evdara.app.R.id.ratingIcon, 7);
        sViewsWithIds.put(com.evdara.app.R.id.itemsList, 8);
        sViewsWithIds.put(com.evdara.app.R.id.badgeImage, 9);
        // shimmerLayout (10) and shimmerSfl (19) are both ShimmerFrameLayout, and cardView (1) and
        // backgroundMcv (16) are both MaterialCardView, so swapping either pair compiles and casts
        // without error but hands the base the wrong view.
        sViewsWithIds.put(com.evdara.app.R.id.shimmerLayout, 10);
        sViewsWithIds.put(com.evdara.app.R.id.footerIcon, 11);
        sViewsWithIds.put(com.evdara.app.R.id.bottomDivider, 12);
        sViewsWithIds.put(com.evdara.app.R.id.contentImage, 13);
        sViewsWithIds.put(com.evdara.app.R.id.mediaView, 14);
        sViewsWithIds.put(com.evdara.app.R.id.footerLayout, 15);
        sViewsWithIds.put(com.evdara.app.R.id.backgroundMcv, 16);
        sViewsWithIds.put(com.evdara.app.R.id.knowMoreCta, 17);
        sViewsWithIds.put(com.evdara.app.R.id.offerCtaLl, 18);
        // 19 is the highest index, which is why mapBindings is asked for 20 slots.
        sViewsWithIds.put(com.evdara.app.R.id.shimmerSfl, 19);
    }

    /**
     * The int -1 widens to a long with all bits set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1;

    public FeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view class at that id in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Registers the binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings, which clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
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
        // Returns false for every id, reporting that this binding takes no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
