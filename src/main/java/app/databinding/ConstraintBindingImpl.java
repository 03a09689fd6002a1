/*
 * Concrete binding for a layout whose only tracked view is its ConstraintLayout root, with no
 * variables and no observed fields. The public constructor maps the view tree into a one-slot
 * array, and the private one takes slot 0 as the root, clears its tag, registers itself on the
 * root and marks itself dirty. Dirty state is one long: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintBindingImpl extends PlainBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so the binding reads as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  public ConstraintBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Count 1 with no id table means the array has one slot, index 0, which holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ConstraintBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Locking on this keeps the flag write consistent with the reads in hasPendingBindings and
        // the reset in executeBindings.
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
        // Clearing the flag is the whole rebind, since no view takes a bound value.
        mDirtyFlags = 0;
    }
  }

}
