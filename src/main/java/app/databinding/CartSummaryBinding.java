/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and hands twenty of its views to
 * the superclass as typed fields. The public constructor has mapBindings collect views into a
 * 20-slot array, using viewIds to place views found by id. The private constructor casts each slot
 * and passes them in the superclass's parameter order. There are no variables and no observed
 * fields, so binding only resets dirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings share under a lock on the instance.
 */
package app.databinding;

public class CartSummaryBinding extends OrderDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the mapBindings array, and the slot numbers must match the
     * indexes the private constructor reads. For example, addMoreMenu goes to slot 1, which is
     * cast to a plain View and passed as the sixteenth view argument.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.addMoreMenu, 1);
        viewIds.put(app.R.id.clear_cart, 2);
        viewIds.put(app.R.id.collapse_indicator, 3);
        viewIds.put(app.R.id.collapsed_price_indicator, 4);
        viewIds.put(app.R.id.consentTitle, 5);
        viewIds.put(app.R.id.consentToast, 6);
        viewIds.put(app.R.id.copyTicket, 7);
        viewIds.put(app.R.id.copyToClip, 8);
        viewIds.put(app.R.id.discountAction, 9);
        viewIds.put(app.R.id.discountText, 10);
        viewIds.put(app.R.id.hpToolbar, 11);
        viewIds.put(app.R.id.headerTitle, 12);
        viewIds.put(app.R.id.help, 13);
        viewIds.put(app.R.id.info, 14);
        viewIds.put(app.R.id.px_addon_finish_button, 15);
        viewIds.put(app.R.id.itemsRecycler, 16);
        viewIds.put(app.R.id.barrier, 17);
        viewIds.put(app.R.id.actionText, 18);
        viewIds.put(app.R.id.contentGroup, 19);
    }

    /**
     * Set of pending-work bits: -1L marks every bit dirty, 0x1L is the only bit invalidateAll
     * sets, and 0 means nothing is left to bind.
     */
    private long dirtyFlags = -1L;

    public CartSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              android.view.View root) {
        // The count 20 is one past the highest slot in viewIds, which is 19; slot 0 is the root,
        // found by its binding tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    private CartSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The zero is the count of observed fields, which is why onFieldChange never has anything
        // to react to. Each cast throws ClassCastException if the view at that slot has another
        // type.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[19]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
                , (android.widget.Space) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
        );
        // Clears the root's binding tag once mapping is done; setRootTag then stores this binding
        // on the root view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, and requestRebind schedules executeBindings to run later rather
            // than at once.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this reset, hasPendingBindings returns false until invalidateAll runs again;
            // there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }

}
