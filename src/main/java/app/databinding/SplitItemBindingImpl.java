/*
 * Concrete binding for a split item layout: a root container with a text view and a divider, plus
 * separator and text views from app.R.id. It passes these views to SectionHeaderBinding3. With no
 * variables or observed fields, its only state is the pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class SplitItemBindingImpl extends SectionHeaderBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Four IDs fill slots 1 to 4, with slot 0 left for the root. split_item_divider, for example,
   * goes to slot 2 and is passed as a plain View.
   */
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.split_item_text, 1);
    sViewsWithIds.put(ViewIds.split_item_divider, 2);
    sViewsWithIds.put(app.R.id.textSeparator, 3);
    sViewsWithIds.put(app.R.id.textTv, 4);
  }

  // Staleness Indicator
  private  long dirtyFlags = -1L;

  public SplitItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 is the root plus the four mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SplitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 is the first argument, and slots 3 and 4 from the app.R.id entries come
    // last. A type mismatch in any cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[2]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
        );
    // Clears the plain tag on container. setRootTag then stores this binding on the root, and
    // invalidateAll sets the flag to 1 and requests the first rebind.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only resets the flag to 0, so hasPendingBindings turns false after the scheduled rebind.
   */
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
