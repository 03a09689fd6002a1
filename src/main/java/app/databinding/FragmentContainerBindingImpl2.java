/*
 * Concrete binding for a layout whose only bound view is its root FragmentContainerView, passed to
 * FragmentHostBinding4. The binding holds no variables or observed fields. It tracks a
 * pending-rebind flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentContainerBindingImpl2 extends FragmentHostBinding4 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // A null ID map means mapBindings records only the root, so no child view is looked up by ID.
    sViewsWithIds = null;
  }

  // Staleness Indicator
  private  long dirtyFlags = -1L;

  public FragmentContainerBindingImpl2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 1 holds just the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentContainerBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root is cast to FragmentContainerView. A layout whose root has another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    // Clears the root's plain tag before setRootTag attaches this binding to it, then requests the
    // first rebind.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
