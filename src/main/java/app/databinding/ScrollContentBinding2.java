/*
 * Wraps a NestedScrollView root with a RecyclerView, an HPImageView and an HPIconTextView in
 * ImageRecyclerBinding. mapBindings returns four slots: the root at 0 and the three views at 1 to
 * 3 as viewIdMap places them. The root is kept in a local field, and its tag is the only thing
 * touched. No variables or field observers exist, so a rebind pass just resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.ViewIds;

public class ScrollContentBinding2 extends ImageRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Indexes 1 to 3 must stay unique and below the 4 passed to mapBindings.
        viewIdMap.put(ViewIds.Zg, 1);
        viewIdMap.put(ViewIds.N5, 2);
        viewIdMap.put(ViewIds.In, 3);
    }

    private final NestedScrollView scrollView;

    // field value is dirty
    private long dirtyFlags = -1L;

    public ScrollContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ScrollContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is image, list, then icon text, which takes slots 2, 1 and 3.
        super(bindingComponent, root, 0, (HPImageView) bindings[2], (RecyclerView) bindings[1], (HPIconTextView) bindings[3]);
        scrollView = (NestedScrollView) bindings[0];
        // Clears the inflation marker tag on the root before setRootTag stores this binding on it.
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the single dirty bit; it stays set until executeBindings runs.
            dirtyFlags = 1L;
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
        // Stores nothing; true comes back for every id and value.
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
