/*
 * Gson model holding the removed wallet's id on top of the shared generic response fields, with a
 * nested container that unwraps the outer "response" key. Both the id and the container's inner
 * object have defaults, so a missing key gives 0 or an empty response object instead of null.
 */
package payments.zomato.paymentkit.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parsed response of the remove wallet API.
 */
public class GsonGenericRemoveWalletResponse extends GSONGenericResponseObject {

    @SerializedName("wallet_id")
    @Expose
    int walletId = 0;

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public static class GsonGenericRemoveWalletResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        GsonGenericRemoveWalletResponse removeWalletResponse = new GsonGenericRemoveWalletResponse();

        public GsonGenericRemoveWalletResponse getRemoveWalletResponse() {
            return removeWalletResponse;
        }

        public void setRemoveWalletResponse(GsonGenericRemoveWalletResponse removeWalletResponse) {
            this.removeWalletResponse = removeWalletResponse;
        }
    }
}
