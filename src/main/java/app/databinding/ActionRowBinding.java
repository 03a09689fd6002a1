/*
 * Holds the views of an action-row layout for data binding; a subclass passes every inflated view
 * into the constructor, and the button group is the one view kept as a field for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class ActionRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat buttonGroup;

  /**
   * Arguments are matched by position, so views of the same type, such as the five HPIconTextView
   * ones, must arrive in exactly this order.
   */
  protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView actionThree, View divider1, View divider2, HPIconTextView actionTwo,
      LinearLayoutCompat buttonGroup, MaterialCardView cardView, HPIconTextView actionOne,
      HPIconTextView trackButton, HPIconTextView invoiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGroup = buttonGroup;
  }
}
