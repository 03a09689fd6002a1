/*
 * Exposes the views of the second add-to-cart control: an idle state with an add icon and label,
 * an active state with minus and plus tap areas around an editable count, and a progress bar. The
 * static id table assigns each view a slot from 1 to 11 in the array that the library's tree walk
 * fills. The private constructor casts each slot to its field type. With no layout variables, the
 * binding methods only set or clear one dirty bit and schedule a rebind, and every inflate and
 * bind factory resolves to the same layout id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import app.melneren.LayoutIds;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Binding for layout_hp_add_to_cart_v2: no variables; the idle add button, the active minus/count/plus row and the progress bar.
 */
public class LayoutHpAddToCartV2Binding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the alphabetical order of the id names. A new view needs a fresh slot, a larger
    // array size in the public constructor and a matching cast in the private one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.activeStateCl, 1);
    sViewsWithIds.put(ViewIds.addHiv, 2);
    sViewsWithIds.put(ViewIds.idealStateCl, 3);
    sViewsWithIds.put(ViewIds.idealStateHitv, 4);
    sViewsWithIds.put(ViewIds.inputEt, 5);
    sViewsWithIds.put(ViewIds.minusFl, 6);
    sViewsWithIds.put(ViewIds.minusHpiv, 7);
    sViewsWithIds.put(ViewIds.parentCl, 8);
    sViewsWithIds.put(ViewIds.plusFl, 9);
    sViewsWithIds.put(ViewIds.plusHpiv, 10);
    sViewsWithIds.put(ViewIds.progressBar, 11);
  }

  @NonNull
  public final ConstraintLayout activeStateCl;
  @NonNull
  public final HPImageView addHiv;
  @NonNull
  public final ConstraintLayout idealStateCl;
  @NonNull
  public final HPIconTextView idealStateHitv;
  @NonNull
  public final HPEditText inputEt;
  @NonNull
  public final FrameLayout minusFl;
  @NonNull
  public final HPImageView minusHpiv;
  @NonNull
  public final ConstraintLayout parentCl;
  @NonNull
  public final FrameLayout plusFl;
  @NonNull
  public final HPImageView plusHpiv;
  @NonNull
  public final ProgressBar progressBar;

  private long mDirtyFlags = -1L;

  public LayoutHpAddToCartV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 12 covers the root at slot 0 plus the eleven mapped views at slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutHpAddToCartV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view's class in the layout; a wrong slot number throws
    // ClassCastException here, during construction.
    this.activeStateCl = (ConstraintLayout) bindings[1];
    this.addHiv = (HPImageView) bindings[2];
    this.idealStateCl = (ConstraintLayout) bindings[3];
    this.idealStateHitv = (HPIconTextView) bindings[4];
    this.inputEt = (HPEditText) bindings[5];
    this.minusFl = (FrameLayout) bindings[6];
    this.minusHpiv = (HPImageView) bindings[7];
    this.parentCl = (ConstraintLayout) bindings[8];
    this.plusFl = (FrameLayout) bindings[9];
    this.plusHpiv = (HPImageView) bindings[10];
    this.progressBar = (ProgressBar) bindings[11];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until the
    // scheduled executeBindings clears it.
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
      // There is nothing to write to the views, so the pass only resets the flag to zero.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static LayoutHpAddToCartV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHpAddToCartV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Takes the layout id from the LayoutIds table; bind uses the same id, so both paths expect
    // the same layout.
    return ViewDataBinding.<LayoutHpAddToCartV2Binding>inflateInternal(inflater, LayoutIds.layoutHpAddToCartV2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHpAddToCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpAddToCartV2Binding bind(@NonNull View view) {
    return (LayoutHpAddToCartV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.layoutHpAddToCartV2);
  }
}
