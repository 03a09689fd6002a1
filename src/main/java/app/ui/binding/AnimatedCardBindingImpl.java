package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * This binding only locates views. There is nothing to evaluate, so each pass just clears the
 * dirty flags.
 */
public class AnimatedCardBindingImpl extends AnimatedCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included, so mapBindings only fills the root slot and the slots listed below.
        sIncludes = null;
        // The root uses slot 0 and ids use slots 1–12, giving the 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.card, 2);
        sViewsWithIds.put(ViewIds.badge, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
        sViewsWithIds.put(ViewIds.layoutHeader, 5);
        sViewsWithIds.put(ViewIds.icon, 6);
        sViewsWithIds.put(ViewIds.subtitle, 7);
        sViewsWithIds.put(ViewIds.caption, 8);
        // The cardTitle id fills slot 9, which the constructor passes as title1Htv.
        sViewsWithIds.put(ViewIds.cardTitle, 9);
        sViewsWithIds.put(ViewIds.price, 10);
        sViewsWithIds.put(ViewIds.animation, 11);
        sViewsWithIds.put(ViewIds.image, 12);
    }

    /**
     * -1 sets every bit, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public AnimatedCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AnimatedCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HPImageView) bindings[3]
                , (LottieAnimationView) bindings[11]
                , (HPTextView) bindings[10]
                , (HPImageView) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (HPTextView) bindings[9]
                , (HPImageView) bindings[6]
                , (NestedScrollView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (HPTextView) bindings[7]
                , (HPTextView) bindings[8]
                , (ConstraintLayout) bindings[0]
        );
        // The root's tag is cleared after mapBindings has used it to locate views.
        this.wrapperCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. Any nonzero value means a rebind is pending.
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
        // No variables exist in this layout; any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no expressions are bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
