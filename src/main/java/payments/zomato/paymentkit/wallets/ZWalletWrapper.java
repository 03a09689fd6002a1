/*
 * Gson target for a wallet response body, carrying wallet containers, transaction containers,
 * paging values, a referral flag and a single wallet, while Container unwraps the whole object
 * from a "response" key.
 */
package payments.zomato.paymentkit.wallets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZWalletWrapper implements Serializable {
    @Expose
    @SerializedName("wallets")
    ArrayList<ZWallet.Container> walletContainers;

    @Expose
    @SerializedName("transactions")
    private List<ZTransaction.Container> ZWalletTransactionContainerList;

    List<ZTransaction> transactions;
    @Expose
    @SerializedName("page")
    private String pages;

    ArrayList<ZWallet> wallets;

    @Expose
    @SerializedName("has_more")
    private int has_more;

    @Expose
    @SerializedName("can_apply_referral_promo")
    private boolean canApplyReferralPromo;

    @Expose
    @SerializedName("wallet")
    private ZWallet zWallet;

    private ZWallet zomatoWallet;


    /**
     * The "page" value arrives as a string and is parsed on every call, so "3" gives 3, while null
     * or non-numeric text throws NumberFormatException.
     */
    public int getPages() {
        return Integer.valueOf(pages);
    }

    /**
     * Converts the int flag to text, so 1 becomes "1" and an absent key gives "0".
     */
    public String getHas_more() {
        return String.valueOf(has_more);
    }

    public ArrayList<ZWallet.Container> getWalletContainers() {
        return walletContainers;
    }

    public boolean getCanApplyReferralPromo() {
        return canApplyReferralPromo;
    }

    public List<ZTransaction.Container> getZWalletTransactionContainerList ( ) {
        return ZWalletTransactionContainerList;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("response")
        private ZWalletWrapper walletWrapper;

        public ZWalletWrapper getWalletWrapper() {
            return walletWrapper;
        }
    }

}
