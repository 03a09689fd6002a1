/*
 * Base binding for a card layout with a switch and text views; it keeps no view fields, so every
 * view is reached through the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SwitchCardBinding extends ViewDataBinding {
  /**
   * A concrete subclass passes all twenty views of the layout in this fixed order, including the
   * two MaterialCardView arguments and the SwitchCompat.
   */
  protected SwitchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardItemDeliveryRangeFindMapLocation, MaterialCardView cardItemDeliveryRangeFindMapLocationNew,
      HPImageView borderImage, LinearLayout contentLayoutInflate, SwitchCompat infoSwitch,
      TextView noCityTextView,
      TextView locationPermissionTitleTextView,
      HPTextView titleTextView,
      TextView messageTextView,
      TextView enableLocationMessageTextView,
      TextView asideLine,
      TextView tabTitleTextView1,
      TextView tabTitleTextView2,
      HPTextView hpisic, HPTextView searchingText, HPTextView fullAddressText,
      TextView yesTextView,
      TextView noTextView,
      HPTextView countryText,
      TextView openTextView) {
    // Only the component, root and field count are passed up; none of the view arguments are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
