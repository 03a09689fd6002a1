/*
 * Binds a 4-slot layout: slots 1 to 3 are passed to the superclass as an image, a text view and a
 * list, and slot 0 is kept as the root. A single dirty flag records pending rebinds, and there are
 * no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageListBinding3 extends ItemImageListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns the three ids to slots 1 to 3; slot 0 is not listed and is cast to the root layout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.backIcon, 1);
        viewsWithIds.put(resources.ViewIds.headerTitle, 2);
        viewsWithIds.put(resources.ViewIds.itemList, 3);
    }

    /**
     * -1L means every bit is set, so a rebind stays pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageListBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 4 is one past the highest slot (3).
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includes, viewsWithIds));
    }
    private ImageListBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Placed after every field is assigned, because it requests a rebind of this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written only under synchronized(this), so the pending state is seen consistently
                // across threads.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to set, so every call returns true and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag to 0 ends the pending state that invalidateAll started.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change causes a rebind.
        return false;
    }
}
