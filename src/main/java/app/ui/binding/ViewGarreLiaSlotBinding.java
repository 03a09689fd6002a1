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
import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * Binding for view_hp_delivery_slot: no variables; the views that DeliverySlotsPopup reads.
 */
public class ViewGarreLiaSlotBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.deliverySlotBtn, 1);
    sViewsWithIds.put(app.R.id.deliverySlotContainer, 2);
  }

  @NonNull
  public final HPButton deliverySlotBtn;
  @NonNull
  public final ConstraintLayout deliverySlotContainer;

  private long mDirtyFlags = -1L;

  public ViewGarreLiaSlotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewGarreLiaSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.deliverySlotBtn = (HPButton) bindings[1];
    this.deliverySlotContainer = (ConstraintLayout) bindings[2];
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
  public static ViewGarreLiaSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGarreLiaSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGarreLiaSlotBinding>inflateInternal(inflater, app.R.layout.view_hp_delivery_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGarreLiaSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGarreLiaSlotBinding bind(@NonNull View view) {
    return (ViewGarreLiaSlotBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_delivery_slot);
  }
}
