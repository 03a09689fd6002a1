package payments.zomato.paymentkit.wallets;

import java.io.Serializable;

import r6.a_2;
import r6.c_2;

/**
 * Serializable wallet record. Fields with no default start null or 0, apart from status and
 * rechargeAvailable.
 */
public class ZWallet implements Serializable {

    @a_2
    @c_2("img_url")
    String walletImage;
    @a_2
    @c_2("balance")
    double balance;
    @a_2
    @c_2("display_text")
    String displayText;

    @a_2
    @c_2("subtitle")
    private String subtitle;
    @a_2
    @c_2("subtitle_color")
    private String subtitleColor;

    @a_2
    @c_2("max_recharge_amount")
    String maxRechargeAmount;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("description_color")
    private String descriptionColor;
    @a_2
    @c_2("display_text_with_balance")
    private String displayTextWithBalance;
    @a_2
    @c_2("refresh_wallet")
    private int refreshWallet;
    @a_2
    @c_2("wallet_type")
    private String mWalletType;
    @a_2
    @c_2("wallet_id")
    int wallet_id;
    @a_2
    @c_2("user_id")
    int user_id;
    @a_2
    @c_2("country_id")
    int country_id;
    @a_2
    @c_2("type")
    String type;
    @a_2
    @c_2("vault")
    String vault;
    /**
     * status and rechargeAvailable start at 1, unlike the other int fields, which start at 0.
     */
    @a_2
    @c_2("status")
    private int status=1;
    @a_2
    @c_2("recharge_available")
    private int rechargeAvailable=1;
    @a_2
    @c_2("storage_state")
    String storage_state;
    @a_2
    @c_2("balance_display")
    String balance_display;
    @a_2
    @c_2("last_updated")
    String wallet_last_updated;
    @a_2
    @c_2("affix")
    String affix;
    @a_2
    @c_2("email")
    private String mEmail;

    /**
     * Boxed Long, so unlike the int ids this can be null.
     */
    @a_2
    @c_2("country_isd_code")
    private Long mCountryIsdCode;

    @a_2
    @c_2("phone")
    private String mPhone;



    @a_2
    @c_2("currency")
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
     * The limit is held as text. Null or unparseable text gives 0, so 0 means either "none given"
     * or a real zero. For example, "500.50" gives 500.5 and "abc" gives 0. Double.parseDouble also
     * accepts "NaN", which compares false with every limit.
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
     * Exact, case-sensitive match. Null, "Suffix" or any other value gives false.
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
     * The wallet has no default, so getWallet may return null.
     */
    public static class Container implements Serializable {

        @a_2
        @c_2("wallet")
        ZWallet wallet;

        public ZWallet getWallet() {
            return wallet;
        }
    }

}
