package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_pincode_pop_up: no variables; the views that PinCodeDialogFragment reads.
 */
public class ViewHpPincodePopUpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.cancelHtv, 1);
    sViewsWithIds.put(app.R.id.descriptionHtv, 2);
    sViewsWithIds.put(app.R.id.formContainer, 3);
    sViewsWithIds.put(app.R.id.headerCl, 4);
    sViewsWithIds.put(app.R.id.headerHtv, 5);
    sViewsWithIds.put(app.R.id.iconHiv, 6);
    sViewsWithIds.put(app.R.id.middleCl, 7);
    sViewsWithIds.put(app.R.id.okHtv, 8);
    sViewsWithIds.put(app.R.id.pinErrorActv, 9);
    sViewsWithIds.put(app.R.id.pinTiet, 10);
    sViewsWithIds.put(app.R.id.pinTil, 11);
    sViewsWithIds.put(app.R.id.pincodeTooltipView, 12);
    sViewsWithIds.put(app.R.id.progressBar, 13);
    sViewsWithIds.put(app.R.id.subHeaderOneHtv, 14);
    sViewsWithIds.put(app.R.id.subHeaderTwoHtv, 15);
  }

  @NonNull
  public final HPTextView cancelHtv;
  @NonNull
  public final HPTextView descriptionHtv;
  @NonNull
  public final ConstraintLayout formContainer;
  @NonNull
  public final ConstraintLayout headerCl;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final ConstraintLayout middleCl;
  @NonNull
  public final HPTextView okHtv;
  @NonNull
  public final HPTextView pinErrorActv;
  @NonNull
  public final HPEditText pinTiet;
  @NonNull
  public final HPTextInputLayout pinTil;
  @NonNull
  public final ConstraintLayout pincodeTooltipView;
  @NonNull
  public final View progressBar;
  @NonNull
  public final HPTextView subHeaderOneHtv;
  @NonNull
  public final HPTextView subHeaderTwoHtv;

  private long mDirtyFlags = -1L;

  public ViewHpPincodePopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ViewHpPincodePopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cancelHtv = (HPTextView) bindings[1];
    this.descriptionHtv = (HPTextView) bindings[2];
    this.formContainer = (ConstraintLayout) bindings[3];
    this.headerCl = (ConstraintLayout) bindings[4];
    this.headerHtv = (HPTextView) bindings[5];
    this.iconHiv = (HPImageView) bindings[6];
    this.middleCl = (ConstraintLayout) bindings[7];
    this.okHtv = (HPTextView) bindings[8];
    this.pinErrorActv = (HPTextView) bindings[9];
    this.pinTiet = (HPEditText) bindings[10];
    this.pinTil = (HPTextInputLayout) bindings[11];
    this.pincodeTooltipView = (ConstraintLayout) bindings[12];
    this.progressBar = (View) bindings[13];
    this.subHeaderOneHtv = (HPTextView) bindings[14];
    this.subHeaderTwoHtv = (HPTextView) bindings[15];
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
  public static ViewHpPincodePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpPincodePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpPincodePopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_pincode_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpPincodePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpPincodePopUpBinding bind(@NonNull View view) {
    return (ViewHpPincodePopUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_pincode_pop_up);
  }
}
