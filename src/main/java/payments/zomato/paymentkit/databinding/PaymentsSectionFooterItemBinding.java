/*
 * Binds the payments_section_footer_item layout, whose root is a FrameLayout, to a binding that
 * holds that root and the single button looked up inside it. inflate builds the tree and passes
 * its root to bind. bind throws a NullPointerException naming section_footer when that button is
 * absent.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;

import payments.zomato.paymentkit.R;

public final class PaymentsSectionFooterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the cast root rather than looked up by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZButton sectionFooter;

  private PaymentsSectionFooterItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ZButton sectionFooter) {
    this.rootView = rootView;
    this.container = container;
    this.sectionFooter = sectionFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSectionFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSectionFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the item's root, which bind needs. When attachToParent is
    // true, the root is attached below and parent must be non-null.
    View root = inflater.inflate(R.layout.payments_section_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSectionFooterItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FrameLayout fails here with
    // ClassCastException before the button is searched for.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // A missing section_footer breaks out of this block to the throw, with id still holding that
    // id for the message.
    missingId: {
      id = R.id.section_footer;
      ZButton sectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (sectionFooter == null) {
        break missingId;
      }

      return new PaymentsSectionFooterItemBinding((FrameLayout) rootView, container,
          sectionFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
