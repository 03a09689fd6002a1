/*
 * Holds typed references to the views of one card layout and binds no data to them. A static table
 * gives nine view ids the slots 1 to 9. mapBindings walks the inflated tree into a ten-slot array
 * with the root in slot 0, and the private constructor hands those slots to the superclass. One
 * dirty flag, read and written under the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;

import app.R;

public class CardOfferBinding extends PaymentStatusBinding4  {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Each slot number here must match the index cast in the private constructor; slot 0 is kept
     * for the root, so the highest slot, 9, gives the array size of 10 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.offer_icon_holder, 1);
        viewIdMap.put(R.id.offer_icon, 2);
        viewIdMap.put(R.id.heading, 3);
        viewIdMap.put(R.id.icon_holder, 4);
        viewIdMap.put(R.id.arrow, 5);
        viewIdMap.put(R.id.barrier, 6);
        viewIdMap.put(R.id.recycler_view, 7);
        viewIdMap.put(R.id.shadow, 8);
        viewIdMap.put(R.id.sub_message, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starting at -1 makes the flag nonzero from construction, so hasPendingBindings is true until
     * the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public CardOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10,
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private CardOfferBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which fits
        // onFieldChange always returning false. View arguments follow the superclass parameter
        // order, not slot order: slot 9 goes first and slot 1 second. A cast that does not match
        // the view found at its slot throws ClassCastException during construction.
        super(bindingComponent, root, 0
        , (HPTextView) bindings[9], (HPImageView) bindings[1], (HPTextView) bindings[2], (CardView) bindings[8]
        , (HPImageView) bindings[5], (ZaltaVanStatusView) bindings[3], (RecyclerView) bindings[7], (View) bindings[4], (Barrier) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
