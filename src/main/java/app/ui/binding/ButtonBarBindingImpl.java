package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;

import app.melneren.ViewIds;

public class ButtonBarBindingImpl extends ButtonBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only ID, so the action button takes slot 1 and the root takes slot 0.
        sViewsWithIds.put(ViewIds.actionButton, 1);
    }

    /**
     * All bits are set, so a binding counts as pending from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = -1L;
    public ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the action button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets a nonzero flag before asking for a rebind, so hasPendingBindings is true
            // until executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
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


    private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (HPButton) bindings[1]
            );
        // Clears the layout tag on the root once mapping is done. setRootTag then records this
        // binding on root.
        this.slotContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
