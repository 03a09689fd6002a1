/*
 * Gson model for a reply whose "response" key holds the user's default payment details as a
 * PaymentMethodsDetails, read-only after parsing.
 */
package payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse;

import payments.zomato.paymentkit.paymentdetails.PaymentMethodsDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserDefaultPayment {
    @Expose
    @SerializedName("response")
    private PaymentMethodsDetails response;

    public PaymentMethodsDetails getResponse() {
        return response;
    }

}
