/*
 * Binds a layout made of a single RadioButton, which is both the root and the only view passed to
 * the superclass. The views are mapped into a one-slot array, the root is untagged, and the
 * binding is stored on the root. Binding does nothing beyond tracking and clearing dirtyFlags.
 */
package app.databinding;

public class RadioItemBinding2 extends RadioItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is needed, because the only slot, 0, is found by the root's binding tag.
     */
    private static final android.util.SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    public RadioItemBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                             android.view.View root) {
        // One slot holds the root RadioButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private RadioItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[0]
        );
        // radioButton is slot 0; its mapping tag is cleared before setRootTag claims the root.
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 0 so that hasPendingBindings returns true until executeBindings runs.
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
        // Any id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire bind pass.
            this.dirtyFlags = 0;
        }
    }

}
