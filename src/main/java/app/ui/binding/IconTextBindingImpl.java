/*
 * Binds a two-view layout onto TagBinding without variables. mapBindings fills three slots: slot 1
 * goes to super as an HPIconTextView and slot 2 as an HPTextView, while the root at slot 0 is kept
 * privately as rootLayout. A dirty flag guarded by the instance lock is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

public class IconTextBindingImpl extends TagBinding {

    // This layout has no included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps the ids of the bound views to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.icon_text, 1);
        // The id put at 2 becomes the HPTextView argument, so its view must be an HPTextView or
        // the cast in the constructor throws.
        sViewsWithIds.put(app.R.id.iconText, 2);

    }
    /**
     * The root ConstraintLayout from bindings[0]. The super call takes no handle for it, so the
     * constructor clears the tag on this field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1;
    public IconTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
