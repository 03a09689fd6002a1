/*
 * Wraps the inflated similar_products layout and exposes its four id'd views as final fields. The
 * data-binding library walks the view tree once with mapBindings and fills a slot array indexed by
 * the numbers in the static table. The private constructor then casts each slot into its field.
 * Nothing is bound to the views, so the dirty-flag cycle only records whether the rebind requested
 * at construction has run.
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
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for similar_products: no variables; the views that HPSimilarProductsFragment reads.
 */
public class SimilarProductsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is the slot index the private constructor reads, e.g. rvList is found at slot 3;
    // slot 0 is the root, so the array size passed to mapBindings is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.btnClose, 1);
    sViewsWithIds.put(app.R.id.progressBar, 2);
    sViewsWithIds.put(app.R.id.rvList, 3);
    sViewsWithIds.put(app.R.id.tvTitle, 4);
  }

  @NonNull
  public final View btnClose;
  @NonNull
  public final View progressBar;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final HPTextView tvTitle;

  /**
   * -1L sets every bit, so the binding counts as pending from construction until executeBindings
   * first clears it.
   */
  private long mDirtyFlags = -1L;

  public SimilarProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SimilarProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnClose = (View) bindings[1];
    this.progressBar = (View) bindings[2];
    this.rvList = (RecyclerView) bindings[3];
    this.tvTitle = (HPTextView) bindings[4];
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
    // Accepts any id without storing it, since the layout has nothing to bind.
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
  public static SimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SimilarProductsBinding>inflateInternal(inflater, app.R.layout.similar_products, root, attachToRoot, component);
  }

  @NonNull
  public static SimilarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarProductsBinding bind(@NonNull View view) {
    return (SimilarProductsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.similar_products);
  }
}
