/*
 * Binds a list layout with a title, a subtitle, a RecyclerView and two further text views under a
 * ConstraintLayout root kept in this class. mapBindings collects 6 slots; slots 1 to 5 go to the
 * superclass and slot 0 becomes the root. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

public class TextListBinding2 extends RecyclerTextBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 1 to 5; for example, listRecyclerView in slot 3 is the first argument
     * passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listTitleText, 1);
        sViewsWithIds.put(R.id.listSubtitleText, 2);
        sViewsWithIds.put(R.id.listRecyclerView, 3);
        sViewsWithIds.put(app.R.id.tvClear, 4);
        sViewsWithIds.put(app.R.id.tvHeading, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public TextListBinding2(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 6, sIncludes, sViewsWithIds));
    }

    private TextListBinding2(DataBindingComponent rootting, View root, Object[] bindings) {
        // The order follows the superclass parameters: recycler (3), subtitle (2), title (1), then
        // slots 4 and 5; changing it would swap same-typed text views without any error.
        super(rootting, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll is called last so the root field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Field initialization has already set every bit; this narrows the flag to 0x1, which
            // still counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        // Clearing the flag is the whole pass, since no view values are written here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
