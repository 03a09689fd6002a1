/*
 * Concrete binding for a shimmer placeholder list layout. It maps seven views, the root at slot 0
 * and six by view ID, and passes those six to the ShimmerListBinding7 constructor. It declares no
 * variables or observed fields, so its cycle only sets one dirty bit on invalidation and clears it
 * when bindings execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public class ShimmerListBindingImpl extends ShimmerListBinding7 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each ID gives the slot that mapBindings fills. The count 7 passed below is the highest slot,
    // 6, plus one for the root.
    sViewsWithIds.put(resources.ViewIds.shimmerHeaderLayout, 1);
    sViewsWithIds.put(resources.ViewIds.shimmerHeaderIcon, 2);
    sViewsWithIds.put(resources.ViewIds.shimmerItemsList, 3);
    sViewsWithIds.put(resources.ViewIds.shimmerTopDivider, 4);
    sViewsWithIds.put(resources.ViewIds.shimmerLayout, 5);
    sViewsWithIds.put(resources.ViewIds.shimmerBottomDivider, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout7;

  private long dirtyFlags = -1L;

  public ShimmerListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the superclass parameter order: the items list in slot 3 goes first, ahead
    // of the header layout in slot 1 and the icon in slot 2.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (HPIconTextView) bindings[2]
        , (View) bindings[4]
        , (ShimmerFrameLayout) bindings[5]
        , (View) bindings[6]
        );
    this.rootLayout7 = (ConstraintLayout) bindings[0];
    this.rootLayout7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the bit makes hasPendingBindings return true until executeBindings clears it.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
