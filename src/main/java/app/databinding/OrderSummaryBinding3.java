/*
 * Binds a toolbar layout that has ten views found by id and no variables. The static table gives
 * each view id an array slot, mapBindings fills an eleven-slot array with the root in slot 0, and
 * the private constructor casts slots 1 to 10 into the public fields. It then tags the root and
 * requests the first rebind. The inflate factory goes through ViewDataBinding so the inflated root
 * is matched with its binding, and executeBindings only clears the dirty flag because there is
 * nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.evdara.app.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding for view_hp_toolbar (HPToolbarView's items): no variables.
 */
public class OrderSummaryBinding3 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor: logoHiv is put at 2, so
     * bindings[2] is cast to HPImageView and stored in logoHiv.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backHiv, 1);
        sViewsWithIds.put(R.id.logoHiv, 2);
        sViewsWithIds.put(R.id.titleHitv, 3);
        sViewsWithIds.put(R.id.searchHiv, 4);
        sViewsWithIds.put(R.id.notificationCl, 5);
        sViewsWithIds.put(R.id.notificationHtv, 6);
        sViewsWithIds.put(R.id.cartCl, 7);
        sViewsWithIds.put(R.id.cartHiv, 8);
        sViewsWithIds.put(R.id.cartStv, 9);
        sViewsWithIds.put(R.id.drawerHiv, 10);
    }

    public final HPImageView backHiv;
    public final HPImageView logoHiv;
    public final HPIconTextView titleHitv;
    public final HPImageView searchHiv;
    public final ConstraintLayout notificationCl;
    public final HPTextView notificationHtv;
    public final ConstraintLayout cartCl;
    public final HPImageView cartHiv;
    public final SushiTextView cartStv;
    public final HPImageView drawerHiv;

    private long mDirtyFlags = -1L;

    public OrderSummaryBinding3(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the root slot plus the ten id entries, so it must cover the highest slot,
        // 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backHiv = (HPImageView) bindings[1];
        this.logoHiv = (HPImageView) bindings[2];
        this.titleHitv = (HPIconTextView) bindings[3];
        this.searchHiv = (HPImageView) bindings[4];
        this.notificationCl = (ConstraintLayout) bindings[5];
        this.notificationHtv = (HPTextView) bindings[6];
        this.cartCl = (ConstraintLayout) bindings[7];
        this.cartHiv = (HPImageView) bindings[8];
        this.cartStv = (SushiTextView) bindings[9];
        this.drawerHiv = (HPImageView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OrderSummaryBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component; the result is whatever binding the data binding
        // library creates for view_hp_toolbar, cast to this type.
        return ViewDataBinding.<OrderSummaryBinding3>inflateInternal(inflater, R.layout.view_hp_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
