/*
 * Binds a checkout form layout but no data to it. The public constructor asks the data binding
 * library to collect the root view and 27 id-bearing views into a 28-slot array. The private
 * constructor then casts those slots and hands them to the superclass fields. The only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears. Construction runs in a fixed
 * order: views are mapped first, tags are fixed next, and the closing invalidateAll schedules the
 * first pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckoutFormBinding2 extends CheckoutFormBinding {

    /**
     * Null, so mapBindings builds no nested child bindings for this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The ids fill slots 1 through 27,
     * leaving slot 0 for the root layout that the private constructor reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout3;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending before invalidateAll runs.
     * After that, this class only writes 1 (dirty) or 0 (clean).
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.languageOne, 1);
        sViewsWithIds.put(app.res.ViewIds.languageOneContainer, 2);
        sViewsWithIds.put(app.res.ViewIds.languageTwo, 3);
        sViewsWithIds.put(app.res.ViewIds.onlyLanguage, 4);
        sViewsWithIds.put(app.res.ViewIds.onlyLanguageContainer, 5);
        sViewsWithIds.put(app.res.ViewIds.addContainer, 6);
        sViewsWithIds.put(app.res.ViewIds.addLine4, 7);
        sViewsWithIds.put(app.res.ViewIds.addLine4Container, 8);
        sViewsWithIds.put(app.res.ViewIds.addLine4Only, 9);
        sViewsWithIds.put(app.res.ViewIds.addLine3, 10);
        sViewsWithIds.put(app.res.ViewIds.addLine3Container, 11);
        sViewsWithIds.put(app.res.ViewIds.addLine3Only, 12);
        sViewsWithIds.put(app.res.ViewIds.addLine2, 13);
        sViewsWithIds.put(app.res.ViewIds.addLine2Container, 14);
        sViewsWithIds.put(app.res.ViewIds.addLine2Only, 15);
        sViewsWithIds.put(app.res.ViewIds.cityName, 16);
        sViewsWithIds.put(app.res.ViewIds.cityNameContainer, 17);
        sViewsWithIds.put(app.res.ViewIds.pinCode, 18);
        sViewsWithIds.put(app.res.ViewIds.proceed, 19);
        sViewsWithIds.put(app.res.ViewIds.proceedContainer, 20);
        sViewsWithIds.put(app.res.ViewIds.proceedOnly, 21);
        sViewsWithIds.put(app.res.ViewIds.mainContentContainer, 22);
        sViewsWithIds.put(app.res.ViewIds.bg, 23);
        sViewsWithIds.put(app.res.ViewIds.location, 24);
        sViewsWithIds.put(app.res.ViewIds.locationIcon, 25);
        sViewsWithIds.put(app.res.ViewIds.deliveryLine1, 26);
        sViewsWithIds.put(app.res.ViewIds.deliveryLine2, 27);
    }
    public CheckoutFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is the array length: the root plus the 27 mapped ids. An id given a slot of 28 or
        // more in sViewsWithIds would fall outside the array unless this count grows.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings and invalidateAll take. No
        // view is written, because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind is called, so the pass that
                // requestRebind schedules finds the binding dirty.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so no observable is registered and no change
        // notification can trigger a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, and stores nothing.
        return true;
    }
    private CheckoutFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order. For example, proceed is
        // mapped to slot 19, and bindings[19] is the eighteenth view argument, cast to a text
        // input layout. Each cast throws ClassCastException at inflation if the layout's view at
        // that id has another type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[19]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
        );
        // Slot 0 holds the root view, which stays private here instead of going to the superclass.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root view carried so mapBindings could locate it.
        this.rootLayout3.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Runs only after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

}
