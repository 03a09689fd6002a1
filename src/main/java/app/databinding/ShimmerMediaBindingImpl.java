/*
 * Fills the ShimmerListBinding8 base from a layout holding a media view, a list, a shimmer layout
 * and header and footer views. Nine ids map to slots 1 to 9, mapBindings builds a 10-slot array
 * with the root at slot 0, and the constructor casts the slots in the base's argument order. A
 * single dirty bit tracks the pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public class ShimmerMediaBindingImpl extends ShimmerListBinding8 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Values are array indexes; for example media_list maps to 6, and bindings[6], cast to
        // RecyclerView, becomes the first view argument.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.content_layout, 1);
        viewIds.put(ViewIds.header_view, 2);
        viewIds.put(ViewIds.media_container, 3);
        viewIds.put(ViewIds.media_view, 4);
        viewIds.put(ViewIds.media_title, 5);
        viewIds.put(ViewIds.media_list, 6);
        viewIds.put(ViewIds.divider, 7);
        viewIds.put(ViewIds.shimmer_layout, 8);
        viewIds.put(ViewIds.footer_view, 9);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShimmerMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9: the root plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                includes, viewIds));
    }

    private ShimmerMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (ConstraintLayout) bindings[1],
                (HPIconTextView) bindings[5], (LinearLayout) bindings[3], (HPMediaView) bindings[4],
                (View) bindings[7], (ShimmerFrameLayout) bindings[8], (View) bindings[2],
                (View) bindings[9]);
        // All bits set until invalidateAll, called last, replaces them with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's mapping tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here because there are no variables or included layouts to track
            // separately.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is the whole execution step; hasPendingBindings then reports false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
