/*
 * Binds a layout whose root is a ConstraintLayout and which exposes no other view. mapBindings
 * fills a one-slot array with the root, and the private constructor takes it from slot 0, tags the
 * root with this binding and marks the binding dirty. executeBindings later only clears that flag,
 * since nothing is written to views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBindingImpl extends ContainerBinding {

    /**
     * Both this and sViewsWithIds stay null, so no included layout or id-mapped view is looked
     * for; only the tagged root fills the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ContainerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 1 is the array length, holding slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag mapBindings read to find the root. setRootTag then links root to
        // this binding so DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because hasPendingBindings treats any non-zero value as
            // pending.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and value, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This only clears the flag, so hasPendingBindings returns false after the first pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        // Static initializers run before any constructor, so both fields are set by the time the
        // public constructor reads them, although this block sits at the end.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
