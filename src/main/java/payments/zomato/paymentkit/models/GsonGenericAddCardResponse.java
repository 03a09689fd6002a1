/*
 * Gson model for the add-card reply, holding the new card id, a Transaction and the user's default
 * payment details on top of the shared generic response fields. The nested container maps the
 * outer "response" key onto this object, so callers parse the container and then call
 * getAddCardResponse.
 */
package payments.zomato.paymentkit.models;

import java.io.Serializable;

import payments.zomato.paymentkit.paymentdetails.PaymentMethodsDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GsonGenericAddCardResponse extends GSONGenericResponseObject {

    @SerializedName("card_id")
    @Expose
    int cardId = 0;

    @SerializedName("transaction")
    @Expose
    Transaction transaction = new Transaction();

    @SerializedName("user_default_payment_method")
    @Expose
    PaymentMethodsDetails paymentMethodsDetails;

    public int getCardId() {
        return cardId;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public static class GsonGenericAddCardResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        GsonGenericAddCardResponse addCardResponse = new GsonGenericAddCardResponse();

        public GsonGenericAddCardResponse getAddCardResponse() {
            return addCardResponse;
        }

        public void setAddCardResponse(GsonGenericAddCardResponse addCardResponse) {
            this.addCardResponse = addCardResponse;
        }
    }
}
