/*
 * Connects media_card's thirteen ids to MediaCardBinding4's fields. The public constructor has
 * mapBindings collect fourteen slots, and the private one casts slots 1 to 13, in order, to the
 * types the base constructor expects. It then clears the root's tag, tags the root with this
 * binding and asks for a first rebind. One dirty bit, guarded by the binding's lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

/**
 * Binds media_card to MediaCardBinding4: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class MediaCardBinding4Impl extends MediaCardBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 match the base parameters one to one. For example, cardMedia is slot 3 and
     * becomes the HPMediaView, and cardIcon is slot 8 and becomes the HPIconTextView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.cardLayout, 1);
        sViewsWithIds.put(com.evdara.app.R.id.mediaWrapper, 2);
        sViewsWithIds.put(com.evdara.app.R.id.cardMedia, 3);
        sViewsWithIds.put(com.evdara.app.R.id.cardTitle, 4);
        sViewsWithIds.put(com.evdara.app.R.id.cardSubtitle, 5);
        sViewsWithIds.put(com.evdara.app.R.id.cardBody, 6);
        sViewsWithIds.put(com.evdara.app.R.id.cardFooter, 7);
        sViewsWithIds.put(com.evdara.app.R.id.cardIcon, 8);
        sViewsWithIds.put(com.evdara.app.R.id.tvDescription, 9);
        sViewsWithIds.put(com.evdara.app.R.id.tvOrderNumbersLabel, 10);
        sViewsWithIds.put(com.evdara.app.R.id.tvSubtitle, 11);
        sViewsWithIds.put(com.evdara.app.R.id.tvTitle, 12);
        sViewsWithIds.put(com.evdara.app.R.id.tvViewOrderHistory, 13);
    }

    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public MediaCardBinding4Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 14 is slot 0 plus thirteen ids; it must stay one more than the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MediaCardBinding4Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // mediaWrapper in slot 2 is cast to a constraint Guideline, so that id must name one in
        // the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Invalidates last, so the scheduled pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The flag is already 1 when the pass is requested, so hasPendingBindings reports true at
        // once.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only clears the bit.
            mDirtyFlags = 0;
        }
    }
}
