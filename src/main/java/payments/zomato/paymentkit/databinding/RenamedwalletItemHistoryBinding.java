/*
 * Binds the four child views of the renamedwallet_item_history layout, whose root is a
 * ConstraintLayout, into public final fields so callers reach them without repeated lookups. Both
 * inflate overloads inflate the layout and hand the root to bind. bind checks every child in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first missing ID. The fields are set once in the constructor and never change.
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

import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class RenamedwalletItemHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZTextView renamedamount;

    @NonNull
    public final ZTextView renameddateTextview;

    @NonNull
    public final ZTextView renameddescription;

    @NonNull
    public final ZSeparator renamedwalletHistorySeparator;

    private RenamedwalletItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView renamedamount,
        @NonNull ZTextView renameddateTextview, @NonNull ZTextView renameddescription,
        @NonNull ZSeparator renamedwalletHistorySeparator) {
      this.rootView = rootView;
      this.renamedamount = renamedamount;
      this.renameddateTextview = renameddateTextview;
      this.renameddescription = renameddescription;
      this.renamedwalletHistorySeparator = renamedwalletHistorySeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RenamedwalletItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
      // Passing a null parent with false means the root gets no layout params from a parent and is
      // not attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedwalletItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build matching layout params for root.
      // Attaching is done separately below so that bind receives root and not parent. If
      // attachToParent is true, parent must be non-null or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.renamedwallet_item_history, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RenamedwalletItemHistoryBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; on the first missing one, id names it.
      int id;
      missingId: {
        id = R.id.renamedamount;
        ZTextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
          break missingId;
        }

        id = R.id.renameddate_textview;
        ZTextView dateTextview = ViewBindings.findChildViewById(rootView, id);
        if (dateTextview == null) {
          break missingId;
        }

        id = R.id.renameddescription;
        ZTextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
          break missingId;
        }

        id = R.id.renamedwallet_history_separator;
        ZSeparator walletHistorySeparator = ViewBindings.findChildViewById(rootView, id);
        if (walletHistorySeparator == null) {
          break missingId;
        }

        // Reaching here means all four children were found; the cast throws ClassCastException if
        // the layout's root is not a ConstraintLayout.
        return new RenamedwalletItemHistoryBinding((ConstraintLayout) rootView, amount, dateTextview,
            description, walletHistorySeparator);
      }
      // Reached only through a break; getResourceName turns the numeric id into its
      // package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
