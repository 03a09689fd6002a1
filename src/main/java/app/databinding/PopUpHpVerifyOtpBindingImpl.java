/*
 * Turns the inflated OTP sheet layout into a binding that exposes eleven views by id and has no
 * variables to bind. The public constructor has mapBindings walk the view tree into a twelve-slot
 * array. The private constructor casts each slot into the order the superclass constructor takes,
 * then tags the root and marks the binding dirty. A single dirty flag, guarded by the instance
 * lock, is set by invalidateAll and cleared by executeBindings, which updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdara.app.R;

/**
 * Binds the OTP bottom sheet, which has no variables.
 */
public class PopUpHpVerifyOtpBindingImpl extends PopUpHpVerifyOtpBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_htv, 1);
        sViewsWithIds.put(R.id.close_hiv, 2);
        sViewsWithIds.put(R.id.description_htv, 3);
        sViewsWithIds.put(R.id.otp_htil, 4);
        sViewsWithIds.put(R.id.otp_hiet, 5);
        sViewsWithIds.put(R.id.otp_resend_hiet, 6);
        sViewsWithIds.put(R.id.otp_timer_hiet, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.cta_cl, 9);
        sViewsWithIds.put(R.id.cta_hitv, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public PopUpHpVerifyOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: the root in slot 0 plus the 11 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PopUpHpVerifyOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order: close_hiv
        // from slot 2 comes first and header_htv from slot 1 fifth. A view whose type does not
        // match its cast throws ClassCastException here.
        super(bindingComponent, root, 0,
            (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
            (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10],
            (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3],
            (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1],
            (com.elsavo.app.hpuikit.atom.HPEditText) bindings[5],
            (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[4],
            (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6],
            (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7],
            (android.widget.ProgressBar) bindings[11],
            (android.view.View) bindings[8]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no variables; any id and value are ignored and the call still returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, since there are no variables whose values
            // would reach a view.
            mDirtyFlags = 0;
        }
    }
}
