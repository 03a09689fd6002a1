/*
 * Concrete binding for the announcement layout. It locates the root, the container, the
 * announcement view, the shimmer layouts and the content layout in an inflated tree and passes
 * them to AnnouncementBinding. It also tracks whether a rebind is pending. The layout declares no
 * variables or observed fields, so a rebind only clears the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class AnnouncementShimmerBindingImpl extends AnnouncementBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view IDs to slots in the array that mapBindings fills. Slot 0 is reserved for the root,
   * so the IDs start at 1. The announcement_shimmer view, for example, lands in slot 3, which the
   * constructor casts to a shimmer frame layout.
   */
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.announcement_container, 1);
    sViewsWithIds.put(ViewIds.announcement_view, 2);
    sViewsWithIds.put(ViewIds.announcement_shimmer, 3);
    sViewsWithIds.put(app.R.id.contentCl, 4);
    sViewsWithIds.put(app.R.id.shimmerSfl, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Staleness Indicator
  private  long dirtyFlags = -1L;

  public AnnouncementShimmerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 6 covers the root at slot 0 plus the five mapped IDs in slots 1 to 5. With
    // sIncludes null, no included layouts are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AnnouncementShimmerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not the slot order. A view whose ID is
    // mapped but whose type differs from the cast makes this throw ClassCastException.
    super(bindingComponent, root, 0
        , (com.elsavo.app.hpuikit.AnnouncementView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping is done. setRootTag then attaches this binding to
    // the root so the binding can be found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so a freshly built binding reports pending work
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /**
   * Reads dirtyFlags under the same lock that invalidateAll and executeBindings use. After
   * construction it returns true, and after executeBindings it returns false.
   */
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports every variable as accepted and stores nothing, because this binding holds no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
