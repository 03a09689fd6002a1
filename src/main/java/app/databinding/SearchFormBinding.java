/*
 * Concrete binding for the search form layout, a two-input form with buttons, text and dividers
 * inside a NestedScrollView. The public constructor scans the root's view tree once with
 * mapBindings, which uses viewIdIndex to fill an 18-slot array. The private constructor then
 * passes those views to the LoginFormBinding2 parent in that parent's parameter order. A
 * dirtyFlags bit field, guarded by the instance lock, tracks pending work. invalidateAll sets the
 * flag and requests a rebind, and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.ViewIds;

public class SearchFormBinding extends LoginFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    private final NestedScrollView scrollView;

    /**
     * Starts at -1, so every bit is set and the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    // Maps each view id to its slot in the bindings array.
    static {
        // Slots start at 1 because slot 0 is taken by the root NestedScrollView, so 17 ids plus
        // the root fill all 18 slots.
        viewIdIndex.put(ViewIds.form_layout, 1);
        viewIdIndex.put(ViewIds.form_image, 2);
        viewIdIndex.put(ViewIds.form_title, 3);
        viewIdIndex.put(ViewIds.first_input_layout, 4);
        viewIdIndex.put(ViewIds.first_input, 5);
        viewIdIndex.put(ViewIds.first_input_label, 6);
        viewIdIndex.put(ViewIds.second_input_layout, 7);
        viewIdIndex.put(ViewIds.second_input, 8);
        viewIdIndex.put(ViewIds.second_input_label, 9);
        viewIdIndex.put(ViewIds.primary_button, 10);
        viewIdIndex.put(ViewIds.secondary_button, 11);
        viewIdIndex.put(ViewIds.form_divider, 12);
        viewIdIndex.put(ViewIds.footer_text, 13);
        viewIdIndex.put(ViewIds.tertiary_button, 14);
        viewIdIndex.put(ViewIds.top_divider, 15);
        viewIdIndex.put(ViewIds.bottom_text, 16);
        viewIdIndex.put(ViewIds.action_button, 17);
    }

    public SearchFormBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: 17 id-mapped views in slots 1 to 17, plus the root in slot 0.
        // Slots whose view is not found stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdIndex));
    }

    @Override
    protected void executeBindings() {
        // Locks the instance so the clear cannot interleave with invalidateAll setting the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the initial -1 and the 1 set by
            // invalidateAll return true.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty before the rebind request, so the scheduled pass sees
            // pending work.
            this.dirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set. It asks the framework to run
        // executeBindings later.
        requestRebind();
    }

    private SearchFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order (17, 15, 10, 5,
        // ...). Each cast must match the view class found at that id, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root,  0,
                (HPButton) bindings[17],
                (View) bindings[15],
                (HPButton) bindings[10],
                (TextInputEditText) bindings[5],
                (TextView) bindings[6],
                (HPTextInputLayout) bindings[4],
                (HPButton) bindings[11],
                (HPTextView) bindings[3],
                (HPButton) bindings[14],
                (TextInputEditText) bindings[8],
                (TextView) bindings[9],
                (HPTextInputLayout) bindings[7],
                (HPImageView) bindings[2],
                (HPTextView) bindings[13],
                (View) bindings[12],
                (ConstraintLayout) bindings[1],
                (HPTextView) bindings[16]
        );
        // Slot 0 holds the root view of the layout, which must be a NestedScrollView.
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.scrollView.setTag(null);

        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // Sets dirtyFlags to 1 and schedules the first executeBindings, which then clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, so no variable change reaches the
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }
}
