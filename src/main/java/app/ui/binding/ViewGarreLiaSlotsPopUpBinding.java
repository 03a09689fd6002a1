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
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_delivery_slots_pop_up: no variables; the views that DeliverySlotsPopup reads.
 */
public class ViewGarreLiaSlotsPopUpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.cancelHtv, 1);
    sViewsWithIds.put(app.R.id.deliverySlotsRv, 2);
    sViewsWithIds.put(app.R.id.descriptionHtv, 3);
    sViewsWithIds.put(app.R.id.headerCl, 4);
    sViewsWithIds.put(app.R.id.headerHtv, 5);
    sViewsWithIds.put(app.R.id.iconHiv, 6);
    sViewsWithIds.put(app.R.id.middleCl, 7);
    sViewsWithIds.put(app.R.id.okHtv, 8);
    sViewsWithIds.put(app.R.id.parentLayout, 9);
    sViewsWithIds.put(app.R.id.progressBar, 10);
    sViewsWithIds.put(app.R.id.subHeaderOneHtv, 11);
    sViewsWithIds.put(app.R.id.subHeaderTwoHtv, 12);
  }

  @NonNull
  public final HPTextView cancelHtv;
  @NonNull
  public final RecyclerView deliverySlotsRv;
  @NonNull
  public final HPTextView descriptionHtv;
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
  public final ConstraintLayout parentLayout;
  @NonNull
  public final View progressBar;
  @NonNull
  public final HPTextView subHeaderOneHtv;
  @NonNull
  public final HPTextView subHeaderTwoHtv;

  private long mDirtyFlags = -1L;

  public ViewGarreLiaSlotsPopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ViewGarreLiaSlotsPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cancelHtv = (HPTextView) bindings[1];
    this.deliverySlotsRv = (RecyclerView) bindings[2];
    this.descriptionHtv = (HPTextView) bindings[3];
    this.headerCl = (ConstraintLayout) bindings[4];
    this.headerHtv = (HPTextView) bindings[5];
    this.iconHiv = (HPImageView) bindings[6];
    this.middleCl = (ConstraintLayout) bindings[7];
    this.okHtv = (HPTextView) bindings[8];
    this.parentLayout = (ConstraintLayout) bindings[9];
    this.progressBar = (View) bindings[10];
    this.subHeaderOneHtv = (HPTextView) bindings[11];
    this.subHeaderTwoHtv = (HPTextView) bindings[12];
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
  public static ViewGarreLiaSlotsPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGarreLiaSlotsPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGarreLiaSlotsPopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_delivery_slots_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGarreLiaSlotsPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGarreLiaSlotsPopUpBinding bind(@NonNull View view) {
    return (ViewGarreLiaSlotsPopUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_delivery_slots_pop_up);
  }
}
