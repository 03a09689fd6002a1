/*
 * Binds fragment_hp_semi_serviceable together with one included layout, whose binding it owns and
 * drives. sIncludes tells mapBindings that the view in slot 1 holds an include whose binding goes
 * in slot 2, and the three ids get slots 3 to 5. Invalidation, pending checks and rebinds are each
 * passed down to that inner binding after this binding's own dirty bit is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.binding.IncludedToolbarBinding;

/**
 * Binding for fragment_hp_semi_serviceable: no variables; the "no products found" state is the
 * include in slot 2, the texts and the list are found by id.
 */
public class NoProductsBinding extends FragmentHpTorneMexBinding {

    /**
     * 6 is the slot count, the same length later passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares that the view at slot 1 contains one include, view_hp_no_products_found. Its
        // binding is stored in slot 2 and inflated from the given layout resource.
        sIncludes.setIncludes(1, new String[]{"view_hp_no_products_found"}, new int[]{2},
                new int[]{R.layout.view_hp_no_products_found});
        // Numbering continues at 3, because slots 0 to 2 hold the root, the include's parent and
        // the included binding.
        sViewsWithIds.put(R.id.torneMexMsgTextHtv, 3);
        sViewsWithIds.put(R.id.torneMexHeaderTextHtv, 4);
        sViewsWithIds.put(R.id.torneMexProductsRv, 5);
    }

    private long mDirtyFlags = -1L;

    public NoProductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to HPRefreshView, and slot 2 holds a binding object rather
        // than a view.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (IncludedToolbarBinding) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Makes this binding the parent of the included one, so the inner binding's rebind
        // requests go through this one.
        setContainedBinding(this.viewHpNoProductsFound);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Dirties the included binding as well, so one rebind refreshes both.
        viewHpNoProductsFound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bit is checked first, and the included binding is asked only when
            // that bit is clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        synchronized (this) {
            return viewHpNoProductsFound.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, although nothing is stored.
        return true;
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
        // Runs the included binding's pending pass once this binding's flag is cleared.
        executeBindingsOn(viewHpNoProductsFound);
    }
}
