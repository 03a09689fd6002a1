/*
 * Binds a status card whose root is a CardView, mapping 23 ids to slots 1 to 23 of a 24-slot
 * array. The superclass receives all 24 views in its own parameter order. It takes the root too,
 * so the root needs no extra field here. dirtyFlags is the only per-instance state, guarded by the
 * instance lock in invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

public class OrderStatusCardBinding extends ProductCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id's slot is the index the private constructor casts. For example, eta at slot 3
     * becomes a text view passed second, and size_holder at slot 21 becomes a stepper view.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.arrow, 1);
        viewIds.put(app.R.id.cardImage, 2);
        viewIds.put(app.R.id.eta, 3);
        viewIds.put(app.R.id.faq, 4);
        viewIds.put(app.R.id.frag_order_status_img, 5);
        viewIds.put(app.R.id.frag_order_status_order_id, 6);
        viewIds.put(app.R.id.itemsText, 7);
        viewIds.put(app.R.id.logo, 8);
        viewIds.put(app.R.id.meal, 9);
        viewIds.put(app.R.id.mealLabel, 10);
        viewIds.put(app.R.id.message, 11);
        viewIds.put(app.R.id.orderLabel, 12);
        viewIds.put(app.R.id.orderNumber, 13);
        viewIds.put(app.R.id.orderStatusImage, 14);
        viewIds.put(app.R.id.orderStatusIndicator, 15);
        viewIds.put(app.R.id.orderStatusTitle, 16);
        viewIds.put(app.R.id.orderStatusView, 17);
        viewIds.put(app.R.id.orderSubTitle, 18);
        viewIds.put(app.R.id.orderType, 19);
        viewIds.put(app.R.id.shortLabel, 20);
        viewIds.put(app.R.id.size_holder, 21);
        viewIds.put(app.R.id.sub_label, 22);
        viewIds.put(app.R.id.iconTextView, 23);
    }

    /**
     * -1L sets every bit, so hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1L;

    public OrderStatusCardBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  android.view.View root) {
        // 24 is one past iconTextView's slot 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIds));
    }

    private OrderStatusCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the CardView root, is the fourth view argument and becomes cardView, which is
        // untagged below. The zero before the views declares no observed fields.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[23]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[20]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (com.elsavo.app.hpuikit.molecule.HPStepperView) bindings[21]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[19]
        );
        // Clears the mapping tag on the root, then registers this binding as the root's tag.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since the binding has nothing finer to track.
            dirtyFlags = 0x1L;
        }
        // Defers the bind pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is treated as accepted, but nothing is stored or bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing was registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work done on a bind pass.
            this.dirtyFlags = 0;
        }
    }

}
