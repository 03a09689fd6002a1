/*
 * Binds a row layout with top and bottom Space views, an image, start and end icons, a title, and
 * three steps each made of a title, text and icon. mapBindings gathers the root ConstraintLayout
 * and fifteen id-mapped views into a 16-slot array that the constructor casts and passes to
 * SpacedTextBinding. Rebinding state is a single dirtyFlags value under the instance lock, set by
 * invalidateAll and cleared by executeBindings, which updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.ViewIds;

public class SpacedRowBinding extends SpacedTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rowTopSpace, 1);
        sViewsWithIds.put(ViewIds.rowImage, 2);
        sViewsWithIds.put(ViewIds.rowStartIcon, 3);
        sViewsWithIds.put(ViewIds.rowEndIcon, 4);
        sViewsWithIds.put(ViewIds.rowBottomSpace, 5);
        sViewsWithIds.put(ViewIds.rowTitle, 6);
        sViewsWithIds.put(ViewIds.firstStepTitle, 7);
        sViewsWithIds.put(ViewIds.firstStepText, 8);
        sViewsWithIds.put(ViewIds.firstStepIcon, 9);
        sViewsWithIds.put(ViewIds.secondStepTitle, 10);
        sViewsWithIds.put(ViewIds.secondStepText, 11);
        sViewsWithIds.put(ViewIds.secondStepIcon, 12);
        sViewsWithIds.put(ViewIds.thirdStepTitle, 13);
        sViewsWithIds.put(ViewIds.thirdStepText, 14);
        // Slot 15 is the highest, giving the array size of 16 below; slot 0 stays with the root.
        sViewsWithIds.put(ViewIds.thirdStepIcon, 15);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SpacedRowBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    private SpacedRowBinding(androidx.databinding.DataBindingComponent component, @NonNull View root , Object[] bindings) {
        // The super call takes views in its own order: bindings[6] (row title) first, then the
        // icons at 3 and 4, the image at 2 and the spaces at 1 and 5. Each step then passes icon,
        // text and title in that order, with the steps arriving as first, third, second.
        super(component, root, 0, (HPTextView) bindings[6], (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (Space) bindings[1],
        (Space) bindings[5], (AppCompatImageView) bindings[9], (HPTextView) bindings[8],
        (HPTextView) bindings[7], (AppCompatImageView) bindings[15], (HPTextView) bindings[14],
        (HPTextView) bindings[13], (AppCompatImageView) bindings[12], (HPTextView) bindings[11],
        (HPTextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks work pending; requestRebind then schedules executeBindings
                // rather than running it now, so repeated calls before it runs cause one pass.
                dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable (int variableId, Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
