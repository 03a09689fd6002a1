/*
 * Data-binding class for the zplotp_bottom_sheet layout, which has no variables; it exposes the
 * root container, a close button, a search field and a list. mapBindings fills four slots, with
 * the root at slot 0 and the three id-bearing views after it. The root slot is also kept as the
 * container field. The rebind methods only track a pending flag.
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

/**
 * Binding for zplotp_bottom_sheet: no variables; the root container, close button, search field and
 * owner list that ZPLOTPBottomSheet reads.
 */
public class ZplotpBottomSheetBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Only three ids are mapped, to slots 1 to 3; the root reaches slot 0 without an entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.closeButton, 1);
    sViewsWithIds.put(app.R.id.searchOutletEt, 2);
    sViewsWithIds.put(app.R.id.recyclerView, 3);
  }

  /**
   * The same view as the binding's root, taken from slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.EditText searchOutletEt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private long mDirtyFlags = -1L;

  public ZplotpBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots are the three mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ZplotpBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 always holds the root, so container and the view returned by getRoot are one object.
    this.container = (android.widget.LinearLayout) bindings[0];
    this.closeButton = (android.widget.TextView) bindings[1];
    this.searchOutletEt = (android.widget.EditText) bindings[2];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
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
    // Every variable id is accepted and nothing is kept, since there are no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A rebind only clears the flag that invalidateAll set.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ZplotpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZplotpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ZplotpBottomSheetBinding>inflateInternal(inflater, app.R.layout.zplotp_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ZplotpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZplotpBottomSheetBinding bind(@NonNull View view) {
    // The view must be a root inflated from zplotp_bottom_sheet, because the layout id picks the
    // binding class before the cast.
    return (ZplotpBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.zplotp_bottom_sheet);
  }
}
