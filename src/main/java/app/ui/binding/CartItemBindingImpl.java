/*
 * Binding for the cart item layout with no variables or expressions: mapBindings gathers six views
 * into an array, the private constructor hands slots 1 to 5 to CartItemBinding and keeps slot 0,
 * the root, in rootLayout2, and the dirty flag only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.melneren.ViewIds;

public class CartItemBindingImpl extends CartItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers tie ids to constructor arguments: cartTitleText is slot 4, cast to
        // HPIconTextView and passed as titleView, while cartIconImage is slot 2 and becomes
        // leftHiv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cartItemLayout, 1);
        sViewsWithIds.put(ViewIds.cartIconImage, 2);
        sViewsWithIds.put(ViewIds.cartBadgeImage, 3);
        sViewsWithIds.put(ViewIds.cartTitleText, 4);
        sViewsWithIds.put(ViewIds.cartPriceText, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;

    /**
     * -1 means dirty from creation; executeBindings resets it to 0, invalidateAll sets it to 1,
     * and hasPendingBindings only tests for nonzero.
     */
    private  long mDirtyFlags = -1L;
    public CartItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (HPIconTextView) bindings[4]
            , (HPImageView) bindings[2]
            , (HPIconTextView) bindings[5]
            , (HPImageView) bindings[3]
            );
        // The root is held only here because the superclass has no field for it; its plain tag is
        // cleared before setRootTag links this binding to root.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
