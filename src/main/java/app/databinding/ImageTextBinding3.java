/*
 * Binds a ConstraintLayout holding an icon and a title text, found by id and passed to
 * ImageTextItemBinding. The root is kept locally. Construction runs mapBindings over three slots,
 * casts them, tags the root and invalidates. A lock-guarded dirty flag links invalidateAll,
 * executeBindings and hasPendingBindings. No variables or observed fields exist, so a pass only
 * clears that flag.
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

public class ImageTextBinding3 extends ImageTextItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Icon and title ids take slots 1 and 2. With the root at 0, mapBindings needs 3 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.itemIcon, 1);
        sViewsWithIds.put(ViewIds.titleText, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Non-zero means a pass is owed. It begins at -1 and is set to 1 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ImageTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order and the argument order match: the icon in slot 1 is passed first,
        // then the title in slot 2.
        super(bindingComponent, root, 0
                // views
                , (HPImageView) bindings[1], (HPTextView) bindings[2]
        );
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        this.mRootView = root_;
        // Clears the root's mapping tag so that setRootTag can put this binding on it.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag under the lock, then asks the base class to schedule a pass, which
     * executeBindings completes by clearing the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
}
