package payments.zomato.paymentkit.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The status and message that every payments response carries; the wallet, card and recharge
 * responses extend it with their own fields.
 */
public class GSONGenericResponseObject implements Serializable {

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("message")
    @Expose
    String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Matches the "response" envelope; responseContainer is null when the key is absent.
     */
    public static class GsonGenericResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        GSONGenericResponseObject responseContainer;

        public GSONGenericResponseObject getResponseContainer() {
            return responseContainer;
        }
    }
}
