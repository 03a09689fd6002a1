/*
 * Binds a tile layout by passing six id-mapped views to the superclass and keeping the root
 * ConstraintLayout, slot 0, in a field here. Construction maps the views into a 7-slot array,
 * casts them, untags the root, stores the binding on the root and schedules a bind. After that,
 * dirtyFlags is the only state that changes.
 */
package app.databinding;

public class ProductTileBinding extends TextBlockBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.chef, 1);
        viewIds.put(app.R.id.opt_out, 2);
        viewIds.put(app.R.id.optoutBtn, 3);
        viewIds.put(app.R.id.txtChefTitle, 4);
        viewIds.put(app.R.id.txtOptOut, 5);
        viewIds.put(app.R.id.headerHtv, 6);
    }

    /**
     * Holds slot 0, which no superclass parameter receives.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProductTileBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              android.view.View root) {
        // Seven slots: slot 0 is the root and slots 1 to 6 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ProductTileBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views go in superclass order; the first argument is txtOptOut from slot 5, and chef from
        // slot 1 is the only image view.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
        );
        // Assigned first so that the root's mapping tag can be cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, and the next line schedules the pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero value, including -1L, reports pending work.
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
        // No fields were registered, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A bind pass consists only of clearing the flags.
            this.dirtyFlags = 0;
        }
    }

}
