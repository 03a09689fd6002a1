/*
 * Turns an inflated add_to_cart_view into a data binding that holds no variables, so its one job
 * is to hand four views to final fields. The static inflate and bind methods route through
 * ViewDataBinding, which walks the view tree using sViewsWithIds and then calls the public
 * constructor. The only state is one dirty flag: the constructor sets it to 1 through
 * invalidateAll, executeBindings clears it to 0, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.elsavo.app.hpuikit.databinding;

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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for add_to_cart_view: no variables; the views that HPAddToCartViewV3 reads.
 */
public class AddToCartViewBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so these ids take
    // slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.cvRoot, 1);
    sViewsWithIds.put(app.R.id.ivAdd, 2);
    sViewsWithIds.put(app.R.id.shimmerViewContainer, 3);
    sViewsWithIds.put(app.R.id.tvAddMore, 4);
  }

  @NonNull
  public final ConstraintLayout cvRoot;
  @NonNull
  public final HPImageView ivAdd;
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;
  @NonNull
  public final HPTextView tvAddMore;

  private long mDirtyFlags = -1L;

  public AddToCartViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is one slot for the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AddToCartViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cvRoot = (ConstraintLayout) bindings[1];
    this.ivAdd = (HPImageView) bindings[2];
    this.shimmerViewContainer = (ShimmerFrameLayout) bindings[3];
    this.tvAddMore = (HPTextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Queues a rebind; until executeBindings runs, hasPendingBindings stays true.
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
    // No variable is stored; every id is answered with true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static AddToCartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddToCartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AddToCartViewBinding>inflateInternal(inflater, app.R.layout.add_to_cart_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddToCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartViewBinding bind(@NonNull View view) {
    return (AddToCartViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.add_to_cart_view);
  }
}
