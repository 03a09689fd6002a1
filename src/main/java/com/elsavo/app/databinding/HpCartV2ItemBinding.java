/*
 * Inflates or wraps the hp_cart_v2_item layout and exposes its views as typed final fields, with
 * the included adapter_shimmer layout exposed as a nested ShimmerPlaceholderBinding. The public
 * constructor has mapBindings walk the view tree into a 13-slot array, using sIncludes and
 * sViewsWithIds, and the private constructor casts each slot into its field. One dirty flag tracks
 * whether a binding pass is pending: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it and forwards the pass to the loader binding. With no variables and no
 * observed fields, that forwarded call is the only work a pass does.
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
import app.databinding.ShimmerPlaceholderBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
/**
 * Binding for hp_cart_v2_item: no variables; the adapter_shimmer loader it includes and the views that HPCartV2ItemWidgetView reads.
 */
public class HpCartV2ItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(3);
    // Records that the root (view index 0) directly contains one include, adapter_shimmer, whose
    // binding is placed in slot 2 of the bindings array rather than as a plain view.
    sIncludes.setIncludes(0, new String[] {"adapter_shimmer"}, new int[] {2}, new int[] {app.R.layout.adapter_shimmer});
    // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 2 holds the
    // include, so the ids use slot 1 and slots 3 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.savingHitv, 1);
    sViewsWithIds.put(app.R.id.cartLabelView, 3);
    sViewsWithIds.put(app.R.id.minQtyTv, 4);
    sViewsWithIds.put(app.R.id.mrpTv, 5);
    sViewsWithIds.put(app.R.id.noOfferHitv, 6);
    sViewsWithIds.put(app.R.id.productIv, 7);
    sViewsWithIds.put(app.R.id.productNameTv, 8);
    sViewsWithIds.put(app.R.id.stepperView, 9);
    sViewsWithIds.put(app.R.id.strikePriceTv, 10);
    sViewsWithIds.put(app.R.id.taxHitv, 11);
    sViewsWithIds.put(app.R.id.weightHitv, 12);
  }

  /**
   * Comes from slot 2, so its views belong to the included loader layout rather than to this
   * layout's own tree.
   */
  @NonNull
  public final ShimmerPlaceholderBinding loaderLayout;
  @NonNull
  public final HPIconTextView savingHitv;

  @NonNull
  public final ConstraintLayout cartLabelView;
  @NonNull
  public final HPTextView minQtyTv;
  @NonNull
  public final HPTextView mrpTv;
  @NonNull
  public final HPIconTextView noOfferHitv;
  @NonNull
  public final HPImageView productIv;
  @NonNull
  public final HPTextView productNameTv;
  @NonNull
  public final HPStepperView stepperView;
  @NonNull
  public final HPTextView strikePriceTv;
  @NonNull
  public final HPIconTextView taxHitv;
  @NonNull
  public final HPIconTextView weightHitv;

  /**
   * Starts non-zero so a fresh binding counts as pending; invalidateAll narrows it to 0x1 and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public HpCartV2ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 13 slots: 0 for the root, 1 and 3 to 12 from sViewsWithIds, and 2 for the
    // included loader binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private HpCartV2ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
        // Each cast must match the view class the layout declares for that id; a mismatch throws
        // ClassCastException here, during construction.
        this.cartLabelView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.minQtyTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4];
        this.mrpTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5];
        this.noOfferHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6];
        this.productIv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7];
        this.productNameTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8];
        this.stepperView = (com.elsavo.app.hpuikit.molecule.HPStepperView) bindings[9];
        this.strikePriceTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10];
        this.taxHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11];
        this.weightHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12];
    this.loaderLayout = (ShimmerPlaceholderBinding) bindings[2];
    // Links the loader binding to this one as its container, so it is driven through this binding
    // instead of standing alone.
    setContainedBinding(this.loaderLayout);
    this.savingHitv = (HPIconTextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    // The root's layout tag is cleared and then this binding is stored on the root, so a later
    // bind or getBinding call on the same view returns this instance.
    setRootTag(root);
    // Marks a pass pending and schedules it, which is what first runs the loader binding's
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because no variable or field needs its own flag.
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
    // Accepts any id and stores nothing, since the layout has no variables to assign.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registered 0 local fields, so there is never an observed change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the nested call, so a rebind requested while the loader runs
      // stays recorded instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs the loader binding's pending pass now, inside this binding's pass.
    executeBindingsOn(loaderLayout);
  }

  @NonNull
  public static HpCartV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpCartV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates hp_cart_v2_item through the data binding library. When attachToRoot is true, the
    // inflated root is added to root.
    return ViewDataBinding.<HpCartV2ItemBinding>inflateInternal(inflater, app.R.layout.hp_cart_v2_item, root, attachToRoot, component);
  }

  @NonNull
  public static HpCartV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add getRoot() to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpCartV2ItemBinding bind(@NonNull View view) {
    // The view must be the root of an hp_cart_v2_item inflation; the cast relies on the library
    // returning this class for that layout.
    return (HpCartV2ItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_cart_v2_item);
  }
}
