/*
 * Exposes the quantity stepper's views: minus and plus tap areas with their icons, the editable
 * count, a constraint Group, an add state with icon and label, a progress bar, an error view and
 * the content container. A static table gives each of the twelve id-bearing views a slot from 1 to
 * 12 in the array that the library's tree walk fills. The private constructor casts those slots
 * into final fields. The layout has no variables, so the binding lifecycle methods only manage one
 * dirty bit.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import app.melneren.LayoutIds;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPErrorView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for layout_hp_stepper: no variables; the stepper's buttons, count field, add button and error view.
 */
public class LayoutHpStepperBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids are numbered in alphabetical order of their names, and slot 0 stays reserved for the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.addCl, 1);
    sViewsWithIds.put(ViewIds.addHiv, 2);
    sViewsWithIds.put(ViewIds.addHtv, 3);
    sViewsWithIds.put(ViewIds.errorView, 4);
    sViewsWithIds.put(ViewIds.inputEt, 5);
    sViewsWithIds.put(ViewIds.minusFl, 6);
    sViewsWithIds.put(ViewIds.minusIv, 7);
    sViewsWithIds.put(ViewIds.plusFl, 8);
    sViewsWithIds.put(ViewIds.plusIv, 9);
    sViewsWithIds.put(ViewIds.plusMinusGp, 10);
    sViewsWithIds.put(ViewIds.progressBar, 11);
    sViewsWithIds.put(ViewIds.stepperContent, 12);
  }

  @NonNull
  public final ConstraintLayout addCl;
  @NonNull
  public final HPImageView addHiv;
  @NonNull
  public final HPTextView addHtv;
  @NonNull
  public final HPErrorView errorView;
  @NonNull
  public final HPEditText inputEt;
  @NonNull
  public final FrameLayout minusFl;
  @NonNull
  public final ImageView minusIv;
  @NonNull
  public final FrameLayout plusFl;
  @NonNull
  public final ImageView plusIv;
  @NonNull
  public final Group plusMinusGp;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ConstraintLayout stepperContent;

  private long mDirtyFlags = -1L;

  public LayoutHpStepperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one past the highest slot (12). It must grow with the table, or the array has no room
    // for a new slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutHpStepperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.addCl = (ConstraintLayout) bindings[1];
    this.addHiv = (HPImageView) bindings[2];
    this.addHtv = (HPTextView) bindings[3];
    this.errorView = (HPErrorView) bindings[4];
    this.inputEt = (HPEditText) bindings[5];
    this.minusFl = (FrameLayout) bindings[6];
    this.minusIv = (ImageView) bindings[7];
    this.plusFl = (FrameLayout) bindings[8];
    this.plusIv = (ImageView) bindings[9];
    // A ConstraintLayout Group holds no children of its own; it applies visibility and elevation
    // to the views it references.
    this.plusMinusGp = (Group) bindings[10];
    this.progressBar = (ProgressBar) bindings[11];
    this.stepperContent = (ConstraintLayout) bindings[12];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first, empty binding pass.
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
      // True from construction until executeBindings runs, because invalidateAll sets bit 0 and
      // only executeBindings clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is accepted and ignored.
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
  public static LayoutHpStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHpStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the stepper layout through the LayoutIds table; the result is this binding with all
    // twelve view fields set.
    return ViewDataBinding.<LayoutHpStepperBinding>inflateInternal(inflater, LayoutIds.layoutHpStepper, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHpStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent layout params apply and the caller adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpStepperBinding bind(@NonNull View view) {
    // Casts the library's result, so the view must come from this stepper layout.
    return (LayoutHpStepperBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.layoutHpStepper);
  }
}
