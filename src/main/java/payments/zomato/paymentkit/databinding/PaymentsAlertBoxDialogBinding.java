/*
 * Binds the payments_alert_box_dialog_sushi layout to typed fields. Its LinearLayout root holds a
 * title, a subtitle, a top icon, and a positive and a negative button, each button inside its own
 * LinearLayout. inflate builds the view tree and hands it to bind, which finds all seven child
 * views by id. Binding fails with a NullPointerException naming the first child that is absent.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsAlertBoxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZButton negativeButton;

  @NonNull
  public final LinearLayout negativeButtonLl;

  @NonNull
  public final ZButton positiveButton;

  @NonNull
  public final LinearLayout positiveButtonLl;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZIconFontTextView topIcon;

  private PaymentsAlertBoxDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ZButton negativeButton, @NonNull LinearLayout negativeButtonLl,
      @NonNull ZButton positiveButton, @NonNull LinearLayout positiveButtonLl,
      @NonNull ZTextView subtitle, @NonNull ZTextView title, @NonNull ZIconFontTextView topIcon) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.negativeButtonLl = negativeButtonLl;
    this.positiveButton = positiveButton;
    this.positiveButtonLl = positiveButtonLl;
    this.subtitle = subtitle;
    this.title = title;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsAlertBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsAlertBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the view is
    // added by hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_alert_box_dialog_sushi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsAlertBoxDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of the labeled block, id still holds that view's id. Lookups run in the fixed order below,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.negative_button;
      // findChildViewById searches the root's descendants; a view found under this id but of
      // another type fails the assignment with ClassCastException rather than yielding null.
      ZButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_ll;
      LinearLayout negativeButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonLl == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ZButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_ll;
      LinearLayout positiveButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLl == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ZIconFontTextView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new PaymentsAlertBoxDialogBinding((LinearLayout) rootView, negativeButton,
          negativeButtonLl, positiveButton, positiveButtonLl, subtitle, title, topIcon);
    }
    // getResourceName gives the full package:type/entry name, so a missing title yields a message
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
