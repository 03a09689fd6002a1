/*
 * Gson and Serializable wrapper that holds the user's preferred payment under a single JSON key,
 * with a plain getter and setter.
 */
package payments.zomato.paymentkit.cards.request;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZomatoPaymentMethodDetails implements Serializable {
    public ZomatoUserPreferredPayment getUserPreferredPayment() {
        return userPreferredPayment;
    }

    public void setUserPreferredPayment(ZomatoUserPreferredPayment userPreferredPayment) {
        this.userPreferredPayment = userPreferredPayment;
    }

    @Expose
    @SerializedName("user_prefferred_payment")
    private ZomatoUserPreferredPayment userPreferredPayment;
}
