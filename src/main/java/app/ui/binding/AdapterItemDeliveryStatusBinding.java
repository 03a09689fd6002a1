/*
 * Concrete CartSummaryBinding: a static table gives each view ID a slot, mapBindings walks the
 * inflated tree into a 17-slot array, and the private constructor passes those slots to
 * CartSummaryBinding in that class's parameter order. After construction the binding tracks only a
 * dirty flag. invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class AdapterItemDeliveryStatusBinding extends CartSummaryBinding {
  /**
   * There are no included layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root view, so the
   * 16 entries fill slots 1 to 16.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.contentLayout, 1);
    sViewsWithIds.put(ViewIds.image2, 2);
    sViewsWithIds.put(ViewIds.image1, 3);
    sViewsWithIds.put(ViewIds.image3, 4);
    sViewsWithIds.put(ViewIds.image4, 5);
    sViewsWithIds.put(ViewIds.spacer1, 6);
    sViewsWithIds.put(ViewIds.layout, 7);
    sViewsWithIds.put(ViewIds.price, 8);
    sViewsWithIds.put(ViewIds.nudgeTitle, 9);
    sViewsWithIds.put(ViewIds.text1, 10);
    sViewsWithIds.put(ViewIds.subtitle2, 11);
    sViewsWithIds.put(ViewIds.title2, 12);
    sViewsWithIds.put(ViewIds.root, 13);
    sViewsWithIds.put(ViewIds.image, 14);
    sViewsWithIds.put(ViewIds.label, 15);
    sViewsWithIds.put(ViewIds.spacer2, 16);
  }
  // views
  @NonNull
  private final ConstraintLayout root2;

  public AdapterItemDeliveryStatusBinding(@NonNull DataBindingComponent bindingComponent,
          @NonNull View root) {
    // 17 is the array size: the root at slot 0 plus the 16 slots listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private AdapterItemDeliveryStatusBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow CartSummaryBinding's parameter order, not slot order. For example, title
    // takes slot 12 (title2) and text3 takes slot 8 (price).
    super(bindingComponent, root, 0
        , (HPTextView) bindings[12]
        , (HPTextView) bindings[11]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[13]
        , (HPImageView) bindings[14]
        , (HPTextView) bindings[15]
        , (HPImageView) bindings[3]
        , (HPImageView) bindings[2]
        , (HPImageView) bindings[4]
        , (HPImageView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (Space) bindings[6]
        , (Space) bindings[16]
        , (HPTextView) bindings[10]
        , (HPTextView) bindings[9]
        , (HPTextView) bindings[8]
        );
    // Slot 0 is the top-level view. It is kept here because the superclass field root holds slot
    // 13, not the top view.
    this.root2 = (ConstraintLayout) bindings[0];
    this.root2.setTag(null);
    // Tags the root with this binding so the binding can later be looked up from that view.
    setRootTag(root);
    // Starts with a pending bind, so hasPendingBindings stays true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 0 marks the binding dirty. The lock keeps this write from interleaving with
      // executeBindings clearing the same field.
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
    // Stores nothing and reports true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the dirty flag and writes to no view, so a rebind leaves the views as they are.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
