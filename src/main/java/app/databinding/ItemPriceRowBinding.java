/*
 * Abstract binding for a price row layout. It exposes title, subtitle, icon, price, quantity and
 * total views as final non-null fields and inflates LayoutIds.item_price_row through its static
 * methods. A concrete subclass fills the fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ItemPriceRowBinding extends ViewDataBinding {
  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HPImageView iconImage;

  @NonNull
  public final HPTextView priceText;

  @NonNull
  public final HPTextView quantityText;

  @NonNull
  public final HPTextView totalText;

  /**
   * Five of the views are HPTextView and are matched only by position. A caller that swaps
   * priceText and totalText, for example, compiles but shows each value in the other's view.
   */
  protected ItemPriceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPTextView titleText, HPTextView subtitleText, View verticalTag, HPImageView iconImage,
      HPTextView priceText, HPTextView quantityText, HPTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  @NonNull
  public static ItemPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.item_price_row into root when attachToRoot is true and returns the result
    // as this type.
    return ViewDataBinding.<ItemPriceRowBinding>inflateInternal(inflater, LayoutIds.item_price_row, root, attachToRoot, component);
  }
}
