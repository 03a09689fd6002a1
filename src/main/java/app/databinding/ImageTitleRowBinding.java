/*
 * Binds a row whose root ConstraintLayout is slot 0 and whose image, title, subtitle and separator
 * views are found by id in slots 1 to 4. The four views go to the superclass and the root is kept
 * in this class. With no variables, the only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ImageTitleRowBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;

    private long dirtyFlags = -1L;


    static {
        includedLayouts = null;
        // Maps each view id to its slot in the five-entry array passed to mapBindings; slot 0 is
        // left for the root, which is located by tag rather than by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.itemImage, 1);
        viewsWithIds.put(ViewIds.itemTitle, 2);
        viewsWithIds.put(ViewIds.itemSubtitle, 3);
        viewsWithIds.put(ViewIds.itemSeparator, 4);
    }

    public ImageTitleRowBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ImageTitleRowBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order. The 0 reserves no
        // observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // This is the constructor parameter, which shadows the root field assigned two lines
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks the library to schedule executeBindings; with no expressions, that pass only resets
        // the flag.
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
