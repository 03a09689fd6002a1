/*
 * Binds the Lottie header layout onto SplashBinding with no variables or observed fields.
 * mapBindings fills three slots, which the private constructor passes to super as a
 * LottieAnimationView, an HPImageView and the root ConstraintLayout. The constructor then tags the
 * root and schedules the first rebind; afterwards only the dirty flag changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

public class LottieHeaderBindingImpl extends SplashBinding {

    // This layout has no included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps the ids of the bound views to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The order of the puts does not matter, because each value is the slot. header_image
        // lands in bindings[2] and lottie_animation in bindings[1], matching the argument casts.
        sViewsWithIds.put(ViewIds.header_image, 2);
        sViewsWithIds.put(ViewIds.lottie_animation, 1);

    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1;
    public LottieHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LottieHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // mediaContainer is the inherited field holding bindings[0], the root view.
        this.mediaContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The constructor calls this method, so every new instance starts with the flag at 1 and a
        // pending rebind.
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
