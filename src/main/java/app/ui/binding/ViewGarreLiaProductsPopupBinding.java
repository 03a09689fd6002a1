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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_delivery_products_pop_up: no variables; the views that DeliveryProductsPopup reads.
 */
public class ViewGarreLiaProductsPopupBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.actionButton, 1);
    sViewsWithIds.put(app.R.id.closeHiv, 2);
    sViewsWithIds.put(app.R.id.headerHtv, 3);
    sViewsWithIds.put(app.R.id.headerIconHiv, 4);
    sViewsWithIds.put(app.R.id.productsContainer, 5);
  }

  @NonNull
  public final HPButton actionButton;
  @NonNull
  public final HPImageView closeHiv;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView headerIconHiv;
  @NonNull
  public final ConstraintLayout productsContainer;

  private long mDirtyFlags = -1L;

  public ViewGarreLiaProductsPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewGarreLiaProductsPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.actionButton = (HPButton) bindings[1];
    this.closeHiv = (HPImageView) bindings[2];
    this.headerHtv = (HPTextView) bindings[3];
    this.headerIconHiv = (HPImageView) bindings[4];
    this.productsContainer = (ConstraintLayout) bindings[5];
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
  public static ViewGarreLiaProductsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGarreLiaProductsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGarreLiaProductsPopupBinding>inflateInternal(inflater, app.R.layout.view_hp_delivery_products_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGarreLiaProductsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGarreLiaProductsPopupBinding bind(@NonNull View view) {
    return (ViewGarreLiaProductsPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_delivery_products_pop_up);
  }
}
