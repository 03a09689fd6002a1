/*
 * Holds the views of the hp_welve_lia_exit_popup layout through data binding, though the layout
 * declares nothing to evaluate. mapBindings collects the root and the seven views named in
 * sViewsWithIds into an eight-slot array, and the private constructor casts slots 1 to 7 into
 * fields. The remaining overrides keep a single dirty flag, whose only effect is to report pending
 * work until executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for hp_welve_lia_exit_popup: no variables; the views that HPWelveLiaExitPopup reads.
 */
public class HpWelveLiaExitPopupBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers are assigned in id name order, 1 to 7, with 0 reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.closeButton, 1);
    sViewsWithIds.put(app.R.id.leaveButton, 2);
    sViewsWithIds.put(app.R.id.leaveLabel, 3);
    sViewsWithIds.put(app.R.id.messageText, 4);
    sViewsWithIds.put(app.R.id.stayButton, 5);
    sViewsWithIds.put(app.R.id.stayLabel, 6);
    sViewsWithIds.put(app.R.id.titleText, 7);
  }

  @NonNull
  public final HPButton closeButton;
  @NonNull
  public final HPButton leaveButton;
  @NonNull
  public final HPTextView leaveLabel;
  @NonNull
  public final HPTextView messageText;
  @NonNull
  public final HPButton stayButton;
  @NonNull
  public final HPTextView stayLabel;
  @NonNull
  public final HPTextView titleText;

  /**
   * All bits are set at first, so the binding already reports pending work before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public HpWelveLiaExitPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: seven mapped views plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HpWelveLiaExitPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so no field change can mark this binding dirty.
    super(bindingComponent, root, 0);
    this.closeButton = (HPButton) bindings[1];
    this.leaveButton = (HPButton) bindings[2];
    this.leaveLabel = (HPTextView) bindings[3];
    this.messageText = (HPTextView) bindings[4];
    // Casts follow the slot map; stayButton's id was put at 5, so bindings[5] must be an HPButton.
    this.stayButton = (HPButton) bindings[5];
    this.stayLabel = (HPTextView) bindings[6];
    this.titleText = (HPTextView) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the 0x1 flag and requests a rebind, so the first executeBindings only has to clear the
    // flag.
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
    // Returns true for any id though nothing is kept, as no variables exist to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate or write to views; clearing the flags is what makes hasPendingBindings
      // report false afterwards.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpWelveLiaExitPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpWelveLiaExitPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HpWelveLiaExitPopupBinding>inflateInternal(inflater, app.R.layout.hp_welve_lia_exit_popup, root, attachToRoot, component);
  }

  @NonNull
  public static HpWelveLiaExitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpWelveLiaExitPopupBinding bind(@NonNull View view) {
    return (HpWelveLiaExitPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_welve_lia_exit_popup);
  }
}
