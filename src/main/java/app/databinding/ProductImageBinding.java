/*
 * Binds a product image layout of eight id-mapped views under a ConstraintLayout root, with no
 * bound variables. The private constructor takes a nine-slot array from mapBindings and passes
 * slots 1 to 8 to RoundedCardBinding, starting from slot 8 and ending with slots 2 and 3. It keeps
 * slot 0 as rootLayout and ends by requesting the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import res.ViewIds;

public class ProductImageBinding extends RoundedCardBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.v6, 1);
    sViewsWithIds.put(ViewIds.Xh, 2);
    sViewsWithIds.put(ViewIds.Yh, 3);
    sViewsWithIds.put(ViewIds.me, 4);
    sViewsWithIds.put(ViewIds.W2, 5);
    sViewsWithIds.put(ViewIds.G1, 6);
    sViewsWithIds.put(ViewIds.J0, 7);
    // Slot 8 is the highest index, so mapBindings is asked for 9 slots.
    sViewsWithIds.put(ViewIds.n, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ProductImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ProductImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the MaterialCardView and slot 4 the HPRoundedImageView; the three
    // ConstraintLayouts come from slots 6, 1 and 2.
    super(bindingComponent, root, 0, (HPIconTextView) bindings[8], (HPImageView) bindings[7], (ConstraintLayout) bindings[6], (HPImageView) bindings[5], (ConstraintLayout) bindings[1], (HPRoundedImageView) bindings[4], (ConstraintLayout) bindings[2], (MaterialCardView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings read from the root before setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
