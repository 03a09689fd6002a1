/*
 * Binds a rounded-image card to RoundedImageCardBinding. Its root is the CardView itself in slot
 * 0, held by the superclass rather than by a field here. mapBindings fills four slots from the
 * three-entry id table, and the constructor passes slots 1, 0, 2 and 3 to the superclass before
 * scheduling the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;

import app.res.ViewIds;

public class RoundedImageCardBindingImpl extends RoundedImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = null;
        // Slots 1 to 3 are used and the root takes slot 0, so mapBindings gets 4.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.rounded_image, 1);
        sViewIdToIndex.put(ViewIds.rounded_image_text, 2);
        sViewIdToIndex.put(app.R.id.textTv, 3);
    }

    private long dirtyFlags;

    public RoundedImageCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewIdToIndex));
    }

    private RoundedImageCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (SushiRoundedImageView) bindings[1], (CardView) bindings[0], (HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
        );
        this.dirtyFlags = -1;
        // cardView is the superclass field that received slot 0, so clearing its tag here plays
        // the part of clearing the root's tag.
        this.cardView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id yields true; nothing is kept.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does here, so hasPendingBindings turns false until the
        // next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
