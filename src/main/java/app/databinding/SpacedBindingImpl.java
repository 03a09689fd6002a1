/*
 * Binds a layout of two divider views, an HPIconTextView and a Space inside a root
 * ConstraintLayout, with no bound expressions. Construction maps the view tree into a five-slot
 * array, passes the root and four views to IconTextContainerBinding, clears the root's tag and
 * calls invalidateAll. The dirty flag, guarded by this object's lock, then tells
 * hasPendingBindings whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class SpacedBindingImpl extends IconTextContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.firstDivider, 1);
        sViewsWithIds.put(ViewIds.iconText, 2);
        sViewsWithIds.put(ViewIds.secondDivider, 3);
        // Slots 1 to 4 go to the ids and slot 0 to the root, hence the array size of 5.
        sViewsWithIds.put(ViewIds.spacer, 4);
    }


    public SpacedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpacedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the slots in the order 3, 4, 0, 2, 1: secondDivider, spacer, root,
        // iconText, then firstDivider.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.Space) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // No separate root field is kept here; the inherited rootLayout is used to clear the
        // root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0, since there are no values to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
