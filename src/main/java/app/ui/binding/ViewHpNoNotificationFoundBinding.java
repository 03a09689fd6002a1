/*
 * Binds the empty-notifications layout through PriceLabelBinding, whose constructor receives the
 * layout's icon and three texts. mapBindings fills a five-slot array from sViewsWithIds, and slots
 * 1 to 4 go to the parent in slot order. No variables exist, so invalidateAll and executeBindings
 * only set and clear one dirty bit.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_no_notification_found: no variables; the empty-list icon and its texts in PriceLabelBinding's views.
 */
public class ViewHpNoNotificationFoundBinding extends PriceLabelBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the order the parent's constructor takes them in: icon, then the title,
    // subtitle and action texts.
    sViewsWithIds.put(ViewIds.noNotificationIcon, 1);
    sViewsWithIds.put(ViewIds.noNotificationTitle, 2);
    sViewsWithIds.put(ViewIds.noNotificationSubtitle, 3);
    sViewsWithIds.put(ViewIds.noNotificationAction, 4);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ViewHpNoNotificationFoundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root in slot 0 and the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewHpNoNotificationFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HPImageView) bindings[1]
        , (HPTextView) bindings[2]
        , (HPTextView) bindings[3]
        , (HPTextView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so that a later bind on the root finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough, because no variable needs its own flag.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // executePendingBindings calls executeBindings only while this is true.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as accepted, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written. Clearing the flag ends the pending pass.
      mDirtyFlags = 0;
    }
  }
}
