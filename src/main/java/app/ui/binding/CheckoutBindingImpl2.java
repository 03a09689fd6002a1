package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binds the bottom pop-up layout (HPBottomPopup): a ConstraintLayout root plus ten views found by id, with no data
 * variables.
 */
public class CheckoutBindingImpl2 extends CheckoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public CheckoutBindingImpl2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 slots: the root at 0 and the ten ids at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CheckoutBindingImpl2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Names shift between ids and fields. mainTitleText (9) fills headerText, ratingText (7)
        // fills descriptionHtv, topLayout (2) fills headerView, mainLayout (1) fills
        // contentCl, and secondaryImageView (6) fills iconView. Slot 4, divider, is cast to a
        // plain View.
        super(bindingComponent, root, 0, (HPTextView) bindings[9], (ConstraintLayout) bindings[1], (CardView) bindings[8], (HPTextView) bindings[7], (ConstraintLayout) bindings[2], (HPTextView) bindings[3], (HPImageView) bindings[6], (NestedScrollView) bindings[5], (HPTextView) bindings[10], (View) bindings[4], (ConstraintLayout) bindings[0]);
        // The root is rootLayout, so its tag is cleared through that field before setRootTag
        // runs.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Invalidate all.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.mainLayout, 1);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.topLayout, 2);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.ctaText, 3);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.divider, 4);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.nestedScrollView, 5);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.secondaryImageView, 6);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.ratingText, 7);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.cardView, 8);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.mainTitleText, 9);
        CheckoutBindingImpl2.sViewsWithIds.put(ViewIds.noteText, 10);
    }
}
