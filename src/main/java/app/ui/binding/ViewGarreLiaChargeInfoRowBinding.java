/*
 * Binds a delivery charge row whose icon text and slab text views are passed to the superclass.
 * The constructor reads those views from slots 1 and 2 of the mapped array. Without layout
 * variables, the overrides only set and clear one dirty bit and schedule a rebind.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_delivery_charge_info_row: no variables; the slab and its charge.
 */
public class ViewGarreLiaChargeInfoRowBinding extends DeliveryChargeSlabRowBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iconText, 1);
    sViewsWithIds.put(ViewIds.slabHtv, 2);
  }

  private long mDirtyFlags = -1L;

  public ViewGarreLiaChargeInfoRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers the root at slot 0 and the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewGarreLiaChargeInfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the views in the superclass's parameter order: icon text from slot 1, then slab text
    // from slot 2.
    super(bindingComponent, root, 0
        , (HPIconTextView) bindings[1]
        , (HPTextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the row dirty and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view gets a value here; the pass only clears the flag that hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
}
