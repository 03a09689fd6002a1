/*
 * Binds the payments_edittext_selection_popup layout, a LinearLayout root holding a paste text
 * view, to a typed holder. inflate builds the tree and calls bind, which finds the paste view by
 * id. If that view is absent, binding fails with a NullPointerException naming its id.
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

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsEdittextSelectionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTextView paste;

  private PaymentsEdittextSelectionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ZTextView paste) {
    this.rootView = rootView;
    this.paste = paste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsEdittextSelectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsEdittextSelectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_edittext_selection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsEdittextSelectionPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break here always means paste is missing.
    missingId: {
      id = R.id.paste;
      ZTextView paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after paste was found, so a wrong root type throws
      // ClassCastException at this point.
      return new PaymentsEdittextSelectionPopupBinding((LinearLayout) rootView, paste);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
