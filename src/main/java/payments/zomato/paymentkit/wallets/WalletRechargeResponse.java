/*
 * Gson-mapped reply to a wallet recharge request, which the recharge screen reads to either report
 * a failure or open a checkout page. Its fields start as empty strings, so keys the JSON omits
 * read as empty instead of null. The container unwraps the top-level "response" key and starts
 * with an empty instance.
 */
package payments.zomato.paymentkit.wallets;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to initiate wallet recharge
 */
public class WalletRechargeResponse implements Serializable {
    /**
     * The recharge screen opens the web view only when this and responseUrl both hold non-blank
     * text.
     */
    @Expose
    @SerializedName("checkout_url")
    String checkoutUrl = "";

    @Expose
    @SerializedName("response_url")
    String responseUrl = "";

    /**
     * The recharge screen compares this with "failed"; any other value goes on to the checkout-URL
     * check.
     */
    @Expose
    @SerializedName("status")
    String status = "";

    /**
     * Used as the alert title when the status is "failed".
     */
    @Expose
    @SerializedName("message")
    String message = "";

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class WalletRechargeResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        WalletRechargeResponse rechargeResponse = new WalletRechargeResponse();

        public WalletRechargeResponse getRechargeResponse() {
            return rechargeResponse;
        }

        public void setRechargeResponse(WalletRechargeResponse rechargeResponse) {
            this.rechargeResponse = rechargeResponse;
        }
    }
}
