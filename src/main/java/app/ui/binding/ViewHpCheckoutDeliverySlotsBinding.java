/*
 * Wraps an inflated delivery-slots pop-up layout and keeps direct references to its five
 * id-bearing views: a close button, a close icon, a delivery message, a slot list and a header
 * text. The static inflate and bind methods resolve the layout. The constructor then takes the
 * views out of the array that mapBindings fills from sViewsWithIds. The layout declares no
 * variables, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets
 * and clears one bit and writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPTextView;
/**
 * Binding for view_hp_checkout_delivery_slots_pop_up, the checkout's delivery slots pop-up, which the kit's mapper names. It has no variables; it binds the views that CheckoutDeliverySlotsPopup reads.
 */
public class ViewHpCheckoutDeliverySlotsBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id is given its own slot in the bindings array. Numbering starts at 1 because slot 0
    // holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.closeButton, 1);
    sViewsWithIds.put(app.R.id.closeHiv, 2);
    sViewsWithIds.put(app.R.id.deliveryMessage, 3);
    sViewsWithIds.put(app.R.id.deliverySlotsRv, 4);
    sViewsWithIds.put(app.R.id.headerHtv, 5);
  }


  @NonNull
  public final HPButton closeButton;
  @NonNull
  public final HPImageView closeHiv;
  @NonNull
  public final HPIconTextView deliveryMessage;
  @NonNull
  public final RecyclerView deliverySlotsRv;
  @NonNull
  public final HPTextView headerHtv;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and zero means
     * no bind is pending.
     */
    private long mDirtyFlags = -1L;

    public ViewHpCheckoutDeliverySlotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the five mapped ids plus the root in slot 0. Slot 5 only exists because
        // the array has six entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHpCheckoutDeliverySlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts assume the views carrying these ids have these types. A view of another type
        // throws ClassCastException here.
        this.closeButton = (HPButton) bindings[1];
        this.closeHiv = (HPImageView) bindings[2];
        this.deliveryMessage = (HPIconTextView) bindings[3];
        this.deliverySlotsRv = (RecyclerView) bindings[4];
        this.headerHtv = (HPTextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root, so bind or DataBindingUtil.getBinding on
        // that root later returns this same instance.
        setRootTag(root);
        // Leaves exactly one pending pass, which requestRebind schedules rather than runs at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // executePendingBindings skips executeBindings when this is false. It is true only
            // from invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, because no expression writes to the views.
            mDirtyFlags = 0;
        }
    }

  @NonNull
  public static ViewHpCheckoutDeliverySlotsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpCheckoutDeliverySlotsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpCheckoutDeliverySlotsBinding>inflateInternal(inflater, app.R.layout.view_hp_checkout_delivery_slots_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpCheckoutDeliverySlotsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpCheckoutDeliverySlotsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewHpCheckoutDeliverySlotsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_checkout_delivery_slots_pop_up);
  }
}
