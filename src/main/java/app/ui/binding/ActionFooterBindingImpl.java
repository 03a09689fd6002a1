/*
 * Concrete binding for the footer layout. The public constructor lets ViewDataBinding.mapBindings
 * walk the inflated tree and fill a five-slot array: slot 0 holds the root, and slots 1–4 hold the
 * views listed in sViewsWithIds. The private constructor then casts those slots into the base
 * class. No variable or observed field is wired to any view, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class ActionFooterBindingImpl extends ActionFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are indices into the mapBindings array; footer_title maps to 3, so
        // bindings[3] is what the constructor passes as titleText.
        sViewsWithIds.put(ViewIds.footer_image, 1);
        sViewsWithIds.put(ViewIds.footer_subtitle, 2);
        sViewsWithIds.put(ViewIds.footer_title, 3);
        sViewsWithIds.put(ViewIds.action_button, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActionFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover slot 0 for the root plus the highest slot in sViewsWithIds (4); a
        // larger slot would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HPImageView) bindings[1]
                , (HPTextView) bindings[3]
                , (HPTextView) bindings[2]
                , (HPButton) bindings[4]
        );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        // Clearing the root's layout marker tag comes first, then setRootTag stores this binding
        // on the root so it can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here; any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules a pending-bindings pass that ends in executeBindings rather than
        // running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // With a local field count of 0 no observables are registered, so returning false never
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty flag is reset; no view is written, so a rebind has no visible effect.
            this.dirtyFlags = 0;
        }
    }
}
