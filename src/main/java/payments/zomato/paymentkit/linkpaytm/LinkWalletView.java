package payments.zomato.paymentkit.linkpaytm;

/**
 * The wallet linking screen, as its presenter drives it.
 */
public interface LinkWalletView {

    void countryFlag(String url);

    void countryCode(String code);

    void startOTPActivity();

    void disableContinueButton();

    void unflagEmail();

    void unflagPhoneNumber();

    void flagEmail();

    void hideEverything();

    void validated();
}
