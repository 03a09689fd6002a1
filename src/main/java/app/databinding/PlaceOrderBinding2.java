/*
 * Binds a place-order layout with no variables. The private constructor casts the nine id-mapped
 * views and the root from a ten-slot mapBindings array into PlaceOrderBinding's constructor. It
 * passes slot 0, the root ConstraintLayout, to the superclass as the last argument and keeps no
 * root field of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

import res.ViewIds;

public class PlaceOrderBinding2 extends PlaceOrderBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 follow this table; the constructor casts slot 5 to Barrier, slot 7 to
    // RecyclerView and slot 9 to HPPlaceOrderView.
    sViewsWithIds.put(ViewIds.f0, 1);
    sViewsWithIds.put(ViewIds.A2, 2);
    sViewsWithIds.put(ViewIds.L6, 3);
    sViewsWithIds.put(ViewIds.U1, 4);
    sViewsWithIds.put(ViewIds.Kh, 5);
    sViewsWithIds.put(ViewIds.Bh, 6);
    sViewsWithIds.put(ViewIds.R7, 7);
    sViewsWithIds.put(ViewIds.m7, 8);
    sViewsWithIds.put(ViewIds.Fd, 9);
  }

  private long mDirtyFlags = -1L;

  public PlaceOrderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PlaceOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (HPImageView) bindings[4], (ConstraintLayout) bindings[2], (HPTextView) bindings[3], (View) bindings[8], (RecyclerView) bindings[7], (HPPlaceOrderView) bindings[9], (View) bindings[6], (Barrier) bindings[5], (ConstraintLayout) bindings[0]);
    // rootLayout is not declared here, so this clears the tag on an inherited field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag at 1 and asks for a first rebind before the binding is used.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views; executing only marks the binding clean.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
