/*
 * Gson-mapped result of a link-wallet status call, giving the linked wallet and the action to
 * follow afterwards. Its container unwraps the top-level "response" key, and unlike the add-wallet
 * container it has no default instance, so its field stays null when that key is absent.
 */
package payments.zomato.paymentkit.wallets;

import java.io.Serializable;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GSON Response Object for link wallet status
 */

public class GsonGenericLinkWalletResponse extends GSONGenericResponseObject {
    @Expose
    @SerializedName("wallet")
    private ZWallet wallet;

    @Expose
    @SerializedName("success_action")
    private ActionItemData successAction;

    public ZWallet getWallet() {
        return wallet;
    }

    /** The action the wallet-link page follows once the wallet is linked. */
    public ActionItemData getSuccessAction() {
        return successAction;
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
