/*
 * Maps forty-three views of a checkout summary layout by id into slots 1 to 43 and passes them,
 * cast by slot, to CheckoutSummaryBinding's constructor, with the root in slot 0. There are no
 * variables or observed fields, so the only state is the dirty flag. Construction and
 * invalidateAll set it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

/**
 * Binds checkout_summary to CheckoutSummaryBinding: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class CheckoutSummaryBindingImpl extends CheckoutSummaryBinding {

    /**
     * No included layouts, so every slot holds a view rather than a nested binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry ties an id to the slot whose cast in the private constructor must fit that
        // view's type. The values run from 1 to 43 without gaps, one per id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.commonB1H, 1);
        // Slot 2 is the LinearLayoutCompat named rootLayout, not the binding's root, which is slot
        // 0.
        sViewsWithIds.put(com.evdara.app.R.id.rootLayout, 2);
        sViewsWithIds.put(com.evdara.app.R.id.commonH2out, 3);
        sViewsWithIds.put(com.evdara.app.R.id.iconBack, 4);
        sViewsWithIds.put(com.evdara.app.R.id.commonH, 5);
        sViewsWithIds.put(com.evdara.app.R.id.commonH4, 6);
        // Slots 7 and 38 are the two AppCompatCheckBox views; they share a type, so swapping their
        // ids would compile and swap the fields.
        sViewsWithIds.put(com.evdara.app.R.id.checkbox, 7);
        sViewsWithIds.put(com.evdara.app.R.id.iconCart, 8);
        sViewsWithIds.put(com.evdara.app.R.id.iconSearch, 9);
        sViewsWithIds.put(com.evdara.app.R.id.headerLayout, 10);
        sViewsWithIds.put(com.evdara.app.R.id.commonH3, 11);
        sViewsWithIds.put(com.evdara.app.R.id.commonH3out, 12);
        sViewsWithIds.put(com.evdara.app.R.id.iconFilter, 13);
        // Slot 14 is cast to a plain View, so any view type carrying this id passes that cast.
        sViewsWithIds.put(com.evdara.app.R.id.commonH5, 14);
        sViewsWithIds.put(com.evdara.app.R.id.commonH6, 15);
        // Slot 16 is the second LinearLayoutCompat, after slot 2.
        sViewsWithIds.put(com.evdara.app.R.id.footerLayout, 16);
        sViewsWithIds.put(com.evdara.app.R.id.iconMenu, 17);
        sViewsWithIds.put(com.evdara.app.R.id.iconHelp, 18);
        sViewsWithIds.put(com.evdara.app.R.id.iconInfo, 19);
        sViewsWithIds.put(com.evdara.app.R.id.iconEdit, 20);
        sViewsWithIds.put(com.evdara.app.R.id.iconDelete, 21);
        sViewsWithIds.put(com.evdara.app.R.id.iconAdd, 22);
        sViewsWithIds.put(com.evdara.app.R.id.commonP2out, 23);
        sViewsWithIds.put(com.evdara.app.R.id.iconRemove, 24);
        sViewsWithIds.put(com.evdara.app.R.id.iconSave, 25);
        sViewsWithIds.put(com.evdara.app.R.id.iconClose, 26);
        sViewsWithIds.put(com.evdara.app.R.id.iconRefresh, 27);
        sViewsWithIds.put(com.evdara.app.R.id.iconLink, 28);
        sViewsWithIds.put(com.evdara.app.R.id.iconPhone, 29);
        sViewsWithIds.put(com.evdara.app.R.id.iconMail, 30);
        sViewsWithIds.put(com.evdara.app.R.id.iconLock, 31);
        sViewsWithIds.put(com.evdara.app.R.id.iconUser, 32);
        sViewsWithIds.put(com.evdara.app.R.id.iconStar, 33);
        sViewsWithIds.put(com.evdara.app.R.id.iconHeart, 34);
        sViewsWithIds.put(com.evdara.app.R.id.iconGift, 35);
        sViewsWithIds.put(com.evdara.app.R.id.contentCl, 36);
        sViewsWithIds.put(com.evdara.app.R.id.paymentCl, 37);
        sViewsWithIds.put(com.evdara.app.R.id.payableAmountHcb, 38);
        sViewsWithIds.put(com.evdara.app.R.id.ticketCl, 39);
        sViewsWithIds.put(com.evdara.app.R.id.title12Hitv, 40);
        sViewsWithIds.put(com.evdara.app.R.id.title13Hitv, 41);
        sViewsWithIds.put(com.evdara.app.R.id.title16Hitv, 42);
        // 43 is the highest slot, so the array needs 44 entries.
        sViewsWithIds.put(com.evdara.app.R.id.title17Hitv, 43);
    }

    /**
     * -1 sets every bit, so pending bindings are reported from the first moment; invalidateAll
     * then narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1;

    public CheckoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 44 is the root plus forty-three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private CheckoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0, then forty-three views in slot order. Most are HPIconTextViews and
        // ConstraintLayouts, so a slot mix-up within either group still compiles and wires the
        // wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[24]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[26]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[28]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[29]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[30]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[31]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[32]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[33]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[34]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[40]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[41]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[42]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[43]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Attaches this binding to the root once its tag has been cleared.
        setRootTag(root);
        // Marks the binding dirty and posts a bind pass; nothing is bound synchronously here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later instead of in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write of the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variable exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing can trigger a rebind through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work a bind pass does; no view receives a value from
            // this binding.
            mDirtyFlags = 0;
        }
    }
}
