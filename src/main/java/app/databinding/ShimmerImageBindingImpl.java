/*
 * Fills the ProfileHeaderBinding base from an inflated header layout that also holds shimmer
 * placeholders. A static table gives each known view id a slot, mapBindings walks the tree into a
 * 22-slot array, and the constructor casts each slot to the type the base expects, in the base's
 * argument order. There are no variables or observed fields, so binding state is a single dirty
 * bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public class ShimmerImageBindingImpl extends ProfileHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots 1 through 21; slot 0 is reserved for the root.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.content_layout, 1);
        viewIds.put(ViewIds.rounded_image, 2);
        viewIds.put(ViewIds.header_image, 3);
        viewIds.put(ViewIds.header_caption, 4);
        viewIds.put(ViewIds.header_subtitle, 5);
        viewIds.put(ViewIds.header_info_layout, 6);
        viewIds.put(ViewIds.header_info, 7);
        viewIds.put(ViewIds.header_title, 8);
        viewIds.put(ViewIds.progress_bar, 9);
        viewIds.put(ViewIds.header_action_layout, 10);
        viewIds.put(ViewIds.header_action, 11);
        viewIds.put(ViewIds.shimmer_layout, 12);
        // Entries 13 to 21 use ids from app.R.id rather than ViewIds; each id still needs its own
        // slot, or a later view would overwrite an earlier one in the array.
        viewIds.put(app.R.id.appUpdateCloseHitv, 13);
        viewIds.put(app.R.id.appUpdateInstallCl, 14);
        viewIds.put(app.R.id.appUpdateStartDownloadCl, 15);
        viewIds.put(app.R.id.appUpdateSubTitleHitv, 16);
        viewIds.put(app.R.id.appUpdateTitleHitv, 17);
        viewIds.put(app.R.id.contentCl, 18);
        viewIds.put(app.R.id.logoIv, 19);
        viewIds.put(app.R.id.progressBar, 20);
        viewIds.put(app.R.id.shimmerSfl, 21);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShimmerImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the highest slot, 21, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22,
                includes, viewIds));
    }

    private ShimmerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example the view with
        // id header_title lands in slot 8 and, cast to HPIconTextView, is the first view argument.
        super(bindingComponent, root, 0, (HPIconTextView) bindings[8], (ConstraintLayout) bindings[10],
                (HPIconTextView) bindings[11], (ConstraintLayout) bindings[6], (HPIconTextView) bindings[7],
                (HPIconTextView) bindings[5], (HPIconTextView) bindings[4], (ConstraintLayout) bindings[1],
                (HPImageView) bindings[3], (HPRoundedImageView) bindings[2], (ProgressBar) bindings[9],
                (ShimmerFrameLayout) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[19]
                , (android.widget.ProgressBar) bindings[20]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
        );
        // All bits set until invalidateAll, called last, replaces them with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once every field has been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change event ever marks this binding dirty.
        return false;
    }

    /**
     * Only clears the pending bit; nothing is written to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
