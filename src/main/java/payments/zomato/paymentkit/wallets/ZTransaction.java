/*
 * Gson maps one wallet transaction from JSON onto these fields by the keys in @SerializedName. The
 * getters return the stored strings for display, except getDisplayAmountColor, which parses a
 * color string into an int. Container wraps a single transaction under a "transaction" key, so
 * lists of transactions are read as containers and unwrapped through getTransaction.
 */
package payments.zomato.paymentkit.wallets;

import android.text.TextUtils;

import java.io.Serializable;

import app.ui.image.ColorUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZTransaction implements Serializable{

    public static final String TYPE_PURCHASE = "Purchase";

    @SerializedName("amount")
    private String amount;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency")
    private String currencySymbol;

    /**
     * The empty-string initializer survives when the key is absent, because Gson builds the object
     * through the implicit no-argument constructor before filling fields.
     */
    @Expose
    @SerializedName("transaction_type")
    private String transaction_type="";

    @SerializedName("track_id")
    private String trackId;

    @Expose
    @SerializedName("display_text")
    private String display_text="";

    @Expose
    @SerializedName("added_on")
    private String added_on="";

    @Expose
    @SerializedName("display_amount")
    private String display_amount="";

    @SerializedName("transaction_reference_id")
    private String transactionReferenceId;

    @SerializedName("display_amount_color")
    private String displayAmountColor="";

    @Expose
    @SerializedName("transaction_id")
    private long transactionId;

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }

    public String getDisplay_amount() {
        return display_amount;
    }

    public void setDisplay_amount(String display_amount) {
        this.display_amount = display_amount;
    }

    public String getDisplay_text() {
        return display_text;
    }

    public void setDisplay_text(String display_text) {
        this.display_text = display_text;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     *
     * @return
     * The trackId
     */
    public String getTrackId() {
        return trackId;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing color key also yields the sentinel,
     * which is Integer.MIN_VALUE plus one; callers must compare against it before using the result
     * as a color.
     */
    public int getDisplayAmountColor ( ) {
        // -2147483647 is returned when no color is set
        return TextUtils.isEmpty (displayAmountColor) ? -2147483647 : ColorUtils.parseColor (displayAmountColor);
    }

    /**
     * @return the transaction_type
     */
    public String getTransaction_type() {
        return transaction_type;
    }

    /**
     * @param transaction_type the transaction_type to set
     */
    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public static class Container implements Serializable {

        /**
         * Starting with a new instance makes getTransaction return an empty transaction rather
         * than null when the "transaction" key is absent; an explicit JSON null still replaces it.
         */
        @Expose
        @SerializedName("transaction")
        private ZTransaction transaction = new ZTransaction();

        public ZTransaction getTransaction() {
            return transaction;
        }

        public void setTransaction(ZTransaction transaction) {
            this.transaction = transaction;
        }
    }

    /**
     * Returns the raw amount string; the currency is held separately in currencyCode and
     * currencySymbol.
     */
    public String getAmountWithoutCurrency() {
        return amount;
    }
}
