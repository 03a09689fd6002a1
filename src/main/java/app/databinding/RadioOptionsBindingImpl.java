/*
 * Concrete binding for RadioOptionsBinding, with no variables and no observed fields. The static
 * id table maps ten view ids to array slots 1 to 10, and mapBindings fills an eleven-slot array
 * from the tree, with slot 0 for the root. The private constructor casts each slot and passes it
 * to the superclass in argument order, then clears the root's tag, registers the binding and marks
 * it dirty. Dirty state is one long flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class RadioOptionsBindingImpl extends RadioOptionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry pairs a view id with its slot in the bindings array. For example,
   * ViewIds.radio_group maps to 4, so the RadioGroup found by that id lands in bindings[4] and
   * then becomes the radioGroup field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.radio_image, 1);
    sViewsWithIds.put(ViewIds.radio_text, 2);
    sViewsWithIds.put(ViewIds.radio_divider, 3);
    sViewsWithIds.put(ViewIds.radio_group, 4);
    sViewsWithIds.put(ViewIds.first_radio, 5);
    sViewsWithIds.put(ViewIds.second_radio, 6);
    sViewsWithIds.put(ViewIds.radio_layout, 7);
    sViewsWithIds.put(app.R.id.debugHrb, 8);
    sViewsWithIds.put(app.R.id.releaseHrb, 9);
    sViewsWithIds.put(app.R.id.saveCl, 10);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public RadioOptionsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 11 must be one more than the highest slot in sViewsWithIds (10), because slot 0 is
    // reserved for the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RadioOptionsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are not passed in numeric order: the order matches the superclass parameters, so
    // bindings[5] goes to firstRadio and bindings[2] to the text argument. Changing an id's slot
    // in the table means changing the matching cast here too.
    super(bindingComponent, root, 0
        , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
        , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[5]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
        , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.view.View) bindings[3]
        , (android.widget.RadioGroup) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    // The root from slot 0 is held only in this private field; the superclass rootLayout comes
    // from slot 7.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starting dirty schedules the first pass through executeBindings.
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
        // The reset is all that happens on a rebind, because no view here takes a bound value.
        mDirtyFlags = 0;
    }
  }

}
