/*
 * Holds references to the check box, container, button and label views of a checkout button
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutButtonBinding extends ViewDataBinding {
   public final AppCompatButton button;
   public final CheckBox checkBox;
   public final LinearLayout container;
   public final TextView label;

   /**
    * The subtitleText and titleText arguments are taken but not stored, so no field exposes those
    * two views.
    */
   protected CheckoutButtonBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, LinearLayout container, AppCompatButton button, TextView subtitleText, TextView label, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.checkBox = checkBox;
      this.container = container;
      this.button = button;
      this.label = label;
   }
}
