/*
 * Keeps typed references to the views of a titled list with a shimmer loading state, binding no
 * data. Seven view ids get slots 1 to 7, and mapBindings fills an eight-slot array whose slot 0 is
 * the root. The private constructor forwards slots 1 to 7 to the superclass, tags the root with
 * this binding and schedules the first rebind. A single dirty flag guarded by the instance lock
 * records pending work: invalidateAll sets it before requesting a rebind, and executeBindings
 * resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.R;

public class ShimmerListBinding11 extends ShimmerListBinding10  {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Slots here must match the casts in the private constructor; adding an id means using slot 8
     * and raising the 8 passed to mapBindings to 9.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.children, 1);
        viewIdMap.put(R.id.list_title, 2);
        viewIdMap.put(R.id.shimmer_view_container, 3);
        viewIdMap.put(R.id.shimmer_layout, 4);
        viewIdMap.put(app.R.id.contentCl, 5);
        viewIdMap.put(app.R.id.shimmerSfl, 6);
        viewIdMap.put(app.R.id.tvPastOrders, 7);
    }

    private final ConstraintLayout rootLayout13;
    /**
     * -1 makes hasPendingBindings true from construction until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ShimmerListBinding11(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8,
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


    /**
     * Returns false for every field, matching the 0 observed fields declared to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    /**
     * Answers true for any id and value without keeping them, so no variable is reported as
     * unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ShimmerListBinding11(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
        // Slots 3, 4 and 2 follow slot 1 to match the superclass parameters: the recycler is
        // second, the shimmer frame third and the title fourth.
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1], (RecyclerView) bindings[3], 
           (ShimmerFrameLayout)bindings[4], (HPTextView)bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
        );
        this.rootLayout13 = (ConstraintLayout) bindings[0];
        // Clearing the root tag before setRootTag lets the root view carry this binding.
        this.rootLayout13.setTag(null);
        setRootTag(root);
        // Placed last, so the first rebind is requested only after every field and the root tag
        // are set.
        invalidateAll();
    }

}
