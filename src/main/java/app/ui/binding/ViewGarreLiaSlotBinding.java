/*
 * Wraps the delivery slot layout so callers get typed view references, with no data variables. The
 * public constructor walks the inflated tree once into a four-slot array. The private constructor
 * passes slots 0 and 1 to the superclass and keeps slots 2 and 3 as its own fields. The static
 * inflate and bind helpers end in that same path. The dirty flag only records whether a rebind is
 * queued, because executeBindings has no values to push into views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;

import app.melneren.ViewIds;

import androidx.annotation.NonNull;
public class ViewGarreLiaSlotBinding extends ButtonBarBinding  {

    /**
     * Null because mapBindings is given no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array, and every index must stay
        // below the count of 4 given to mapBindings. Index 0 is not in the table; the private
        // constructor reads it as the first view it passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.actionButton, 1);
        sViewsWithIds.put(app.R.id.deliverySlotBtn, 2);
        sViewsWithIds.put(app.R.id.deliverySlotContainer, 3);
    }


  @NonNull
  public final HPButton deliverySlotBtn;
  @NonNull
  public final ConstraintLayout deliverySlotContainer;
    /**
     * Starts at -1 so a rebind counts as pending before the first pass. invalidateAll sets it to
     * 1, executeBindings sets it to 0, and hasPendingBindings reports any non-zero value.
     */
    private  long mDirtyFlags = -1L;
    public ViewGarreLiaSlotBinding(DataBindingComponent bindingComponent, View root) {
        // The array has to be built inline because Java allows this(...) only as the first
        // statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before the rebind is requested, so hasPendingBindings already answers
        // true by the time the pass is scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and every variable id gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, which matches the 0 passed to the superclass as the
        // field count.
        return false;
    }


    private ViewGarreLiaSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (HPButton) bindings[1]
            );
        // Example: the view with id deliverySlotBtn is stored at index 2 and cast to HPButton
        // here. A view of another type at that id fails with ClassCastException.
        this.deliverySlotBtn = (com.elsavo.app.hpuikit.atom.HPButton) bindings[2];
        this.deliverySlotContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        // slotContainer is a superclass field filled from the arguments above. Its plain tag is
        // cleared before setRootTag records this binding on the root, and invalidateAll then
        // queues the first pass.
        this.slotContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @NonNull
  public static ViewGarreLiaSlotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGarreLiaSlotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the delivery slot layout into root, attaching it only when
    // attachToRoot is true, and returns the binding of that layout.
    return ViewDataBinding.<ViewGarreLiaSlotBinding>inflateInternal(inflater, app.R.layout.view_hp_delivery_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGarreLiaSlotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGarreLiaSlotBinding bind(@NonNull View view) {
    // Uses the default component and checks the view against the delivery slot layout id before
    // casting the result to this class.
    return (ViewGarreLiaSlotBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_delivery_slot);
  }
}
