package payments.zomato.paymentkit.linkpaytm;

import android.os.Bundle;

import payments.zomato.utility.common.RepositoryNeverInitializedException;

/**
 * Checks the email and phone number that the wallet linking screen collects, and tells the screen
 * what to show.
 */
public interface LinkWalletPresenter {

    void emailValidated(String phoneNumber);

    void fetchFlagData();

    void hideEverything();

    void onContinueClicked();

    LinkWalletModel parseBundle(Bundle bundle) throws RepositoryNeverInitializedException;

    void phoneValidated(String email);

    void validateEmail(String email);

    void validatePhoneNumber(String number);
}
