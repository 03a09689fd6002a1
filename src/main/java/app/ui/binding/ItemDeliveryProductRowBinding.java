/*
 * Wraps an inflated delivery product row so callers get its image, title, quantity and divider
 * views as typed fields. The static id table tells the library's view-tree walk which array slot
 * each id-bearing view lands in, and the private constructor then reads those slots. The layout
 * declares no variables, so the dirty-flag methods only track whether the first, empty binding
 * pass has run.
 */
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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for item_delivery_product_row: no variables; the views that DeliveryProductsPopup reads.
 */
public class ItemDeliveryProductRowBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so ids
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.imageHiv, 1);
    sViewsWithIds.put(app.R.id.productTitleHtv, 2);
    sViewsWithIds.put(app.R.id.quantityHtv, 3);
    sViewsWithIds.put(app.R.id.viewLine, 4);
  }

  @NonNull
  public final HPImageView imageHiv;
  @NonNull
  public final HPTextView productTitleHtv;
  @NonNull
  public final HPTextView quantityHtv;
  @NonNull
  public final View viewLine;

  /**
   * Starts with every bit set; executeBindings zeroes it and invalidateAll sets only bit 0, so
   * just the zero check matters.
   */
  private long mDirtyFlags = -1L;

  public ItemDeliveryProductRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 is one past the highest slot in the id table (4); adding a view means
    // raising it, or the new slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemDeliveryProductRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.imageHiv = (HPImageView) bindings[1];
    this.productTitleHtv = (HPTextView) bindings[2];
    this.quantityHtv = (HPTextView) bindings[3];
    this.viewLine = (View) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
    // executeBindings runs.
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
    // Returns true for every id without storing anything, since the layout has no variables to
    // set.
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
  public static ItemDeliveryProductRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeliveryProductRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the row layout through the data binding library, which returns the binding built
    // for the inflated view.
    return ViewDataBinding.<ItemDeliveryProductRowBinding>inflateInternal(inflater, app.R.layout.item_delivery_product_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryProductRowBinding bind(@NonNull View view) {
    // Builds a binding for a view already inflated from this row layout, using the default
    // component.
    return (ItemDeliveryProductRowBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.item_delivery_product_row);
  }
}
