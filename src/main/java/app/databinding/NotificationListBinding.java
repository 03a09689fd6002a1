/*
 * Binds a notification list page: a toolbar, a refresh view and a RecyclerView, plus an included
 * layout whose binding, pageState, is observed as local field 0. Each of invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also acts on pageState. The included
 * layout therefore rebinds, reports pending work and follows the lifecycle together with this
 * binding. A change event from pageState only sets a dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;
import app.res.BindingVariables;
import app.res.ViewIds;
import app.ui.binding.PriceLabelBinding;

public class NotificationListBinding extends PageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;

    private long dirtyFlags = -1L;

    /**
     * Marks bit 0 only when the included binding reports a change to all of its properties
     * (BindingVariables._all). A single-property id returns false and leaves the flags unchanged.
     */
    private boolean onViewModelChanged(PriceLabelBinding priceLabelBinding, int flag) {
        if (flag != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Nine slots: slot 0 is the root, slot 1 holds the included layout's binding, and slots 2
        // to 8 are the views listed by id below.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(9);
        // Declares one include inside the slot-0 view. Its binding object, not a View, goes to
        // slot 1, which is why slot 1 is later cast to PriceLabelBinding and ids here start at 2.
        includedLayouts.setIncludes(0,
                new String[]{"view_hp_no_notification_found"},
                new int[]{1},
                new int[]{LayoutIds.noNotificationFoundLayout});
        viewsWithIds.put(ViewIds.toolbarTitle, 2);
        viewsWithIds.put(ViewIds.backIcon, 3);
        viewsWithIds.put(ViewIds.clearAllText, 4);
        viewsWithIds.put(ViewIds.actionIcon, 5);
        viewsWithIds.put(ViewIds.divider, 6);
        viewsWithIds.put(ViewIds.refreshView, 7);
        viewsWithIds.put(ViewIds.notificationList, 8);
    }

    public NotificationListBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private NotificationListBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1,
                (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
                , (android.view.View) bindings[6]
                , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[7]
                , (PriceLabelBinding) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers this binding as the container of pageState, so rebind requests from the
        // included layout go through this one.
        setContainedBinding(this.pageState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind, and bit 0 is set by onViewModelChanged. executeBindings
            // clears both together.
            dirtyFlags = 2;
        }
        // Invalidates the included binding too, so a full rebind also refreshes its views.
        pageState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the result is true when either
        // binding is dirty.
        if (pageState.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is pageState, registered through the 1 passed to the superclass.
                return onViewModelChanged((PriceLabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        pageState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs pageState's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(pageState);
    }
}
