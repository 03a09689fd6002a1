/*
 * Binds a placeholder item layout made of spaces, an image, a text and an icon view, none with
 * binding expressions. The constructor maps eight slots, the root plus seven by id, and passes
 * them to the superclass in its parameter order rather than slot order. Rebinding only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemPlaceholderBinding extends SpaceLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Ids for slots 1 to 7; slot 0 is the root, passed up as the layout container whose tag is
     * cleared after the superclass call.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.top_space, 1);
        sViewsWithIds.put(app.R.id.imageView, 2);
        sViewsWithIds.put(app.R.id.spaceTwo, 3);
        sViewsWithIds.put(app.R.id.spaceOne, 4);
        sViewsWithIds.put(app.R.id.text, 5);
        sViewsWithIds.put(app.R.id.bottom_space, 6);
        sViewsWithIds.put(app.R.id.spaceThree, 7);
    }
    /**
     * All ones at creation and 0x1 after invalidateAll; any nonzero value makes hasPendingBindings
     * report true.
     */
    private long mDirtyFlags = -1L;

    public ItemPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[1]
            , (androidx.legacy.widget.Space) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (android.view.View) bindings[7]
            );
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, although no field receives the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass consists only of resetting the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
