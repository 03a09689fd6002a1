/*
 * Binding for the card item layout with no variables or expressions. The public constructor has
 * mapBindings collect the layout's views into a seven-slot array, with the root in slot 0. The
 * private constructor casts each slot to the superclass's view parameters. The dirty-flag methods
 * only record whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.ViewIds;

public class CardItemBindingImpl extends CardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot index that the private constructor reads back; for example,
        // cardTitleText is slot 4 and reaches the superclass as titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardItemLayout, 1);
        sViewsWithIds.put(ViewIds.cardSubtitleText, 2);
        sViewsWithIds.put(ViewIds.cardPriceText, 3);
        sViewsWithIds.put(ViewIds.cardTitleText, 4);
        sViewsWithIds.put(ViewIds.cardBadgeImage, 5);
        sViewsWithIds.put(ViewIds.cardProgressBar, 6);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private  long mDirtyFlags = -1L;
    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a binding pass only marks the state clean.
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


    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (ProgressBar) bindings[6]
            , (HPTextView) bindings[4]
            , (HPTextView) bindings[2]
            , (HPTextView) bindings[3]
            , (HPImageView) bindings[5]
            );
        // Clears the plain tag the layout put on the root, then setRootTag links this binding to
        // the root and invalidateAll requests the first pass.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
