/*
 * Binds a ConstraintLayout holding a label text and a label icon, found by id and passed to
 * ImageTextBinding2, with the root kept in a final field. The constructor maps three slots, clears
 * the root's tag, records this binding on the root and invalidates. mDirtyFlags, guarded by the
 * instance lock, is the only state the methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.ViewIds;

public class ImageLabelBinding extends ImageTextBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Two ids map to slots 1 and 2. Slot 0 holds the root, giving 3 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.labelText, 1);
        sViewsWithIds.put(ViewIds.labelIcon, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts at -1, becomes 1 in the constructor through invalidateAll, and becomes 0 after each
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ImageLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon in slot 2 is passed before the text in slot 1, matching the base constructor's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
                // views
                , (HPImageView) bindings[2], (HPTextView) bindings[1]
        );
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        this.mRootView = root_;
        // Removes the mapping tag from the root before the binding itself is stored on the view.
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, and again after any
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
