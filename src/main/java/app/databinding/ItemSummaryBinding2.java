/*
 * Concrete binding for a summary item layout with no data variables. The public constructor maps
 * the view tree into a 9-slot array through the static id map. The private constructor hands slots
 * 1 to 8 to the shimmer-item superclass and keeps slot 0, the root ConstraintLayout, in its own
 * field. Bind passes only clear the dirty flag, since there are no expressions.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.resources.ViewIds;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class ItemSummaryBinding2 extends ShimmerItemBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Set to -1 so that all bits start set, and a fresh binding reports pending work until it has
     * executed once.
     */
    private long dirtyFlags = -1;
    static {
        includes = null;
        // Slots 1 to 8 are filled by id. Slot 0 is reserved for the root, which is why mapBindings
        // receives a size of 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.itemTitle, 1);
        viewIdMap.put(ViewIds.itemImage, 2);
        viewIdMap.put(ViewIds.itemSubtitle, 3);
        viewIdMap.put(ViewIds.itemDetailsLayout, 4);
        viewIdMap.put(ViewIds.itemActionLayout, 5);
        viewIdMap.put(ViewIds.itemActionText, 6);
        viewIdMap.put(ViewIds.itemSecondaryActionLayout, 7);
        viewIdMap.put(ViewIds.itemSecondaryActionText, 8);
    }

    public ItemSummaryBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; the scheduled pass resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Because no variables exist, any id is reported as accepted.
        return true;
    }

    private ItemSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts are in superclass parameter order: slot 2 (itemImage) comes first, then slots
        // 4, 3 and 1. A wrong index fails with ClassCastException.
        super(bindingComponent, root, 0
                , (HPImageView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (HPTextView) bindings[3]
                , (HPTextView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (HPIconTextView) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (HPIconTextView) bindings[8]
        );
        // The root is held in this class rather than in the superclass. Its tag is cleared once
        // mapping is done, and setRootTag links this binding to the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

}
