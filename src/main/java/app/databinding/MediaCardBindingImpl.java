/*
 * Binds a card layout to MediaCardBinding2, finding a MaterialCardView, two HPMediaView instances
 * and three HPIconTextView instances by id. mapBindings fills a 7-slot array, and the private
 * constructor casts slots 1 to 6 in superclass parameter order. The ConstraintLayout in slot 0 is
 * kept as the root. A single dirty flag is set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.res.ViewIds;

public class MediaCardBindingImpl extends MediaCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = null;
        // Slots 1 to 6 are used and slot 0 belongs to the root, hence the 7 given to mapBindings;
        // headerHmv takes the next slot after the ViewIds entries.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.media_card, 1);
        sViewIdToIndex.put(ViewIds.media_card_media, 2);
        sViewIdToIndex.put(ViewIds.media_card_title, 3);
        sViewIdToIndex.put(ViewIds.media_card_start_text, 4);
        sViewIdToIndex.put(ViewIds.media_card_end_text, 5);
        sViewIdToIndex.put(app.R.id.headerHmv, 6);
    }

    // views
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public MediaCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewIdToIndex));
    }

    private MediaCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is cast to HPMediaView and passed first; slot 6 is also an HPMediaView and comes
        // last.
        super(bindingComponent, view, 0, (HPMediaView) bindings[2], (MaterialCardView) bindings[1], (HPIconTextView) bindings[4],
                (HPIconTextView) bindings[5], (HPIconTextView) bindings[3]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[6]
        );
        // All bits are set, so hasPendingBindings is true before invalidateAll overwrites the
        // value with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Reports success for every id without storing anything.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
