/*
 * Concrete binding for product_card. mapBindings fills an eleven-slot array, with the root
 * CardView in slot 0 and ten views with ids in slots 1–10. The private constructor casts them into
 * ProductCardBinding2's positional parameters, which also fill the alias fields. After super
 * returns it clears the root's marker tag, records this binding on the root and schedules the
 * first rebind. No variables or observables exist, so the dirty-flag cycle only sets and clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class ProductCardBindingImpl2 extends ProductCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are not constructor order: title_text is slot 6, so bindings[6] becomes
        // titleText and, through the base class, totalHtv.
        sViewsWithIds.put(ViewIds.footer_layout, 1);
        sViewsWithIds.put(ViewIds.left_icon, 2);
        sViewsWithIds.put(ViewIds.right_icon, 3);
        sViewsWithIds.put(ViewIds.discount_text, 4);
        sViewsWithIds.put(ViewIds.price_text, 5);
        sViewsWithIds.put(ViewIds.title_text, 6);
        sViewsWithIds.put(ViewIds.content_layout, 7);
        sViewsWithIds.put(ViewIds.subtitle_text, 8);
        sViewsWithIds.put(ViewIds.image_view, 9);
        sViewsWithIds.put(ViewIds.loading_bar, 10);
    }

    /**
     * -1L sets every bit, so a rebind is pending from construction until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public ProductCardBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is slot 0 for the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductCardBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows ProductCardBinding2's parameters, using slots 6, 9, 8, 10, 0, 7, 2, 3, 5,
        // 1, 4; bindings[1] (footer_layout) is the tenth argument and becomes ctaWrapperCl.
        super(bindingComponent, root, 0
                , (HPTextView) bindings[6]
                , (HPImageView) bindings[9]
                , (HPTextView) bindings[8]
                , (ProgressBar) bindings[10]
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (HPIconTextView) bindings[2]
                , (HPIconTextView) bindings[3]
                , (HPTextView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (HPTextView) bindings[4]
        );
        // cardView is the inherited field set from bindings[0]; its marker tag is cleared before
        // setRootTag stores this binding on the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes, so a flag set on another thread is
            // seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
