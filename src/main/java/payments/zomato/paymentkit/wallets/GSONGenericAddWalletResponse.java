/*
 * Gson-mapped result of an add-wallet call, carrying the wallet plus what the client needs to
 * finish adding it, such as an auth reference, OTP handling and a follow-up action. Only fields
 * marked @Expose are mapped, each by its serialized name. The nested container unwraps the
 * top-level "response" key and starts with an empty instance, so a body without that key still
 * yields a non-null object.
 */
package payments.zomato.paymentkit.wallets;

import java.io.Serializable;

import payments.zomato.paymentkit.models.AddWalletInfo;
import payments.zomato.paymentkit.models.GSONGenericResponseObject;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic wallet response
 */
public class GSONGenericAddWalletResponse extends GSONGenericResponseObject {

    @Expose
    @SerializedName("wallet")
    ZWallet zWallet;

    @Expose
    @SerializedName("auth_reference_id")
    String authReferenceId = "";

    @Expose
    @SerializedName("skip_otp_verification")
    int skipOtpVerification;

    @Expose
    @SerializedName("add_wallet_info")
    AddWalletInfo addWalletInfo;

    @Expose
    @SerializedName("action_item_data")
    ActionItemData actionItemData;

    /** The action that carries the add-wallet flow on (an Amazon Pay link, an OTP page). */
    public ActionItemData getActionItemData() {
        return actionItemData;
    }

    public String getAuthReferenceId() {
        return authReferenceId;
    }

    /**
     * Only exactly 1 counts as true; 0, an omitted key or any other number reads false.
     */
    public boolean getSkipOtpVerification() {
        return (skipOtpVerification == 1);
    }

    public AddWalletInfo getAddWalletInfo() {
        return addWalletInfo;
    }

    public ZWallet getzWallet() {
        return zWallet;
    }

    public void setAuthReferenceId(String authReferenceId) {
        this.authReferenceId = authReferenceId;
    }

    /**
     * Takes the raw flag, so pass 1 to make getSkipOtpVerification return true.
     */
    public void setSkipOtpVerification(int skipOtpVerification) {
        this.skipOtpVerification = skipOtpVerification;
    }

    public void setzWallet(ZWallet zWallet) {
        this.zWallet = zWallet;
    }

    public static class GsonGenericAddWalletResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        GSONGenericAddWalletResponse addWalletResponse = new GSONGenericAddWalletResponse();

        public GSONGenericAddWalletResponse getAddWalletResponse() {
            return addWalletResponse;
        }

        public void setAddWalletResponse(GSONGenericAddWalletResponse addWalletResponse) {
            this.addWalletResponse = addWalletResponse;
        }
    }
}
