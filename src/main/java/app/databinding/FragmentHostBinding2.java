/*
 * Holds the fragment container view from slot 0 of a one-slot bindings array and has no variables
 * or bound expressions. The constructor maps the view, passes it to the superclass, tags the root
 * and marks itself dirty. hasPendingBindings is true from an invalidateAll call until the next
 * executeBindings, which only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHostBinding2 extends FragmentHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 1 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1L;


    static {
        {
            includedLayouts = null;
        }
        {
            viewsWithIds = null;
        }
    }

    public FragmentHostBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id table, only slot 0 of the single-slot array is
        // filled, from the view located by tag.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private FragmentHostBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
        // Clears the view's plain tag once it has been located; setRootTag keeps the binding under
        // a separate keyed tag.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
