/*
 * Concrete binding for header_bar. mapBindings fills a four-slot array with the root,
 * content_container, bar_title and bar_icon, and the private constructor casts each slot into the
 * HeaderBarBinding constructor. It keeps no root field of its own and uses the inherited
 * rootLayout instead. No variable is wired to any view, so invalidateAll, requestRebind and
 * executeBindings only set and clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class HeaderBarBindingImpl extends HeaderBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order here (content 1, title 2, icon 3) is not constructor order; the constructor
        // passes slots 0, 3, 2, 1.
        sViewsWithIds.put(ViewIds.content_container, 1);
        sViewsWithIds.put(ViewIds.bar_title, 2);
        sViewsWithIds.put(ViewIds.bar_icon, 3);
    }

    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public HeaderBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slot 0 for the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bar_title is passed as titleText.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (HPImageView) bindings[3]
                , (HPTextView) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        // Uses the inherited rootLayout, which super has just set from bindings[0]; the marker tag
        // is cleared before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only after the views are cast and the root
        // is tagged.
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
            // Read under the same lock that guards the writes, so a flag set on another thread is
            // seen.
            if (dirtyFlags != 0) {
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
        // With a local field count of 0 nothing is observed, so no change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
