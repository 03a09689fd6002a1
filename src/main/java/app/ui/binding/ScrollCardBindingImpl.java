/*
 * Concrete binding for a scrolling layout rooted at a NestedScrollView. mapBindings fills a
 * four-slot array from the root and the info_image, info_text and action_button ids. The private
 * constructor passes slots 1–3 to the TitleBinding constructor in slot order. The root is kept in
 * a private field so its tag can be cleared, and rebinding only sets and clears dirtyFlags because
 * nothing is bound to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class ScrollCardBindingImpl extends TitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.info_image, 1);
        sViewsWithIds.put(ViewIds.info_text, 2);
        // action_button takes slot 3, which the constructor casts to HPTextView.
        sViewsWithIds.put(ViewIds.action_button, 3);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;

    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ScrollCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is slot 0 for the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast to HPTextView, so the action_button view in this layout must be an
        // HPTextView or a subclass, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (HPImageView) bindings[1]
                , (HPTextView) bindings[2]
                , (HPTextView) bindings[3]
        );
        this.scrollView =  (NestedScrollView) bindings[0];
        // Clears the layout marker tag before setRootTag stores this binding on the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only once all views are cast and the root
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
        // With a local field count of 0 nothing is observed, so this never schedules a rebind.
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
