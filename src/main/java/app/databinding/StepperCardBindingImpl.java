/*
 * Concrete binding for StepperItemBinding, with no variables and no observed fields. A static
 * table maps ten view ids to slots 1 to 10, and mapBindings fills an eleven-slot array from the
 * tree, with the RelativeLayout root in slot 0. The private constructor casts each slot to its
 * view type and passes them to the superclass in that class's parameter order, then clears the
 * container's tag, registers the binding on the root and marks it dirty. One long flag tracks
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class StepperCardBindingImpl extends StepperItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry pairs an id with its array slot. For example, ViewIds.stepper_view maps to 7, so
   * the view found by that id lands in bindings[7] and is passed as an HPStepperView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.stepper_card, 1);
    sViewsWithIds.put(ViewIds.stepper_image, 2);
    sViewsWithIds.put(ViewIds.stepper_label, 3);
    sViewsWithIds.put(ViewIds.stepper_title, 4);
    sViewsWithIds.put(ViewIds.stepper_divider, 5);
    sViewsWithIds.put(ViewIds.stepper_subtitle, 6);
    sViewsWithIds.put(ViewIds.stepper_view, 7);
    sViewsWithIds.put(app.R.id.tvPrice, 8);
    sViewsWithIds.put(app.R.id.tvProductName, 9);
    sViewsWithIds.put(app.R.id.tvQuantity, 10);
  }

  private long mDirtyFlags = -1L;

  public StepperCardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 11 is one more than the highest slot, 10, because slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private StepperCardBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts follow the superclass parameter order rather than slot order: slot 0, the
    // RelativeLayout root, is the third view argument, and slot 7 comes before slots 4, 6 and 3. A
    // cast that doesn't match the view's real type fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.elsavo.app.hpuikit.molecule.HPStepperView) bindings[7]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
        , (android.view.View) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
        );
    // The tag is cleared on container, and then setRootTag records this binding on the root.
    this.container.setTag(null);
    setRootTag(root);
    // Starting dirty makes the first requestRebind lead to executeBindings.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
        // Resetting the flag is the whole rebind, since no view takes a bound value.
        mDirtyFlags = 0;
    }
  }

}
