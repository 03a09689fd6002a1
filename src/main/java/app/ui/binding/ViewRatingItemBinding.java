/*
 * Concrete DeliveryHeaderBinding for a three-slot layout: the root in slot 0, ratingTitle in slot
 * 1 and ratingImage in slot 2, passed up as ratingCl, ratingHtv and ratingHiv. Its bind cycle only
 * flips a dirty flag. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching the views.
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

public class ViewRatingItemBinding extends DeliveryHeaderBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.ratingTitle, 1);
    sViewsWithIds.put(ViewIds.ratingImage, 2);
  }

  public ViewRatingItemBinding(@NonNull DataBindingComponent bindingComponent,
          @NonNull View root) {
    // The array size of 3 covers the root plus the two mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewRatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 2 goes to the image parameter and slot 1 to the title parameter, the reverse of their
    // slot order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (HPImageView) bindings[2]
        , (HPTextView) bindings[1]
        );
    // The superclass field ratingCl is bindings[0], the root view, so the root's tag is cleared
    // through it.
    this.ratingCl.setTag(null);
    setRootTag(root);
    // Leaves a pending bind, so hasPendingBindings is true until executeBindings clears
    // dirtyFlags.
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
