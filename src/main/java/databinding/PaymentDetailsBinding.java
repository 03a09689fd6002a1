/*
 * Holds the ten views of an inflated activity_payment_details screen, found once at construction:
 * an icon, header and subheader texts, a payment status view, a breakup text and five value texts.
 * No variables or expressions are bound, so executeBindings only clears the dirty flag, and
 * callers set the views' content themselves. The constructor stores this binding on the root and
 * requests a first rebind.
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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;

/**
 * Binding for activity_payment_details: no variables; the views that PaymentDetails looks up.
 */
public class PaymentDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the array that mapBindings fills, 1 to 10; slot 0 is the
    // root, which is why the constructor asks for 11 slots.
    sViewsWithIds.put(app.R.id.iconImage, 1);
    sViewsWithIds.put(app.R.id.headerTextHptv, 2);
    sViewsWithIds.put(app.R.id.subHeaderTextHptv, 3);
    sViewsWithIds.put(app.R.id.paymentStatusHppsv, 4);
    sViewsWithIds.put(app.R.id.paymentBreakupHptv, 5);
    sViewsWithIds.put(app.R.id.walletValueHtv, 6);
    sViewsWithIds.put(app.R.id.onlineValueHtv, 7);
    sViewsWithIds.put(app.R.id.offlineValueHtv, 8);
    sViewsWithIds.put(app.R.id.refundValueHtv, 9);
    sViewsWithIds.put(app.R.id.totalValueHtv, 10);
  }

  @NonNull
  public final HPImageView iconImage;

  @NonNull
  public final HPTextView headerTextHptv;

  @NonNull
  public final HPTextView subHeaderTextHptv;

  @NonNull
  public final ZaltaVanStatusView paymentStatusHppsv;

  @NonNull
  public final HPTextView paymentBreakupHptv;

  @NonNull
  public final HPTextView walletValueHtv;

  @NonNull
  public final HPTextView onlineValueHtv;

  @NonNull
  public final HPTextView offlineValueHtv;

  @NonNull
  public final HPTextView refundValueHtv;

  @NonNull
  public final HPTextView totalValueHtv;

  /**
   * All bits are set at first, so hasPendingBindings stays true until executeBindings resets the
   * flags to 0; invalidateAll sets only bit 1.
   */
  private long mDirtyFlags = -1L;

  public PaymentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view's class in the layout; a mismatch throws ClassCastException
    // here.
    this.iconImage = (HPImageView) bindings[1];
    this.headerTextHptv = (HPTextView) bindings[2];
    this.subHeaderTextHptv = (HPTextView) bindings[3];
    this.paymentStatusHppsv = (ZaltaVanStatusView) bindings[4];
    this.paymentBreakupHptv = (HPTextView) bindings[5];
    this.walletValueHtv = (HPTextView) bindings[6];
    this.onlineValueHtv = (HPTextView) bindings[7];
    this.offlineValueHtv = (HPTextView) bindings[8];
    this.refundValueHtv = (HPTextView) bindings[9];
    this.totalValueHtv = (HPTextView) bindings[10];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, so lookups of the root's binding return this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it at once.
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
    // Takes no variables: any id is ignored and reported as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentDetailsBinding>inflateInternal(inflater, app.R.layout.activity_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_payment_details.
    return (PaymentDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_payment_details);
  }
}
