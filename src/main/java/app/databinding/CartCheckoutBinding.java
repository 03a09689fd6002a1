/*
 * Maps a checkout layout into a 12-slot array and passes the slots to CheckoutBinding2: the root
 * in slot 0, the included layout's own binding in slot 1 and ten id-tagged views in slots 2 to 11.
 * The included binding is registered as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to it after handling this binding's own
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.melneren.ViewIds;
import app.modal.LayoutIds;
import app.ui.binding.TitleBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView;

/**
 * Binding for activity_hp_checkout_delivery_details: no variables. The root is slot 0, the
 * included view_hp_no_cart_items_found (the footer) slot 1, and ten views by id slots 2 to 11.
 */
public class CartCheckoutBinding extends CheckoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 12 matches the slot count given to mapBindings. setIncludes(0, ...) marks the
        // root in slot 0 as holding an include of view_hp_no_cart_items_found, with layout id
        // LayoutIds.G, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"view_hp_no_cart_items_found"},
                new int[]{1},
                new int[]{LayoutIds.G});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 must line up with the casts in the private constructor, which passes them
        // in slot order with slot 1 last.
        sViewsWithIds.put(ViewIds.logo_image, 2);
        sViewsWithIds.put(ViewIds.item_list, 3);
        sViewsWithIds.put(ViewIds.delivery_details, 4);
        sViewsWithIds.put(ViewIds.title_text, 5);
        sViewsWithIds.put(ViewIds.separator, 6);
        sViewsWithIds.put(ViewIds.banner_image, 7);
        sViewsWithIds.put(ViewIds.rating_text, 8);
        sViewsWithIds.put(ViewIds.rating_layout, 9);
        sViewsWithIds.put(ViewIds.divider, 10);
        sViewsWithIds.put(ViewIds.icon_text, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CartCheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping puts the included layout's binding, not a view, in slot 1, which is why the
        // constructor casts it to TitleBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CartCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HPImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (HPCartCheckoutDeliveryDetailsView) bindings[4]
                , (HPTextView) bindings[5]
                , (View) bindings[6]
                , (HPImageView) bindings[7]
                , (HPIconTextView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[10]
                , (HPIconTextView) bindings[11]
                , (TitleBinding) bindings[1]
        );
        // The root must be a ConstraintLayout, or this cast throws.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The footer rebinds with this binding.
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding pending. Invalidating the footer as well makes
            // a full rebind reach the included layout too.
            mDirtyFlags = 0x2L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so pending work in the footer counts even when this
        // binding's own flag is clear.
        return footerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observable data used by the included layout follows the same lifecycle
        // owner.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 watches the footer binding; nothing here depends on it.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings within this pass.
        executeBindingsOn(footerBinding);
    }
}
