/*
 * Binding for an order summary layout with no variables or expressions: mapBindings collects four
 * views, with the root at slot 0 and three ids at slots 1 to 3. The private constructor passes
 * slots 1 to 3 to OrderSummaryBinding and keeps the root in rootLayout, and the dirty flag only
 * tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.melneren.ViewIds;

public class OrderSummaryBindingImpl extends OrderSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // summaryPrimaryText at slot 1 becomes the first view argument, summarySecondaryText at
        // slot 2 the second, and progressBar at slot 3 the third.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.summaryPrimaryText, 1);
        sViewsWithIds.put(ViewIds.summarySecondaryText, 2);
        sViewsWithIds.put(ViewIds.progressBar, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until executeBindings sets the flag to 0.
     */
    private  long mDirtyFlags = -1L;
    public OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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


    private OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HPIconTextView) bindings[1]
            , (HPIconTextView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        // The root is kept here because the super call takes only the three id-mapped views; its
        // plain tag is cleared before setRootTag links the binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
