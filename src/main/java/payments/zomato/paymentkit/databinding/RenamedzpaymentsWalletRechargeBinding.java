/*
 * Binds the four required child views of the renamedzpayments_wallet_recharge_older layout, whose
 * root is a LinearLayout. They are the add-amount container, the amount input field, the page
 * description and the pay button of type ZButtonWithLoader. Callers normally use inflate, which
 * passes the new root to bind, and bind can also wrap a view that is already inflated. bind checks
 * each child in order and either builds the binding or throws for the first ID not found.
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

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;

public final class RenamedzpaymentsWalletRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout renamedwalletRechargeAddAmountLayout;

    @NonNull
    public final ZTextInputField renamedwalletRechargeAmount;

    @NonNull
    public final ZTextView renamedwalletRechargePageDesc;

    @NonNull
    public final ZButtonWithLoader renamedwalletRechargePay;

    private RenamedzpaymentsWalletRechargeBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout renamedwalletRechargeAddAmountLayout,
        @NonNull ZTextInputField renamedwalletRechargeAmount,
        @NonNull ZTextView renamedwalletRechargePageDesc,
        @NonNull ZButtonWithLoader renamedwalletRechargePay) {
      this.rootView = rootView;
      this.renamedwalletRechargeAddAmountLayout = renamedwalletRechargeAddAmountLayout;
      this.renamedwalletRechargeAmount = renamedwalletRechargeAmount;
      this.renamedwalletRechargePageDesc = renamedwalletRechargePageDesc;
      this.renamedwalletRechargePay = renamedwalletRechargePay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RenamedzpaymentsWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with no parent, so the root is returned detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedzpaymentsWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is not forwarded to the inflater so that inflate returns root and not
      // parent. The attach is done by hand just after, which requires parent to be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.renamedzpayments_wallet_recharge_older, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RenamedzpaymentsWalletRechargeBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; on the first missing one, id names it.
      int id;
      missingId: {
        // If this container is missing, the throw names it even when the three IDs checked after
        // it are missing too.
        id = R.id.renamedwallet_recharge_add_amount_layout;
        LinearLayout addAmountLayout = ViewBindings.findChildViewById(rootView, id);
        if (addAmountLayout == null) {
          break missingId;
        }

        id = R.id.renamedwallet_recharge_amount;
        ZTextInputField amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
          break missingId;
        }

        id = R.id.renamedwallet_recharge_page_desc;
        ZTextView pageDesc = ViewBindings.findChildViewById(rootView, id);
        if (pageDesc == null) {
          break missingId;
        }

        id = R.id.renamedwallet_recharge_pay;
        ZButtonWithLoader pay = ViewBindings.findChildViewById(rootView, id);
        if (pay == null) {
          break missingId;
        }

        // All four lookups succeeded here; the unchecked cast requires the layout root to be a
        // LinearLayout.
        return new RenamedzpaymentsWalletRechargeBinding((LinearLayout) rootView, addAmountLayout, amount, pageDesc,
            pay);
      }
      // Reached only by a break, with id left at the ID that failed; the NullPointerException
      // message gives its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
