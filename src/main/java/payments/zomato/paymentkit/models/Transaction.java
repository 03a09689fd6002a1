/*
 * Serializable Gson model of a transaction, used by GsonGenericAddCardResponse. It holds a token,
 * a checkout URL, a response URL, a track id and a message, each a string mapped from its
 * snake_case JSON key. Every field has a plain getter and setter with no checks. A key missing
 * from the JSON leaves its field null.
 */
package payments.zomato.paymentkit.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction implements Serializable {
    @SerializedName("transaction_token")
    @Expose
    String transactionToken;

    @SerializedName("checkout_url")
    @Expose
    String checkoutURL;

    @SerializedName("response_message")
    @Expose
    String response_message;

    @SerializedName("track_id")
    @Expose
    String trackID;

    @SerializedName("response_url")
    @Expose
    String responseURL;

    public String getCheckoutURL() {
        return checkoutURL;
    }

    public String getResponseURL() {
        return responseURL;
    }

    public String getResponse_message() {
        return response_message;
    }

    public String getTrackID() {
        return trackID;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public void setCheckoutURL(String checkoutURL) {
        this.checkoutURL = checkoutURL;
    }

    public void setResponseURL(String responseURL) {
        this.responseURL = responseURL;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }
}
