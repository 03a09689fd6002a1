/*
 * Binds a small layout, an icon-text view inside a ConstraintLayout, to RootItemBinding.
 * mapBindings fills three slots: the root at 0 and the two id-mapped views at 1 and 2. The
 * constructor passes the two views to the superclass before scheduling the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.res.ViewIds;

public class IconTextBindingImpl extends RootItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = null;
        // Two ids in slots 1 and 2, plus the root in slot 0, give the array size of 3.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.icon_text_layout, 1);
        sViewIdToIndex.put(ViewIds.icon_text_view, 2);
    }

    // views
    private final ConstraintLayout rootLayout5;
    private long dirtyFlags;

    public IconTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewIdToIndex));
    }

    private IconTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (HPIconTextView) bindings[2]
        );
        // The flag stays nonzero until executeBindings clears it.
        this.dirtyFlags = -1;
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, though this binding keeps no variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
        // Only resets the flag; nothing else is updated in the pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
