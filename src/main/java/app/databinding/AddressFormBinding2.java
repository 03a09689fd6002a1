/*
 * Binds the address form layout for a concrete subclass of CheckoutFormBinding3 that has no
 * variables and no bound expressions. During construction, mapBindings walks the root view and
 * fills a 39-slot array using the id-to-slot table built in the static block. The private
 * constructor passes 38 of those views to the parent in the parent's parameter order and keeps
 * slot 0 as the root. The dirty-flag methods share mDirtyFlags under the instance lock:
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the flag,
 * and hasPendingBindings reports whether a rebind is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class AddressFormBinding2 extends CheckoutFormBinding3 {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; the 38 entries take
     * slots 1 to 38 and leave slot 0 for the root view, which is why 39 is passed as the array
     * size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.addressFormImageView1, 1);
        sViewsWithIds.put(ViewIds.addressFormIconTextView2, 2);
        sViewsWithIds.put(ViewIds.addressFormIconTextView3, 3);
        sViewsWithIds.put(ViewIds.addressFormView4, 4);
        sViewsWithIds.put(ViewIds.addressFormConstraintLayout5, 5);
        sViewsWithIds.put(ViewIds.addressFormIconTextView6, 6);
        sViewsWithIds.put(ViewIds.addressFormImageView7, 7);
        sViewsWithIds.put(ViewIds.addressFormIconTextView8, 8);
        sViewsWithIds.put(ViewIds.addressFormIconTextView9, 9);
        sViewsWithIds.put(ViewIds.addressFormIconTextView10, 10);
        sViewsWithIds.put(ViewIds.addressFormIconTextView11, 11);
        sViewsWithIds.put(ViewIds.addressFormIconTextView12, 12);
        sViewsWithIds.put(ViewIds.addressFormIconTextView13, 13);
        sViewsWithIds.put(ViewIds.addressFormIconTextView14, 14);
        sViewsWithIds.put(ViewIds.addressFormView15, 15);
        sViewsWithIds.put(ViewIds.addressFormIconTextView16, 16);
        sViewsWithIds.put(ViewIds.addressFormTextInputLayout17, 17);
        sViewsWithIds.put(ViewIds.addressFormEditText18, 18);
        sViewsWithIds.put(ViewIds.addressFormIconTextView19, 19);
        sViewsWithIds.put(ViewIds.addressFormIconTextView20, 20);
        sViewsWithIds.put(ViewIds.addressFormIconTextView21, 21);
        sViewsWithIds.put(ViewIds.addressFormIconTextView22, 22);
        sViewsWithIds.put(ViewIds.addressFormTextInputLayout23, 23);
        sViewsWithIds.put(ViewIds.addressFormEditText24, 24);
        sViewsWithIds.put(ViewIds.addressFormImageView25, 25);
        sViewsWithIds.put(ViewIds.addressFormIconTextView26, 26);
        sViewsWithIds.put(ViewIds.addressFormIconTextView27, 27);
        sViewsWithIds.put(ViewIds.addressFormTextInputLayout28, 28);
        sViewsWithIds.put(ViewIds.addressFormEditText29, 29);
        sViewsWithIds.put(ViewIds.addressFormIconTextView30, 30);
        sViewsWithIds.put(ViewIds.addressFormIconTextView31, 31);
        sViewsWithIds.put(ViewIds.addressFormRecyclerView32, 32);
        sViewsWithIds.put(ViewIds.addressFormView33, 33);
        sViewsWithIds.put(ViewIds.addressFormConstraintLayout34, 34);
        sViewsWithIds.put(ViewIds.addressFormConstraintLayout35, 35);
        sViewsWithIds.put(ViewIds.addressFormIconTextView36, 36);
        sViewsWithIds.put(ViewIds.addressFormConstraintLayout37, 37);
        sViewsWithIds.put(ViewIds.addressFormIconTextView38, 38);
    }
    /**
     * The root ConstraintLayout taken from slot 0; it is kept so its tag can be cleared during
     * construction.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Delegates to the private constructor so that the bindings array is computed inside the
     * this(...) call, since no statement may come before it. The 39 must stay one more than the
     * highest slot in sViewsWithIds, or that view's slot would fall outside the array.
     */
    public AddressFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private AddressFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a mapped view by slot, and the argument order must match the parent
        // constructor's parameters. For example, the first argument is slot 26, which
        // sViewsWithIds fills from addressFormIconTextView26. A cast throws ClassCastException if
        // the view found for that id has another type, while a slot whose id was not found stays
        // null and is passed on as null.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[26]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[30]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[31]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (android.widget.EditText) bindings[29]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[38]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[25]
            , (android.widget.EditText) bindings[24]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[23]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (android.view.View) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
        // Clears the tag that mapBindings used to recognise the root, then setRootTag records this
        // binding on the root view so the binding can later be found from that view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first executeBindings is scheduled for later
        // rather than run during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is synchronized because executeBindings clears the same field under the same
        // lock.
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses. The field's initializer sets all
                // 64 bits, and this call narrows the value to 0x1: after construction
                // hasPendingBindings is true, and after executeBindings the value is 0 and it is
                // false.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the all-ones starting value, means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so resetting the flag is the whole pass;
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
