/*
 * Binds the payments_alert_box_type2 layout, a ConstraintLayout root with a bottom button, an icon
 * and a message, to typed fields. inflate builds the tree and passes it to bind, which looks up
 * the three children by id and exposes the root a second time as dialogContainer.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsAlertBoxType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ZTextView message;

  private PaymentsAlertBoxType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ZButton bottomButton, @NonNull ConstraintLayout dialogContainer,
      @NonNull ZIconFontTextView icon, @NonNull ZTextView message) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.dialogContainer = dialogContainer;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsAlertBoxType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsAlertBoxType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are applied here; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.payments_alert_box_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsAlertBoxType2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it names the first missing view, checked in
    // the order bottom_button, icon, message.
    missingId: {
      id = R.id.bottom_button;
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById does not search, so it is cast
      // rather than looked up. This cast runs only after bottom_button was found, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.icon;
      ZIconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      ZTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new PaymentsAlertBoxType2Binding((ConstraintLayout) rootView, bottomButton,
          dialogContainer, icon, message);
    }
    // Turns the saved id into its resource name, for example one ending in id/icon when only the
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
