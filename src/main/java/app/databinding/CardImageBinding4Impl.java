/*
 * Maps a card, an image and a text view by id into slots 1 to 3 and passes them to
 * CardImageBinding4's constructor, with the root in slot 0. With no variables or observed fields,
 * a bind pass only resets the dirty flag.
 */
package app.databinding;

/**
 * Binds card_image to CardImageBinding4: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class CardImageBinding4Impl extends CardImageBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.cardView, 1);
        sViewsWithIds.put(com.evdara.app.R.id.image, 2);
        sViewsWithIds.put(com.evdara.app.R.id.textView, 3);
    }

    private long mDirtyFlags = -1;

    public CardImageBinding4Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 covers the root plus the three ids, whose largest slot is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardImageBinding4Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order must follow the slot numbers in sViewsWithIds: slot 1 is cast to
        // CardView, 2 to HPImageView and 3 to HPTextView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag, and clearing it in executeBindings ends the pending state.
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
        // Rejects every variable id, since there is nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
