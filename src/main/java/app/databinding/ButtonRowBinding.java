/*
 * Binds a row layout whose root is a RelativeLayout and which holds no bound variables.
 * mapBindings fills a five-slot array from the root view, and the private constructor casts four
 * id-mapped slots and hands them to ButtonTextBinding2. A single dirty flag records whether
 * executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class ButtonRowBinding extends ButtonTextBinding2 {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the private constructor: slot 1 becomes the first
    // TextView argument and slot 4 the AppCompatButton.
    sViewsWithIds.put(ViewIds.f9, 1);
    sViewsWithIds.put(ViewIds.Ne, 2);
    sViewsWithIds.put(ViewIds.Me, 3);
    sViewsWithIds.put(ViewIds.je, 4);
  }

  /**
   * Starts non-zero; the constructor's call to invalidateAll sets it to 1, and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public ButtonRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 5 covers the root at index 0 plus the highest mapped index, 4.
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (AppCompatButton) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
