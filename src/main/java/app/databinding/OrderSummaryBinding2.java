/*
 * Binds an order summary layout of 27 id-mapped views under a ConstraintLayout root, with no bound
 * variables. mapBindings returns a 28-slot array. The private constructor casts each mapped slot
 * to its widget type and passes it to StepperBinding in the superclass's argument order, not slot
 * order. The binding keeps only a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

import res.ViewIds;

public class OrderSummaryBinding2 extends StepperBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each put maps a view id to its slot in the array. Slots start at 1 because 0 is the root, so
    // the last entry, 27, sets the array size to 28.
    sViewsWithIds.put(ViewIds.A2, 1);
    sViewsWithIds.put(ViewIds.xk, 2);
    sViewsWithIds.put(ViewIds.Si, 3);
    sViewsWithIds.put(ViewIds.ue, 4);
    sViewsWithIds.put(ViewIds.ia, 5);
    sViewsWithIds.put(ViewIds.Ae, 6);
    sViewsWithIds.put(ViewIds.md, 7);
    sViewsWithIds.put(ViewIds.k0, 8);
    sViewsWithIds.put(ViewIds.L3, 9);
    sViewsWithIds.put(ViewIds.M3, 10);
    sViewsWithIds.put(ViewIds.Ud, 11);
    sViewsWithIds.put(ViewIds.cf, 12);
    sViewsWithIds.put(ViewIds.af, 13);
    sViewsWithIds.put(ViewIds.ff, 14);
    sViewsWithIds.put(ViewIds.hf, 15);
    sViewsWithIds.put(ViewIds.Yd, 16);
    sViewsWithIds.put(ViewIds.L9, 17);
    sViewsWithIds.put(ViewIds.ta, 18);
    sViewsWithIds.put(ViewIds.df, 19);
    sViewsWithIds.put(ViewIds.Wd, 20);
    sViewsWithIds.put(ViewIds.Ci, 21);
    sViewsWithIds.put(ViewIds.Bk, 22);
    sViewsWithIds.put(ViewIds.l0, 23);
    sViewsWithIds.put(ViewIds.D0, 24);
    sViewsWithIds.put(ViewIds.F0, 25);
    sViewsWithIds.put(ViewIds.E0, 26);
    sViewsWithIds.put(ViewIds.Jh, 27);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public OrderSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private OrderSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 8, 23 and 19 are the three Barriers and slot 15 is the Group. A cast that did not
    // match the inflated view would throw ClassCastException when the binding is built.
    super(bindingComponent, root, 0, (Barrier) bindings[8], (Barrier) bindings[23], (ConstraintLayout) bindings[24], (HPTextView) bindings[26], (HPImageView) bindings[25], (ConstraintLayout) bindings[1], (HPImageView) bindings[9], (HPTextView) bindings[10], (HPTextView) bindings[17], (HPTextView) bindings[5], (HPTextView) bindings[18], (HPTextView) bindings[7], (ConstraintLayout) bindings[11], (HPTextView) bindings[20], (HPTextView) bindings[16], (HPImageView) bindings[4], (HPTextView) bindings[6], (HPTextView) bindings[13], (HPTextView) bindings[12], (Barrier) bindings[19], (HPTextView) bindings[14], (Group) bindings[15], (View) bindings[27], (HPStepperView) bindings[21], (HPTextView) bindings[3], (HPTextView) bindings[2], (HPTextView) bindings[22]);
    // Slot 0 is not passed to the superclass; this class keeps it as its own rootLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root view with this binding so the binding can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id; the value is discarded.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
