/*
 * Holds the seven views of pop_up_hp_confirmation as final fields, extending ViewDataBinding
 * directly and assigning each slot itself. The public constructor maps an eight-slot array, and
 * the private one stores slots 1 to 7, clears the root's tag, tags the root with this binding and
 * requests a first rebind. A single dirty bit tracks whether that rebind is still pending. The
 * static inflate is the entry point that inflates the layout and returns this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for pop_up_hp_confirmation: no variables; the views that HPConfirmationDialog reads.
 */
public class ItemSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers are fixed indexes into the bindings array, not view ids. For example,
     * thumbnailImage is slot 2 and read back as HPImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.headerHtv, 1);
        sViewsWithIds.put(app.R.id.thumbnailImage, 2);
        sViewsWithIds.put(app.R.id.descriptionHtv, 3);
        sViewsWithIds.put(app.R.id.rootLayout, 4);
        sViewsWithIds.put(app.R.id.iconTextStart, 5);
        sViewsWithIds.put(app.R.id.priceLayout, 6);
        sViewsWithIds.put(app.R.id.iconTextEnd, 7);
    }

    /**
     * Each field is assigned once, from its slot, in the private constructor. A field is null if
     * the layout has no view with its id, since nothing else fills that slot.
     */
    @NonNull
    public final HPTextView headerHtv;
    @NonNull
    public final HPImageView thumbnailImage;
    @NonNull
    public final HPTextView descriptionHtv;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final HPIconTextView iconTextStart;
    @NonNull
    public final FrameLayout priceLayout;
    @NonNull
    public final HPIconTextView iconTextEnd;

    /**
     * -1 means pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 8 covers slot 0 plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        this.headerHtv = (HPTextView) bindings[1];
        this.thumbnailImage = (HPImageView) bindings[2];
        this.descriptionHtv = (HPTextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[4];
        this.iconTextStart = (HPIconTextView) bindings[5];
        this.priceLayout = (FrameLayout) bindings[6];
        this.iconTextEnd = (HPIconTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled rebind sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so a caller is told a variable was accepted although none is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass only clears the bit.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates pop_up_hp_confirmation with the default DataBindingComponent and returns the
        // binding attached to it. root and attachToRoot act as in LayoutInflater.inflate.
        return ViewDataBinding.<ItemSummaryBinding>inflateInternal(inflater, app.R.layout.pop_up_hp_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
