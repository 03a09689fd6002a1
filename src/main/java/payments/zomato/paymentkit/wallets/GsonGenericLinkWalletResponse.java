package payments.zomato.paymentkit.wallets;

import java.io.Serializable;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GSON Response Object for link wallet status
 */

public class GsonGenericLinkWalletResponse extends GSONGenericResponseObject {
    @Expose
    @SerializedName("wallet")
    private ZWallet wallet;

    public ZWallet getWallet() {
        return wallet;
    }

    public void setWallet(ZWallet wallet) {
        this.wallet = wallet;
    }

    /**
     * Container for GsonGenericLinkWalletResponse
     */
    public static class GsonGenericLinkWalletResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        GsonGenericLinkWalletResponse linkWalletResponse;

        public GsonGenericLinkWalletResponse getLinkWalletResponse() {
            return linkWalletResponse;
        }
    }
}
