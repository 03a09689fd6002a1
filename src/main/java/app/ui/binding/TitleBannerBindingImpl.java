/*
 * Concrete binding for a banner layout rooted at a ConstraintLayout. mapBindings fills a two-slot
 * array with the root and the banner_text view, and the private constructor hands the text view to
 * the TextBinding constructor. After tagging the root it calls invalidateAll, and because no
 * variables exist, executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPTextView;

public class TitleBannerBindingImpl extends TextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // banner_text is the only mapped id, so it takes slot 1 and the root takes slot 0.
        sViewsWithIds.put(ViewIds.banner_text, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout container;

    /**
     * -1L sets every bit, so a rebind is pending from construction until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public TitleBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is slot 0 for the root plus slot 1 for banner_text; any higher slot added above needs
        // this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HPTextView) bindings[1]
        );
        // The root is kept only here, not in the base class; its marker tag is cleared before
        // setRootTag stores this binding on it.
        this.container =  (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled after the view is cast and the root is
        // tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Read under the same lock that guards the writes, so a flag set on another thread
                // is seen.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; the banner text is never written here.
            this.dirtyFlags = 0;
        }
    }
}
