/*
 * Binds a product listing layout that includes a shimmer placeholder layout. It wires 29 mapped
 * views into ShimmerStepperBinding and keeps the root, a LinearLayout container and the included
 * child binding itself. mapBindings fills a 32-slot array in which slot 2 holds the included
 * layout's binding rather than a view. Invalidation, pending checks, execution and the lifecycle
 * owner are each forwarded to that child, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

import res.LayoutIds;
import res.ViewIds;

public class ListingBinding extends ShimmerStepperBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The table is sized 32 to match the binding array. setIncludes on index 1 says the view in
    // slot 1 (listContainer) includes the shimmer layout, whose binding is stored in slot 2.
    sIncludes = new IncludedLayouts(32);
    sIncludes.setIncludes(1, 
        new String[] {"adapter_item_hp_listing_product_shimmer"},
        new int[] {2},
        new int[] {LayoutIds.adapter_item_hp_listing_product_shimmer});
    // Id-mapped views take slots 3 to 31, after the root, the container and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.A2, 3);
    sViewsWithIds.put(ViewIds.we, 4);
    sViewsWithIds.put(ViewIds.Aj, 5);
    sViewsWithIds.put(ViewIds.Nk, 6);
    sViewsWithIds.put(ViewIds.ia, 7);
    sViewsWithIds.put(ViewIds.yk, 8);
    sViewsWithIds.put(ViewIds.md, 9);
    sViewsWithIds.put(ViewIds.L3, 10);
    sViewsWithIds.put(ViewIds.M3, 11);
    sViewsWithIds.put(ViewIds.Ci, 12);
    sViewsWithIds.put(ViewIds.Bk, 13);
    sViewsWithIds.put(ViewIds.Rd, 14);
    sViewsWithIds.put(ViewIds.Ud, 15);
    sViewsWithIds.put(ViewIds.cf, 16);
    sViewsWithIds.put(ViewIds.af, 17);
    sViewsWithIds.put(ViewIds.ff, 18);
    sViewsWithIds.put(ViewIds.hf, 19);
    sViewsWithIds.put(ViewIds.Yd, 20);
    sViewsWithIds.put(ViewIds.L9, 21);
    sViewsWithIds.put(ViewIds.ta, 22);
    sViewsWithIds.put(ViewIds.df, 23);
    sViewsWithIds.put(ViewIds.Zk, 24);
    sViewsWithIds.put(ViewIds.al, 25);
    sViewsWithIds.put(ViewIds.T9, 26);
    sViewsWithIds.put(ViewIds.D0, 27);
    sViewsWithIds.put(ViewIds.F0, 28);
    sViewsWithIds.put(ViewIds.E0, 29);
    sViewsWithIds.put(ViewIds.x5, 30);
    sViewsWithIds.put(ViewIds.Uh, 31);
  }

  /**
   * Binding of the included shimmer layout, taken from slot 2 of the mapped array.
   */
  @Nullable
  private final ShimmerPlaceholderBinding2 mboundView21;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final LinearLayout listContainer;

  public ListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private ListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[27], (HPTextView) bindings[29], (HPImageView) bindings[28], (ConstraintLayout) bindings[3], (HPImageView) bindings[10], (HPTextView) bindings[11], (HPIconTextView) bindings[30], (HPTextView) bindings[21], (HPTextView) bindings[26], (HPTextView) bindings[7], (HPTextView) bindings[22], (HPTextView) bindings[9], (Barrier) bindings[14], (ConstraintLayout) bindings[15], (HPTextView) bindings[20], (HPImageView) bindings[4], (HPTextView) bindings[17], (HPTextView) bindings[16], (Barrier) bindings[23], (HPTextView) bindings[18], (Group) bindings[19], (ShimmerFrameLayout) bindings[31], (HPStepperView) bindings[12], (HPTextView) bindings[5], (HPTextView) bindings[8], (HPTextView) bindings[13], (Space) bindings[6], (ConstraintLayout) bindings[24], (HPTextView) bindings[25]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.listContainer = (LinearLayout) bindings[1];
    this.listContainer.setTag(null);
    // Must be assigned before invalidateAll below, because invalidateAll calls into this child
    // binding.
    this.mboundView21 = (ShimmerPlaceholderBinding2) bindings[2];
    // Registers the child as contained in this binding, so the child's rebind requests go through
    // this parent.
    setContainedBinding(this.mboundView21);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The included binding is executed after this one's flag is cleared, within the same pass.
    executeBindingsOn(mboundView21);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here too, even when this binding's own flag is
    // 0.
    if (mboundView21.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Invalidating the parent also marks the child dirty, so the next executeBindings pass
    // refreshes both.
    mboundView21.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so both bindings observe the same lifecycle.
    mboundView21.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted; the value is not stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
