/*
 * Binds the place-order layout's twelve views for CategoryTileBinding, which declares the fields
 * they fill. The public constructor has mapBindings find each view by id and put it into an array
 * of thirteen slots. The private one casts slots 1 to 12, in order, into the parent constructor.
 * It then clears the root's tag, tags the root and marks everything dirty. With no variables, a
 * rebind only clears the dirty flag.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import app.melneren.ViewIds;
import app.ui.binding.CategoryTileBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_place_order: no variables; the cart and checkout buttons, the default payment method and the message in CategoryTileBinding's views.
 */
public class HomeBanner extends CategoryTileBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its slot in the bindings array, and the casts in the private constructor
    // rely on this order, so adding or moving an id means changing both lists together.
    sViewsWithIds.put(ViewIds.cartWrapperCl, 1);
    sViewsWithIds.put(ViewIds.cartHiv, 2);
    sViewsWithIds.put(ViewIds.checkoutHtv, 3);
    sViewsWithIds.put(ViewIds.checkoutProgress, 4);
    sViewsWithIds.put(ViewIds.checkoutWrapperCl, 5);
    sViewsWithIds.put(ViewIds.checkoutHiv, 6);
    sViewsWithIds.put(ViewIds.defaultPaymentMethodCl, 7);
    sViewsWithIds.put(ViewIds.defaultPaymentMethodHiv, 8);
    sViewsWithIds.put(ViewIds.defaultPaymentMethodSubTitleHtv, 9);
    sViewsWithIds.put(ViewIds.defaultPaymentMethodTitleHtv, 10);
    sViewsWithIds.put(ViewIds.msgFl, 11);
    sViewsWithIds.put(ViewIds.msgHtv, 12);
  }

  private long mDirtyFlags = -1L;

  public HomeBanner(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: index 0 for the root and 1 to 12 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private HomeBanner(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (HPImageView) bindings[2]
        , (HPTextView) bindings[3]
        , (ProgressBar) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (HPImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (HPImageView) bindings[8]
        , (HPTextView) bindings[9]
        , (HPTextView) bindings[10]
        , (FrameLayout) bindings[11]
        , (HPIconTextView) bindings[12]
        );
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
    // Accepts any variable id and keeps nothing, since the layout has no variables to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole bind, which leaves hasPendingBindings false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
