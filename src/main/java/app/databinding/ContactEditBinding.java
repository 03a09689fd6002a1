/*
 * Binds a 36-slot form layout that nests one included form binding in slot 2, inside the container
 * view in slot 1. The constructor casts the mapped views for the superclass, clears the tags on
 * the chip group and the root, registers the child binding and invalidates. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the child, so the
 * nested form rebinds with its parent. The parent keeps no variables and only one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContactEditBinding extends AddressFormBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Lists slots 3 to 35. Slot 0 is the root, slot 1 the view that holds the include and slot 2
     * the included binding, so none of these three is keyed by id here.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        // 36 equals the slot count given to mapBindings, so the include table and the binding
        // array share indexes.
        includes = new ViewDataBinding.IncludedLayouts(36);
        // the contact layout is included at binding index 2 inside the view at index 1
        includes.setIncludes(1, new String[] {"layout_outlet_item_contact_edit"}, new int[] {2}, new int[] {resources.LayoutIds.layout_outlet_item_contact_edit});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.toolbar, 3);
        viewsWithIds.put(resources.ViewIds.backIcon, 4);
        viewsWithIds.put(resources.ViewIds.toolbarTitle, 5);
        viewsWithIds.put(resources.ViewIds.headerDivider, 6);
        viewsWithIds.put(resources.ViewIds.scrollView, 7);
        viewsWithIds.put(resources.ViewIds.formLayout, 8);
        viewsWithIds.put(resources.ViewIds.firstInputLayout, 9);
        viewsWithIds.put(resources.ViewIds.firstInput, 10);
        viewsWithIds.put(resources.ViewIds.firstInputLabel, 11);
        viewsWithIds.put(resources.ViewIds.firstInputHelper, 12);
        viewsWithIds.put(resources.ViewIds.firstInputIcon, 13);
        viewsWithIds.put(resources.ViewIds.firstChip, 14);
        viewsWithIds.put(resources.ViewIds.secondChip, 15);
        viewsWithIds.put(resources.ViewIds.thirdChip, 16);
        viewsWithIds.put(resources.ViewIds.secondInputLayout, 17);
        viewsWithIds.put(resources.ViewIds.secondInput, 18);
        viewsWithIds.put(resources.ViewIds.secondInputLabel, 19);
        viewsWithIds.put(resources.ViewIds.secondInputHelper, 20);
        viewsWithIds.put(resources.ViewIds.firstOption, 21);
        viewsWithIds.put(resources.ViewIds.secondOption, 22);
        viewsWithIds.put(resources.ViewIds.thirdOption, 23);
        viewsWithIds.put(resources.ViewIds.thirdInputLayout, 24);
        viewsWithIds.put(resources.ViewIds.thirdInput, 25);
        viewsWithIds.put(resources.ViewIds.thirdInputLabel, 26);
        viewsWithIds.put(resources.ViewIds.fourthInputLayout, 27);
        viewsWithIds.put(resources.ViewIds.fourthInput, 28);
        viewsWithIds.put(resources.ViewIds.fourthInputLabel, 29);
        viewsWithIds.put(resources.ViewIds.fifthInputLayout, 30);
        viewsWithIds.put(resources.ViewIds.fifthInput, 31);
        viewsWithIds.put(resources.ViewIds.fifthInputLabel, 32);
        viewsWithIds.put(resources.ViewIds.sectionDivider, 33);
        viewsWithIds.put(resources.ViewIds.footerLayout, 34);
        viewsWithIds.put(resources.ViewIds.footerButton, 35);
    }

    /**
     * -1L has every bit set, so the binding is pending from creation until executeBindings sets it
     * to 0.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The included form's binding. It receives every invalidate, pending check, lifecycle owner
     * and execute call this binding gets.
     */
    private final InputFormBinding contactEditBinding;

    public ContactEditBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 36 entries: slot 0 for the root, 1 for the include container, 2 for the included
        // binding, and 3 to 35 for the mapped views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 36, includes, viewsWithIds));
    }
    private ContactEditBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 32 is
        // passed first and slot 21 last, so each cast has to match the parameter at that position.
        super(_bindingComponent, _root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[30]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[35]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[33]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[23]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            );
        // Clears the tag of chipGroup, a view field held by the superclass, the same way the root
        // layout's tag is cleared next.
        this.chipGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactEditBinding = (InputFormBinding) bindings[2];
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.contactEditBinding);
        setRootTag(_root);
        // Must follow the assignment of contactEditBinding, because invalidateAll calls into it
        // and would throw NullPointerException if the field were still unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated before the parent requests a rebind, so one executeBindings
        // pass covers both.
        contactEditBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the parent's flag is 0; a dirty child alone still makes this binding
        // report pending work.
        if (contactEditBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing them, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner, null included, to the superclass and then to the included binding,
        // so both share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        contactEditBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The parent's flag is cleared before the child's pending bindings run, so nothing for the
        // parent is left marked during the child's pass.
        executeBindingsOn(contactEditBinding);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a handled change, so field changes do not dirty this binding.
        return false;
    }
}
