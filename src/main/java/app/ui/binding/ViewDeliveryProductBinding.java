/*
 * Concrete ViewDeliveryProductBinding2 for a six-slot layout. sViewsWithIds places five IDs in
 * slots 1 to 5, mapBindings fills slot 0 with the root, and the private constructor passes the
 * slots up in the superclass's parameter order. Binding state is only a dirty flag that
 * invalidateAll sets and executeBindings clears, without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class ViewDeliveryProductBinding extends ViewDeliveryProductBinding2 {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 are used here, and slot 0 is kept for the root, which gives the array size of
    // 6.
    sViewsWithIds.put(ViewIds.productLayout, 1);
    sViewsWithIds.put(ViewIds.productImage, 2);
    sViewsWithIds.put(ViewIds.title, 3);
    sViewsWithIds.put(ViewIds.subtitle, 4);
    sViewsWithIds.put(ViewIds.divider, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout root;

  public ViewDeliveryProductBinding(@NonNull DataBindingComponent bindingComponent,
          @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewDeliveryProductBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is image (slot 2), title (3), subtitle (4), layout (1) and divider (5), matching
    // the ViewDeliveryProductBinding2 parameters.
    super(bindingComponent, root, 0
        , (HPImageView) bindings[2]
        , (HPTextView) bindings[3]
        , (HPTextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[5]
        );
    // Slot 0 is the top-level view. Its tag is cleared before setRootTag tags it with this
    // binding, so the binding can be found from that view.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
