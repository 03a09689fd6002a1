/*
 * Concrete binding for the shimmer loader layout, built on ShimmerLoaderBinding. The public
 * constructor maps views by id into a 7-slot array, with the root at 0, and the private
 * constructor casts slots 1 to 6 and hands them to the parent. invalidateAll marks a rebind as
 * pending and schedules executeBindings, which clears the pending state and sets no view
 * properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.ViewIds;

public class ShimmerBinding2 extends ShimmerLoaderBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 1 to 3 come from ViewIds and slots 4 to 6 from app.R.id; each slot number is the index
   * used in the private constructor.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(ViewIds.content_layout, 1);
    viewsWithIds.put(ViewIds.placeholder_image, 2);
    viewsWithIds.put(ViewIds.shimmer_layout, 3);
    viewsWithIds.put(app.R.id.contentCl, 4);
    viewsWithIds.put(app.R.id.imageView, 5);
    viewsWithIds.put(app.R.id.shimmerSfl, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set at first, so a rebind counts as pending until executeBindings runs.
   */
  private long dirtyFlags = -1;

  public ShimmerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the six mapped ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Reset under the lock; there are no binding expressions to evaluate.
      dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and requestRebind afterwards schedules the reset to
        // 0.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 local fields are registered, so there are no field changes to handle.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  private ShimmerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The order is fixed by the parent constructor: placeholder image (slot 2), content layout
    // (1), shimmer layout (3), then slots 4, 5 and 6.
    super(bindingComponent, root, 0
        , (HPImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ShimmerFrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        );
    // Slot 0 is the root; its tag is cleared after mapping.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag links root to this binding for later getBinding lookups, and invalidateAll then
    // schedules the first bind after all fields are set.
    setRootTag(root);
    invalidateAll();
  }

}
