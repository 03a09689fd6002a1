/*
 * Binds the payments_divider layout, whose FrameLayout root has no children bound, to a typed
 * holder. inflate builds the view and passes it to bind, which checks for null, casts the root and
 * stores it both as rootView and as the public divider field.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import payments.zomato.paymentkit.R;

public final class PaymentsDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout divider;

  private PaymentsDividerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payments_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsDividerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before any cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout divider = (FrameLayout) rootView;

    return new PaymentsDividerBinding((FrameLayout) rootView, divider);
  }
}
