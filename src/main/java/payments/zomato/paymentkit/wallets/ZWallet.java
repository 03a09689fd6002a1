/*
 * Holds one wallet as mapped by Gson: its balance, display texts and colors, recharge limit,
 * status flags, owner and contact details, and currency placement. Most getters return fields
 * unchanged, while getMaxRechargeAmount parses a string limit and isCurrencySuffix interprets the
 * affix value. Container wraps one wallet under a "wallet" key.
 */
package payments.zomato.paymentkit.wallets;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZWallet implements Serializable {

    /**
     * Fields with no access modifier are package-private, so other classes in this package can
     * read them directly.
     */
    @Expose
    @SerializedName("img_url")
    String walletImage;
    /**
     * A missing balance key leaves 0.0, which cannot be told apart from an empty wallet.
     */
    @Expose
    @SerializedName("balance")
    double balance;
    @Expose
    @SerializedName("display_text")
    String displayText;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;

    /**
     * Kept as the string from JSON and only parsed when getMaxRechargeAmount is called.
     */
    @Expose
    @SerializedName("max_recharge_amount")
    String maxRechargeAmount;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_color")
    private String descriptionColor;
    @Expose
    @SerializedName("display_text_with_balance")
    private String displayTextWithBalance;
    @Expose
    @SerializedName("refresh_wallet")
    private int refreshWallet;
    @Expose
    @SerializedName("wallet_type")
    private String mWalletType;
    @Expose
    @SerializedName("wallet_id")
    int wallet_id;
    @Expose
    @SerializedName("user_id")
    int user_id;
    @Expose
    @SerializedName("country_id")
    int country_id;
    @Expose
    @SerializedName("type")
    String type;
    @Expose
    @SerializedName("vault")
    String vault;
    /**
     * The defaults of 1 for status and rechargeAvailable stay in place when those keys are absent,
     * since Gson builds through the implicit no-argument constructor.
     */
    @Expose
    @SerializedName("status")
    private int status=1;
    @Expose
    @SerializedName("recharge_available")
    private int rechargeAvailable=1;
    @Expose
    @SerializedName("storage_state")
    String storage_state;
    @Expose
    @SerializedName("balance_display")
    String balance_display;
    @Expose
    @SerializedName("last_updated")
    String wallet_last_updated;
    @Expose
    @SerializedName("affix")
    String affix;
    @Expose
    @SerializedName("email")
    private String mEmail;

    /**
     * Boxed Long, so it is null rather than 0 when the key is missing.
     */
    @Expose
    @SerializedName("country_isd_code")
    private Long mCountryIsdCode;

    @Expose
    @SerializedName("phone")
    private String mPhone;



    @Expose
    @SerializedName("currency")
    String wallet_currency;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * Null and unparseable values both give 0, so callers cannot tell them from a real zero limit;
     * for example "500" gives 500.0, "1e3" gives 1000.0 and "abc" gives 0.
     */
    public double getMaxRechargeAmount() {
        if (maxRechargeAmount == null) {
            return 0;
        }
        try {
            return Double.parseDouble(maxRechargeAmount);

        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getType() {
        return type;
    }


    public String getBalance_display() {
        return balance_display;
    }

    public String getWalletImage() {
        return walletImage;
    }

    public int getRechargeAvailable() {
        return rechargeAvailable;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public int getRefreshWallet() {
        return refreshWallet;
    }

    public String getDisplayTextWithBalance() {
        return displayTextWithBalance;
    }

    public void setDisplayTextWithBalance(String displayTextWithBalance) {
        this.displayTextWithBalance = displayTextWithBalance;
    }

    public String getmWalletType() {
        return mWalletType;
    }


    public String getWallet_currency() {
        return wallet_currency;
    }

    /**
     * Matching is exact and case-sensitive: only "suffix" returns true, while null, "prefix" or
     * "Suffix" all return false.
     */
    public boolean isCurrencySuffix() {
        return affix != null && affix.equals("suffix");
    }

    public int getStatus() {
        return status;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    /**
     * Unlike ZTransaction.Container, the wrapped wallet has no initializer, so getWallet returns
     * null when the "wallet" key is absent.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("wallet")
        ZWallet wallet;

        public ZWallet getWallet() {
            return wallet;
        }
    }

}
