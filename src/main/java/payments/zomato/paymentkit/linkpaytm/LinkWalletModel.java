package payments.zomato.paymentkit.linkpaytm;

import java.io.Serializable;

/**
 * The wallet being linked and what the user gives for it: its name, type and payment category,
 * the email and phone number, and the country picked for the number.
 */
public class LinkWalletModel implements Serializable {

    public String walletName;
    public String walletType;
    public String paymentCategory;
    public String email;
    public String phone;
    public int countryId;
    public String countryIsdCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
