/*
 * Connects the views of a payment item layout to the fields of its base binding. The id table
 * gives twenty views slots 1 to 20, mapBindings collects them with the root in slot 0, and the
 * private constructor casts each slot to the type the base constructor expects at that position.
 * With no variables and no observed fields, a rebind only clears the dirty flag.
 */
package app.databinding;

/**
 * Binds payment_item to PaymentItemBinding: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class PaymentItemBindingImpl extends PaymentItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers double as positions in the base constructor call: txtError at 1 arrives
        // first and paymentStatusHppsv at 20 arrives last. Inserting an id means renumbering every
        // later entry here and every cast below.
        sViewsWithIds.put(com.evdara.app.R.id.txtError, 1);
        sViewsWithIds.put(com.evdara.app.R.id.discount, 2);
        // The entry named id is an ordinary view id; it lands in slot 3 and is cast to
        // ConstraintLayout.
        sViewsWithIds.put(com.evdara.app.R.id.id, 3);
        sViewsWithIds.put(com.evdara.app.R.id.imageLayout, 4);
        sViewsWithIds.put(com.evdara.app.R.id.AtomConstraintTextView, 5);
        sViewsWithIds.put(com.evdara.app.R.id.container, 6);
        sViewsWithIds.put(com.evdara.app.R.id.innerContainer, 7);
        sViewsWithIds.put(com.evdara.app.R.id.AtomIconTextView, 8);
        sViewsWithIds.put(com.evdara.app.R.id.AtomTextView, 9);
        sViewsWithIds.put(com.evdara.app.R.id.newMainContainer, 10);
        sViewsWithIds.put(com.evdara.app.R.id.orderDetail, 11);
        sViewsWithIds.put(com.evdara.app.R.id.orderDetail2, 12);
        sViewsWithIds.put(com.evdara.app.R.id.summaryItemTitle, 13);
        sViewsWithIds.put(com.evdara.app.R.id.deliveryHiv, 14);
        sViewsWithIds.put(com.evdara.app.R.id.deliveryItemsHtv, 15);
        sViewsWithIds.put(com.evdara.app.R.id.headerDeliverySlotHtv, 16);
        sViewsWithIds.put(com.evdara.app.R.id.headerHtv, 17);
        sViewsWithIds.put(com.evdara.app.R.id.orderIdHtv, 18);
        sViewsWithIds.put(com.evdara.app.R.id.orderOtpHitv, 19);
        sViewsWithIds.put(com.evdara.app.R.id.paymentStatusHppsv, 20);
    }

    private long mDirtyFlags = -1;

    public PaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Twenty-one slots: the root plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private PaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the real view class in the layout. For example, slot 9
        // (AtomTextView) and slot 20 (paymentStatusHppsv) both become ZaltaVanStatusView, and a
        // mismatch throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView) bindings[9]
            , (com.elsavo.app.hpuikit.organism.HPImageItemsView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView) bindings[20]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and schedules the first executeBindings, so hasPendingBindings reports
        // true until that runs.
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
        // There are no variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
