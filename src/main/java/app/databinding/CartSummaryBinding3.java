/*
 * Maps the views of a summary row with an offer section into typed references and binds no
 * variables. Ten view ids get slots 1 to 10, and mapBindings fills an eleven-slot array whose slot
 * 0 is the root. The private constructor passes the slots to the superclass in its parameter
 * order, clears the root tag and registers the binding on the root. Pending state is one
 * lock-guarded flag: invalidateAll raises it and requests a rebind, executeBindings lowers it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.R;

public class CartSummaryBinding3 extends ItemCardBinding2  {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Slots run 1 to 10 without gaps; adding a view id means taking slot 11 and raising the 11
     * passed to mapBindings to 12, or the new slot falls outside the array.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.offer_icon_holder, 1);
        viewIdMap.put(R.id.offer_layout, 2);
        viewIdMap.put(R.id.offer_status, 3);
        viewIdMap.put(R.id.see_all, 4);
        viewIdMap.put(R.id.offer_heading, 5);
        viewIdMap.put(R.id.heading_layout, 6);
        viewIdMap.put(R.id.details, 7);
        viewIdMap.put(R.id.offer_status_icon, 8);
        viewIdMap.put(R.id.icon, 9);
        viewIdMap.put(R.id.detailsMore, 10);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public CartSummaryBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11,
                includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets the flag before requestRebind, so a rebind that runs at once still sees pending work,
     * and then clears it through executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    /**
     * Returns true for any id and value, null included, and stores nothing, so no variable set on
     * this binding is ever reported as unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private CartSummaryBinding3(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
        // Arguments are ordered by the superclass parameters, not by slot: the sequence of slots
        // read is 1, 8, 7, 6, 3, 5, 10, 2, 9, 4. Reordering one argument shifts every later view
        // to the wrong field or fails its cast.
        super(bindingComponent, root, 0
        , (HPImageView) bindings[1], (TextView) bindings[8], (HPIconTextView) bindings[7],
           (ConstraintLayout) bindings[6], (TextView) bindings[3], (HPTextView) bindings[5],
           (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[2], (HPIconTextView) bindings[9]
           , (Space) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after the root tag is set.
        invalidateAll();
    }

}
