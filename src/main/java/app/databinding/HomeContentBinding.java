/*
 * Binds the home screen layout to typed view fields and has no data variables or expressions. The
 * public constructor walks the inflated tree once through mapBindings, using the static id map to
 * place each view at a fixed slot of a 12-entry array. The private constructor then casts those
 * slots into the superclass fields. Every bind pass only resets the dirty flag, so nothing on
 * screen changes when it runs.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView;
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetView;
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPValdaNiaWidgetView;
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView;

import app.resources.ViewIds;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class HomeContentBinding extends HomeScreenBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views found directly by id.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Each id is assigned a slot in the bindings array. Slot 0 is absent here, and the private
        // constructor reads it as the root ConstraintLayout. Adding a view needs a new slot, a
        // larger array size in the public constructor and a matching cast.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.homeCoordinator, 1);
        viewIdMap.put(ViewIds.homeHeaderCard, 2);
        viewIdMap.put(ViewIds.homeHeaderIcon, 3);
        viewIdMap.put(ViewIds.homeHeaderText, 4);
        viewIdMap.put(ViewIds.refreshView, 5);
        viewIdMap.put(ViewIds.brilaVanWidget, 6);
        viewIdMap.put(ViewIds.valdaNiaWidget, 7);
        viewIdMap.put(ViewIds.appUpdateWidget, 8);
        viewIdMap.put(ViewIds.feedRecyclerView, 9);
        viewIdMap.put(ViewIds.bottomSpacer, 10);
        viewIdMap.put(ViewIds.orderDeliveryStatusBar, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the flag.
     */
    private long dirtyFlags = -1;

    public HomeContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must be one more than the highest slot in viewIdMap (11), or the
        // last view would have no place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // This pass only clears the flag under the lock, because there are no expressions to
        // evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. requestRebind then schedules
            // executeBindings, which sets the flag back to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change is ever claimed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as accepted without storing anything.
        return true;
    }

    private HomeContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. A type that does
        // not match its slot throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (HPOrderDeliveryStatusAeroBarView) bindings[11]
                , (HPBrilaVanWidgetView) bindings[6]
                , (HPValdaNiaWidgetView) bindings[7]
                , (HPAppUpdateWidgetView) bindings[8]
                , (RecyclerView) bindings[9]
                , (CoordinatorLayout) bindings[1]
                , (CardView) bindings[2]
                , (HPImageView) bindings[3]
                , (HPTextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (HPRefreshView) bindings[5]
                , (View) bindings[10]
        );
        // The tag on the inherited root layout field is cleared after mapping. setRootTag then
        // stores this binding on the root view so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

}
