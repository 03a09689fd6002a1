/*
 * Binds a media card whose root LinearLayout is slot 0 and whose 15 header, thumbnail, player,
 * icon, text, progress and layout views are found by id in slots 1 to 15. Every view goes to the
 * superclass, and the root is kept here. No variables or observed fields exist, so invalidateAll
 * sets one dirty bit and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class MediaCardBinding5 extends MediaControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout root;

    private long dirtyFlags = -1L;


    static {
        includedLayouts = null;
        // Slots 1 to 15 come from these ids and slot 0 is the root, for the 16 entries requested
        // from mapBindings. A new view here needs its own slot and a larger count.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.mediaHeader, 1);
        viewsWithIds.put(ViewIds.closeIcon, 2);
        viewsWithIds.put(ViewIds.mediaThumbnail, 3);
        viewsWithIds.put(ViewIds.dividerLine, 4);
        viewsWithIds.put(ViewIds.mediaPlayer, 5);
        viewsWithIds.put(ViewIds.mediaTitle, 6);
        viewsWithIds.put(ViewIds.playIcon, 7);
        viewsWithIds.put(ViewIds.playbackText, 8);
        viewsWithIds.put(ViewIds.speedText, 9);
        viewsWithIds.put(ViewIds.loadingProgress, 10);
        viewsWithIds.put(ViewIds.previewMedia, 11);
        viewsWithIds.put(ViewIds.controlsLayout, 12);
        viewsWithIds.put(ViewIds.captionText, 13);
        viewsWithIds.put(ViewIds.shareText, 14);
        viewsWithIds.put(ViewIds.downloadText, 15);
    }

    public MediaCardBinding5(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }
    private MediaCardBinding5(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. Slot 2 (closeIcon)
        // comes first and slot 1 (mediaHeader) second. Each cast must match the view type found at
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (android.widget.ProgressBar) bindings[10]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (android.view.View) bindings[4]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag now that it has been located; the binding itself is attached
        // by setRootTag just after.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requests a rebind; hasPendingBindings stays true until executeBindings runs and zeroes
        // the flag.
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so clearing the flag is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
