/*
 * Binds a list-row layout in which six id-mapped views go to the superclass and the root
 * ConstraintLayout from slot 0 is kept in a local field. The views are mapped once into a 7-slot
 * array, cast, and the root is untagged and then tagged with this binding. Later calls only set,
 * test or clear dirtyFlags under the instance lock.
 */
package app.databinding;

public class PaymentStatusBinding extends ListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.add_menu, 1);
        viewIds.put(app.R.id.delivery_payment_container, 2);
        viewIds.put(app.R.id.parent, 3);
        viewIds.put(app.R.id.payment_status, 4);
        viewIds.put(app.R.id.px_addon_separator, 5);
        viewIds.put(app.R.id.recyclerView, 6);
    }

    /**
     * Slot 0, kept here because the superclass takes only slots 1 to 6.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PaymentStatusBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                android.view.View root) {
        // Seven slots: the root at 0 and six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private PaymentStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments are in superclass order; for example, payment_status from slot 4 is the fourth
        // view and is cast to a status view.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView) bindings[4]
                , (android.view.View) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
        );
        // The root must be assigned before its tag can be cleared on the next line.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 marks work as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True from construction onward until executeBindings resets the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero registered fields there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags completes the bind pass.
            this.dirtyFlags = 0;
        }
    }

}
