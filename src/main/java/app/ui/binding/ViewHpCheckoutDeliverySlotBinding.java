/*
 * Maps a checkout delivery slot row into five slots. It extends ViewDataBinding directly, so all
 * four views it exposes are fields of this class. Index 0, the root, is used only to clear its tag
 * before setRootTag; no field keeps it. With no data variables, the dirty flag only records
 * whether a rebind is queued. The inflate and bind helpers all go through the row layout id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPRadioButton;
/**
 * Binding for view_hp_checkout_delivery_slot_row, a delivery slot row of the checkout, which the kit's mapper names. It has no variables; it binds the views that CheckoutDeliverySlotsPopup reads.
 */
public class ViewHpCheckoutDeliverySlotBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 4 match the casts in the private constructor. deliverySlotRoot is a view found
    // by id at index 2 and is separate from the root at index 0.
    sViewsWithIds.put(app.R.id.deliveryChargeHitv, 1);
    sViewsWithIds.put(app.R.id.deliverySlotRoot, 2);
    sViewsWithIds.put(app.R.id.radioButton, 3);
    sViewsWithIds.put(app.R.id.timeSlotHitv, 4);
  }


  @NonNull
  public final HPIconTextView deliveryChargeHitv;
  @NonNull
  public final ConstraintLayout deliverySlotRoot;
  @NonNull
  public final HPRadioButton radioButton;
  @NonNull
  public final HPIconTextView timeSlotHitv;

    /**
     * Starts at -1 so a rebind counts as pending before the first pass. invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewHpCheckoutDeliverySlotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must exceed the highest index in the table (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewHpCheckoutDeliverySlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Example: the view with id radioButton lands at index 3 and must be an HPRadioButton, or
        // that cast throws ClassCastException.
        this.deliveryChargeHitv = (HPIconTextView) bindings[1];
        this.deliverySlotRoot = (ConstraintLayout) bindings[2];
        this.radioButton = (HPRadioButton) bindings[3];
        this.timeSlotHitv = (HPIconTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set, so hasPendingBindings already reports the queued
        // rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id gets true back and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }

  @NonNull
  public static ViewHpCheckoutDeliverySlotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpCheckoutDeliverySlotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the delivery slot row into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewHpCheckoutDeliverySlotBinding>inflateInternal(inflater, app.R.layout.view_hp_checkout_delivery_slot_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpCheckoutDeliverySlotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpCheckoutDeliverySlotBinding bind(@NonNull View view) {
    // Binds an already inflated row under the row layout id, using the default component.
    return (ViewHpCheckoutDeliverySlotBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_checkout_delivery_slot_row);
  }
}
