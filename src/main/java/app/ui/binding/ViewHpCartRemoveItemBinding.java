/*
 * Maps the cart remove-item layout into three slots: the ConstraintLayout root, the remove button
 * and its progress bar. All three go straight to the superclass constructor, and this class adds
 * no fields. The class has no inflate or bind helpers, so it is built through its public
 * constructor. With no data variables, the dirty flag only marks whether a rebind is queued.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * Binding for view_hp_cart_remove_item: no variables; the remove button and its progress bar in ButtonBarBinding2's views.
 */
public class ViewHpCartRemoveItemBinding extends ButtonBarBinding2 {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 is cast to HPButton and index 2 to ProgressBar. Both must stay below the count of 3
    // given to mapBindings.
    sViewsWithIds.put(ViewIds.removeItemHbtn, 1);
    sViewsWithIds.put(ViewIds.removeItemProgress, 2);
  }

  /**
   * Starts at -1 so a rebind counts as pending until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public ViewHpCartRemoveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewHpCartRemoveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (HPButton) bindings[1]
        , (ProgressBar) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the entire pass, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
