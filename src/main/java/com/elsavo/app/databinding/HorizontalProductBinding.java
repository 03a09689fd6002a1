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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
/**
 * Binding for horizontal_product: no variables; the views that HPHorizontalProductWidgetView reads.
 */
public class HorizontalProductBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.addToCartView, 1);
    sViewsWithIds.put(app.R.id.minQtyView, 2);
    sViewsWithIds.put(app.R.id.offerTagView, 3);
    sViewsWithIds.put(app.R.id.similarProductView, 4);
  }

  @NonNull
  public final HPAddToCartViewV2 addToCartView;
  @NonNull
  public final HPTextView minQtyView;
  @NonNull
  public final HPIconTextView offerTagView;
  @NonNull
  public final HPIconTextView similarProductView;

  private long mDirtyFlags = -1L;

  public HorizontalProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HorizontalProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.addToCartView = (HPAddToCartViewV2) bindings[1];
    this.minQtyView = (HPTextView) bindings[2];
    this.offerTagView = (HPIconTextView) bindings[3];
    this.similarProductView = (HPIconTextView) bindings[4];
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
  public static HorizontalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HorizontalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HorizontalProductBinding>inflateInternal(inflater, app.R.layout.horizontal_product, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalProductBinding bind(@NonNull View view) {
    return (HorizontalProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.horizontal_product);
  }
}
