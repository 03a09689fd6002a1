/*
 * Declares the view fields of a recent-buy list item layout and the static entry points that
 * inflate it. A subclass receives the views through the protected constructor and fills every
 * final field once, and callers then read the fields directly. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which returns the binding registered for the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

/**
 * Binding of a recently bought item: its card, image, texts and quantity stepper.
 */
public abstract class StepperItemBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView tvPrice;

    @NonNull
    public final HPTextView tvProductName;

    @NonNull
    public final HPTextView tvQuantity;
  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final HPImageView image;

  @NonNull
  public final HPTextView label;

  @NonNull
  public final HPStepperView stepper;

  @NonNull
  public final HPTextView subtitle;

  @NonNull
  public final HPTextView title;

  /**
   * The parameters come in a different order from the field declarations: card comes first and the
   * three tv views come last. A subclass must pass them positionally in exactly this order,
   * because swapping two HPTextView arguments still compiles but attaches the wrong views.
   */
  protected StepperItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, HPImageView image, RelativeLayout container, HPStepperView stepper,
      HPTextView title, HPTextView subtitle, HPTextView label, View divider
            , HPTextView tvPrice
            , HPTextView tvProductName
            , HPTextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvQuantity = tvQuantity;
    this.card = card;
    this.image = image;
    this.container = container;
    this.stepper = stepper;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.divider = divider;
  }

  /**
   * Uses the process-wide default component, so this call is the same as calling the four-argument
   * overload with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepperItemBinding>inflateInternal(inflater,
        LayoutIds.ADAPTER_HP_ITEM_RECENT_BUY, root, attachToRoot, component);
  }
}
