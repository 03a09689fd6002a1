/*
 * Gson model of the user's default payment instrument, with one slot for each kind: card, wallet,
 * bank, bank transfer, UPI option, UPI collect and pay on delivery. Each slot is read-only and
 * stays null unless its key is present in the JSON, so callers tell which instrument was sent by
 * checking which getters return non-null.
 */
package payments.zomato.paymentkit.paymentdetails;

import java.io.Serializable;

import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery;
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect;
import payments.zomato.paymentkit.wallets.ZWallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultPaymentObject implements Serializable{

    @SerializedName("card")
    @Expose
    private ZCard card;

    @SerializedName("wallet")
    @Expose
    private ZWallet wallet;

    @SerializedName("bank")
    @Expose
    private ZBank bank;

    /**
     * Bank transfer reuses the ZBank type but is read from its own key, so getBank and
     * getBankTransferOption can return different objects.
     */
    @SerializedName("bank_transfer")
    @Expose
    private ZBank bankTransferOption;

    @SerializedName("upi_option")
    @Expose
    private ZUpi upiOption;

    @SerializedName("upi_collect")
    @Expose
    private ZUPICollect upiCollect;

    @SerializedName("pay_on_delivery")
    @Expose
    private ZPayOnDelivery payOnDelivery;

    public ZBank getBank() {
        return bank;
    }

    public ZBank getBankTransferOption() {
        return bankTransferOption;
    }

    public ZCard getCard() {
        return card;
    }

    public ZPayOnDelivery getPayOnDelivery() {
        return payOnDelivery;
    }

    public ZUPICollect getUpiCollect() {
        return upiCollect;
    }

    public ZUpi getUpiOption() {
        return upiOption;
    }

    public ZWallet getWallet() {
        return wallet;
    }
}
