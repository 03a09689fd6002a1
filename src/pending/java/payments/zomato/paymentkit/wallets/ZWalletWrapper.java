package payments.zomato.paymentkit.wallets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import r6.a_2;
import r6.c_2;

public class ZWalletWrapper implements Serializable {
    @a_2
    @c_2("wallets")
    ArrayList<ZWallet.Container> walletContainers;

    @a_2
    @c_2("transactions")
    private List<ZTransaction.Container> ZWalletTransactionContainerList;

    List<ZTransaction> transactions;
    @a_2
    @c_2("page")
    private String pages;

    ArrayList<ZWallet> wallets;

    @a_2
    @c_2("has_more")
    private int has_more;

    @a_2
    @c_2("can_apply_referral_promo")
    private boolean canApplyReferralPromo;

    @a_2
    @c_2("wallet")
    private ZWallet zWallet;

    private ZWallet zomatoWallet;


    /**
     * Parses the page text, so "3" gives 3. Null or non-numeric text throws NumberFormatException
     * instead of returning a default.
     */
    public int getPages() {
        return Integer.valueOf(pages);
    }

    /**
     * Turns the int flag into text, so 1 gives "1" and 0 gives "0", never "true" or "false".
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

    /**
     * Container has no default for walletWrapper, so getWalletWrapper may return null.
     */
    public static class Container implements Serializable {

        @a_2
        @c_2("response")
        private ZWalletWrapper walletWrapper;

        public ZWalletWrapper getWalletWrapper() {
            return walletWrapper;
        }
    }

}
