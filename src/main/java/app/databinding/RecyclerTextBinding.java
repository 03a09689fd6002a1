/*
 * Binds a ConstraintLayout section with an icon, a title, an action and a RecyclerView for the
 * ImageListBinding superclass, with no variables or expressions. mapBindings fills five slots. The
 * constructor passes slots 1 to 4 upward and keeps the root, then tags the root and schedules a
 * first rebind that only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTextBinding extends ImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow the order of the entries here; slot 0 is the root, hence the size 5
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.sectionIcon, 1);
        sViewsWithIds.put(app.ui.ViewIds.sectionTitle, 2);
        sViewsWithIds.put(app.ui.ViewIds.sectionAction, 3);
        sViewsWithIds.put(app.ui.ViewIds.sectionRecycler, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    private RecyclerTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass receives slot 4 (the RecyclerView) first, then slots 2, 1 and 3. Its
        // parameter order, not the slot order, decides which view goes where.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public RecyclerTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Returns true whenever mDirtyFlags is nonzero; there are no child bindings to consult.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
