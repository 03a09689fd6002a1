/*
 * Gives typed access to the single text view of a stepper drop-down row. The id table puts that
 * view in slot 1 of a two-entry array that the library's tree walk fills, with the root in slot 0.
 * With no layout variables, the binding only tracks one dirty bit between invalidateAll and
 * executeBindings.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.melneren.LayoutIds;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for layout_hp_stepper_drop_down: no variables; the count shown in a drop-down row.
 */
public class LayoutHpStepperDropDownBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.dropDownTv, 1);
  }

  @NonNull
  public final HPTextView dropDownTv;

  /**
   * Every bit is set at creation. invalidateAll replaces it with 1 and executeBindings with 0, so
   * only the zero check matters.
   */
  private long mDirtyFlags = -1L;

  public LayoutHpStepperDropDownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 holds the root at slot 0 and dropDownTv at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutHpStepperDropDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.dropDownTv = (HPTextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first pass, which only clears it again.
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
    // Returns true for any id; nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static LayoutHpStepperDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHpStepperDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHpStepperDropDownBinding>inflateInternal(inflater, LayoutIds.layoutHpStepperDropDown, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHpStepperDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpStepperDropDownBinding bind(@NonNull View view) {
    return (LayoutHpStepperDropDownBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.layoutHpStepperDropDown);
  }
}
