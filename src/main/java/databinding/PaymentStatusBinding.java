/*
 * Holds the seven views of an inflated payment_status screen, found once at construction: the back
 * and logo images, the header text, the item list, a separator and the two bottom views bBottomCta
 * and hpBottomCta. Nothing is bound from variables, so a rebind only resets the dirty flag and the
 * caller fills the views. The constructor stores this binding on the root and schedules the first
 * rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for payment_status: no variables; the views that ZaltaVanStatusActivityV2 reads.
 */
public class PaymentStatusBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These are slots 1 to 7 in the array that mapBindings fills; slot 0 is the root, so the
    // constructor asks for 8 slots.
    sViewsWithIds.put(app.R.id.bBottomCta, 1);
    sViewsWithIds.put(app.R.id.backHiv, 2);
    sViewsWithIds.put(app.R.id.headerTextHptv, 3);
    sViewsWithIds.put(app.R.id.hpBottomCta, 4);
    sViewsWithIds.put(app.R.id.itemsList, 5);
    sViewsWithIds.put(app.R.id.logoHiv, 6);
    sViewsWithIds.put(app.R.id.separator, 7);
  }

  @NonNull
  public final HPIconTextView bBottomCta;
  @NonNull
  public final HPImageView backHiv;
  @NonNull
  public final HPTextView headerTextHptv;
  @NonNull
  public final FrameLayout hpBottomCta;
  @NonNull
  public final RecyclerView itemsList;
  @NonNull
  public final HPImageView logoHiv;
  @NonNull
  public final View separator;

  /**
   * Starts as -1, so a fresh binding reports pending bindings until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PaymentStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PaymentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The casts follow the slots above; a layout view of another class fails here with
    // ClassCastException.
    this.bBottomCta = (HPIconTextView) bindings[1];
    this.backHiv = (HPImageView) bindings[2];
    this.headerTextHptv = (HPTextView) bindings[3];
    this.hpBottomCta = (FrameLayout) bindings[4];
    this.itemsList = (RecyclerView) bindings[5];
    this.logoHiv = (HPImageView) bindings[6];
    this.separator = (View) bindings[7];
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
    // Asks for executeBindings to run later rather than now.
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
    // Takes no variables: each id is dropped and true is returned.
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
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentStatusBinding>inflateInternal(inflater, app.R.layout.payment_status, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The view gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentStatusBinding bind(@NonNull View view) {
    // The view must be the root of a payment_status layout.
    return (PaymentStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.payment_status);
  }
}
