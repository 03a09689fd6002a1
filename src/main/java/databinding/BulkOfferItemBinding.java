/*
 * Wraps an inflated bulk_offer_item view and exposes its icon view. The binding holds no
 * variables, so a rebind only clears its dirty flag. Construction looks the icon up once, stores
 * this binding on the root and schedules the first rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding for bulk_offer_item: no variables; the views that HorizontalProductWidget reads.
 */
public class BulkOfferItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The value 1 is iconView's slot in the array that mapBindings fills; slot 0 is the root.
    sViewsWithIds.put(app.R.id.iconView, 1);
  }

  @NonNull
  public final HPIconTextView iconView;

  /**
   * Starts with every bit set, so hasPendingBindings stays true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public BulkOfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 is the array size: the root plus iconView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BulkOfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.iconView = (HPIconTextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so lookups of the root's binding return this object.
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
    // Stores nothing for any id and still returns true.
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
  public static BulkOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BulkOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BulkOfferItemBinding>inflateInternal(inflater, app.R.layout.bulk_offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static BulkOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the view unattached; the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkOfferItemBinding bind(@NonNull View view) {
    // The view must come from bulk_offer_item; the layout id picks which binding class is built.
    return (BulkOfferItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.bulk_offer_item);
  }
}
