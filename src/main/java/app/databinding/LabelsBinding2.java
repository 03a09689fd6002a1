/*
 * Abstract data-binding class for a block of price labels. A generated subclass passes the text
 * views in a fixed order, and the constructor publishes the title, subtitle, price, discount,
 * total, note and footer texts plus a constraint Group as fields. The static inflate methods load
 * the labels layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class LabelsBinding2 extends ViewDataBinding {

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HPTextView priceText;

  @NonNull
  public final HPTextView discountText;

  @NonNull
  public final HPTextView totalText;

  @NonNull
  public final HPTextView noteText;

  @NonNull
  public final Group labelGroup;

  @NonNull
  public final HPTextView footerText;

  /**
   * Every argument except labelGroup is an HPTextView, and old and current values sit side by
   * side, such as oldPriceText just before priceText. A swap therefore still compiles but shows
   * the wrong text.
   */
  protected LabelsBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HPTextView oldpriceText, HPTextView titleText, HPTextView subload1,
      HPTextView subload2, HPTextView subtitleText, HPTextView oldPriceText, HPTextView priceText,
      HPTextView discountText, HPTextView oldTotalText, HPTextView totalText, HPTextView oldNoteText,
      HPTextView noteText, Group labelGroup, HPTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.noteText = noteText;
    // labelGroup is a ConstraintLayout Group, which applies visibility to all the views it
    // references at once.
    this.labelGroup = labelGroup;
    this.footerText = footerText;
  }

  @NonNull
  public static LabelsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LabelsBinding2>inflateInternal(inflater, resources.LayoutIds.labelsLayout, root, attachToRoot, component);
  }
}
