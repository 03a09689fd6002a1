/*
 * Concrete binding for a card layout whose root is a CardView. mapBindings fills a seven-slot
 * array, with the root in slot 0 and six views with ids in slots 1–6. The private constructor
 * casts the slots in the order the CardBinding constructor expects and also keeps the root in its
 * own cardView field. Rebinding only toggles dirtyFlags under the instance lock, because no
 * variable or observable is wired to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class CardLoaderBindingImpl extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // card_layout is slot 3, which is why the constructor's first view argument is
        // bindings[3]; renumbering an entry here changes which view each cast receives.
        sViewsWithIds.put(ViewIds.frame_container, 1);
        sViewsWithIds.put(ViewIds.icon_text, 2);
        sViewsWithIds.put(ViewIds.card_layout, 3);
        sViewsWithIds.put(ViewIds.subtitle_text, 4);
        sViewsWithIds.put(ViewIds.image_view, 5);
        sViewsWithIds.put(ViewIds.loading_bar, 6);
    }

    // views
    @NonNull
    private final CardView cardView;

    private long dirtyFlags = -1L;

    public CardLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is slot 0 for the root plus the six ids above; a slot at or beyond this count would
        // fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the CardBinding constructor, not slot order: slots 3, 5, 4, 6, 0, 1, 2.
        // So bindings[0], the root CardView, is the fifth argument.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (HPImageView) bindings[5]
                , (HPTextView) bindings[4]
                , (ProgressBar) bindings[6]
                , (CardView) bindings[0]
                , (FrameLayout) bindings[1]
                , (HPIconTextView) bindings[2]
        );
        // The root goes both to the base class and into this field; its marker tag is cleared
        // before setRootTag stores this binding on it.
        this.cardView =  (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first rebind is scheduled only after every view has been
        // cast and the root tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty; hasPendingBindings tests for any nonzero
                // value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // flag set on another thread is seen.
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
        // No observables are registered (local field count 0), so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; no view is updated.
            this.dirtyFlags = 0;
        }
    }
}
