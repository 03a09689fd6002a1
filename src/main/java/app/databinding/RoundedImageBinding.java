/*
 * Binds a ConstraintLayout containing a rounded image view and a second image view, both found by
 * id and passed to RoundedImageBindingBase. The root is kept in a final field. The constructor
 * maps three slots, clears the root tag, records the binding on the root and schedules a first
 * pass. A single dirty flag, read and written under the instance lock, is the state the methods
 * share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import res.ViewIds;

public class RoundedImageBinding extends RoundedImageBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * The two ids come from ViewIds and app.R.id and map to slots 1 and 2, after the root in slot
     * 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.roundedImage, 1);
        sViewsWithIds.put(app.R.id.image, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Set to 1 by invalidateAll during construction and to 0 by each pass.
     */
    private long mDirtyFlags = -1L;

    public RoundedImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoundedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an HPRoundedImageView and slot 2 an HPImageView, otherwise these casts
        // throw ClassCastException.
        super(bindingComponent, root, 0
                // views
                , (HPRoundedImageView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
        );
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        this.mRootView = root_;
        // Clears the mapping tag on the root before setRootTag stores this binding there.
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
        // Locked so the read sees the latest write from executeBindings or invalidateAll.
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
        // Always reports success, because nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
