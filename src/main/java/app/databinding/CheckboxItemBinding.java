/*
 * Binding for the checkbox_item layout that exposes only its root ConstraintLayout, so callers
 * reach the row's other views through that root. Callers create it with the three-argument
 * inflate, which supplies the default binding component and passes on to the four-argument
 * inflate; that one inflates LayoutIds.checkbox_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.LayoutIds;

public abstract class CheckboxItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The caller must pass all eighteen views in exactly this order, including the dividers, spaces
   * and barrier; only rootLayout is stored, and the rest are handled by ViewDataBinding alone.
   */
  protected CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, HPIconTextView titleCitySlotCheckbox,
      HPIconTextView discountTextViewCitySlotCheckbox,
      HPIconTextView priceTextViewPriceTextViewCitySlotCheckbox,
      HPIconTextView sellingPriceTextViewCitySlotCheckbox, HPImageView productImageCitySlotCheckbox,
      AppCompatCheckBox checkBoxCitySlotCheckbox, HPIconTextView slotCapacityLabelTextViewPriceTextView,
      HPIconTextView slotCapacityTextViewCitySlotCheckbox,
      HPIconTextView nameLabelTextViewCitySlotCheckbox, Barrier itemCheckboxCitySlotCheckbox,
      View divider3, Space space, Space space2, HPIconTextView discountTextViewCitySlotCheckbox2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.checkbox_item into root, or leaves it detached when attachToRoot is
    // false, and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.checkbox_item, root, attachToRoot, component);
  }
}
