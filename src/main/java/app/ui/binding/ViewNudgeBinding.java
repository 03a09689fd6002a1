/*
 * Concrete NudgeBinding for a nine-slot layout whose root is a MaterialCardView. Eight IDs take
 * slots 1 to 8, mapBindings puts the root in slot 0, and the private constructor casts each slot
 * and hands it to NudgeBinding. Afterwards only a dirty flag is tracked: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it and writes to no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.melneren.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public class ViewNudgeBinding extends NudgeBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * The constructor indexes by these slot numbers, so changing one means changing the matching
   * cast there.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.content, 1);
    sViewsWithIds.put(ViewIds.mediaView, 2);
    sViewsWithIds.put(ViewIds.linearLayout, 3);
    sViewsWithIds.put(ViewIds.nudgeLayout, 4);
    sViewsWithIds.put(ViewIds.price, 5);
    sViewsWithIds.put(ViewIds.nudgeSubtitle, 6);
    sViewsWithIds.put(ViewIds.nudgeTitle, 7);
    sViewsWithIds.put(ViewIds.nudgeImage, 8);
  }

  public ViewNudgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 9 covers the root at slot 0 plus the eight mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewNudgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match NudgeBinding. Slot 7 (nudgeTitle) becomes titleHtv, slot 6
    // (nudgeSubtitle) becomes subTitleHtv and slot 5 (price) becomes tagHtv.
    super(bindingComponent, root, 0
        , (HPMediaView) bindings[2]
        , (LinearLayoutCompat) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (MaterialCardView) bindings[0]
        , (HPImageView) bindings[8]
        , (HPTextView) bindings[7]
        , (HPTextView) bindings[6]
        , (ConstraintLayout) bindings[4]
        , (HPTextView) bindings[5]
        );
    // card is slot 0, the root view, so its tag is cleared through the superclass field.
    // setRootTag then links the root to this binding.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind schedules a later executeBindings pass instead of binding at once.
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
    // Nothing observable is registered, so this never asks for a rebind.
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
