/*
 * Binding for the checkout layout with no variables or expressions. The public constructor lets
 * mapBindings collect twenty-two views into an array, with the root at slot 0 and twenty-one ids
 * at slots 1 to 21 through sViewsWithIds. The private constructor casts each slot to the type
 * CheckoutBinding expects and passes them in that class's parameter order. The dirty-flag methods
 * only record whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.ViewIds;

public class CheckoutBindingImpl extends CheckoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here differs from the superclass's parameter order, so the private
        // constructor looks each slot up: checkoutTitleText is slot 8 and goes first as titleText,
        // while checkoutSummaryTitle is slot 1 and lands as subtitleText5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.checkoutSummaryTitle, 1);
        sViewsWithIds.put(ViewIds.checkoutSummaryText, 2);
        sViewsWithIds.put(ViewIds.checkoutCheckText, 3);
        sViewsWithIds.put(ViewIds.checkoutCheckLayout, 4);
        sViewsWithIds.put(ViewIds.checkoutCheckBox, 5);
        sViewsWithIds.put(ViewIds.checkoutFooterLabel, 6);
        sViewsWithIds.put(ViewIds.checkoutHeaderText, 7);
        sViewsWithIds.put(ViewIds.checkoutTitleText, 8);
        sViewsWithIds.put(ViewIds.checkoutFooterText, 9);
        sViewsWithIds.put(ViewIds.checkoutSubtitleLayout, 10);
        sViewsWithIds.put(ViewIds.checkoutInfoIcon, 11);
        sViewsWithIds.put(ViewIds.checkoutNoteText, 12);
        sViewsWithIds.put(ViewIds.checkoutSecondaryIcon, 13);
        sViewsWithIds.put(ViewIds.checkoutDetailText, 14);
        sViewsWithIds.put(ViewIds.checkoutDetailLayout, 15);
        sViewsWithIds.put(ViewIds.checkoutHeaderLabel, 16);
        sViewsWithIds.put(ViewIds.checkoutIconImage, 17);
        sViewsWithIds.put(ViewIds.checkoutProgressBar, 18);
        sViewsWithIds.put(ViewIds.checkoutActionIconText, 19);
        sViewsWithIds.put(ViewIds.checkoutActionProgress, 20);
        sViewsWithIds.put(ViewIds.checkoutSubtitleIconText, 21);
    }

    /**
     * Starts at -1, so a new binding reports pending work until its first pass.
     */
    private  long mDirtyFlags = -1L;
    public CheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the root slot plus the twenty-one ids; every index in sViewsWithIds must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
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


    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; for example, slot 5 (checkoutCheckBox)
        // must be an AppCompatCheckBox, or a ClassCastException is thrown when the binding is
        // built.
        super(bindingComponent, root, 0
            , (HPTextView) bindings[8]
            , (HPTextView) bindings[7]
            , (HPImageView) bindings[17]
            , (HPTextView) bindings[16]
            , (HPIconTextView) bindings[21]
            , (HPImageView) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (HPImageView) bindings[11]
            , (HPTextView) bindings[14]
            , (HPTextView) bindings[12]
            , (ConstraintLayout) bindings[15]
            , (ProgressBar) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (HPIconTextView) bindings[19]
            , (ProgressBar) bindings[20]
            , (HPTextView) bindings[2]
            , (HPTextView) bindings[3]
            , (HPTextView) bindings[1]
            , (AppCompatCheckBox) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (HPTextView) bindings[9]
            , (HPTextView) bindings[6]
            );
        // Clears the plain tag the layout put on the root, then setRootTag links this binding to
        // the root and invalidateAll marks it dirty and requests the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
