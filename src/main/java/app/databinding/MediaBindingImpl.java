/*
 * Binds a media item layout to MediaItemBinding2. The LinearLayout root sits in slot 0, and a
 * container, media view, caption and image sit in slots 1 to 4, found through the id table. The
 * constructor hands these to the superclass, tags the root with this binding and requests a first
 * pass, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.res.ViewIds;

public class MediaBindingImpl extends MediaItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = null;
        // Four ids fill slots 1 to 4; with the root, that makes the 5 passed to mapBindings.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.media_container, 1);
        sViewIdToIndex.put(ViewIds.media_view, 2);
        sViewIdToIndex.put(ViewIds.media_caption, 3);
        sViewIdToIndex.put(ViewIds.media_image, 4);
    }

    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public MediaBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewIdToIndex));
    }

    private MediaBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4, the image, is passed first because the superclass constructor lists it first.
        super(bindingComponent, view, 0, (HPImageView) bindings[4], (LinearLayout) bindings[1], (HPMediaView) bindings[2],
                (HPIconTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks work as pending under the lock, then asks for a rebind that later calls
        // executeBindings.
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
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No fields are observed, so nothing here asks for a rebind.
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
