/*
 * Gson model of the user's payment details: a stored wallet, a boolean flag and the preferred
 * payment method, all read-only after parsing.
 */
package payments.zomato.paymentkit.paymentdetails;

import java.io.Serializable;

import payments.zomato.paymentkit.wallets.ZWallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodsDetails implements Serializable {

    @SerializedName("zomato_wallet")
    @Expose
    private ZWallet zomatoWallet;

    /**
     * Read from is_direct_payment but exposed as getShowLoaderBeforeOrder; a missing key leaves it
     * false.
     */
    @SerializedName("is_direct_payment")
    @Expose
    private boolean showLoaderBeforeOrder;

    @SerializedName("user_preferred_payment")
    @Expose
    private UserPreferredPayment userPreferredPayment;

    public boolean getShowLoaderBeforeOrder() {
        return showLoaderBeforeOrder;
    }

    public UserPreferredPayment getUserPreferredPayment() {
        return userPreferredPayment;
    }

    public ZWallet getZomatoWallet() {
        return zomatoWallet;
    }
}
