/*
 * Binds the views of an inflated form layout to superclass fields through an 8-slot array from
 * mapBindings, where viewIds places six views by id and slot 0 comes from the root's tag. No data
 * flows through the binding. Its only state is dirtyFlags, which invalidateAll, hasPendingBindings
 * and executeBindings read or write under the instance lock.
 */
package app.databinding;

public class InputFieldBinding extends LoginFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here are the indexes the private constructor casts; for example, myEditText at
     * slot 2 is cast to a TextInputLayout.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.editLabel, 1);
        viewIds.put(app.R.id.myEditText, 2);
        viewIds.put(app.R.id.editInput, 3);
        viewIds.put(app.R.id.commentEt, 5);
        viewIds.put(app.R.id.commentHeaderTv, 6);
        viewIds.put(app.R.id.commentInputLayout, 7);
    }

    /**
     * Starts at -1L, so the binding reads as pending even before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public InputFieldBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             android.view.View root) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private InputFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[7]
        );
        // Clears the root's mapping tag before setRootTag attaches this binding to the root.
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Once this is nonzero, hasPendingBindings returns true until executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole bind pass.
            this.dirtyFlags = 0;
        }
    }

}
