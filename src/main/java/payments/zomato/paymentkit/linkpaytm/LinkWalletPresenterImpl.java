/*
 * Presenter for the wallet-linking screen. It checks the email and phone inputs, loads a country
 * flag and dialing code from the server, and builds a LinkWalletModel from the launch Bundle. Each
 * outcome goes to the LinkWalletView passed to the constructor, which is the only shared state.
 * validated() is reached only when both fields pass, so emailValidated is given the phone number
 * and phoneValidated the email, to re-check the other field. The validation methods null-check the
 * view; fetchFlagData, hideEverything and onContinueClicked call it directly.
 */
package payments.zomato.paymentkit.linkpaytm;

import android.os.Bundle;

import payments.zomato.utility.datakitutils.utils.Utils;

import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.models.initializesdk.CountryData;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.FormBody;

public class LinkWalletPresenterImpl implements LinkWalletPresenter {

    /**
     * Target of every callback, set once in the constructor; the validation paths skip their calls
     * when it is null.
     */
    LinkWalletView linkWalletView;

    public LinkWalletPresenterImpl(LinkWalletView linkWalletView) {
        this.linkWalletView = linkWalletView;
    }

    // Once the email is validated, the phone number must also be present.
    @Override
    public void emailValidated(String phoneNumber) {
        if (isPhoneNumberValid(phoneNumber) && linkWalletView != null) linkWalletView.validated();
    }

    @Override
    public void fetchFlagData() {
        // Sends an empty form body, so the request carries no input of its own; the reply arrives
        // later through APICallback.
        Call<CountryData.Container> call = PaymentsGlobalStore.getGlobalService().getCountryDetails(new FormBody.Builder().build());
        call.enqueue(new APICallback<CountryData.Container>() {
            @Override
            public void onResponseImpl(Call<CountryData.Container> call, Response<CountryData.Container> response) {
                // The body is checked before getResponseContainer is read, so a missing body or
                // container leaves the view unchanged; the flag is pushed before the ISD code.
                if (response.body() != null && response.isSuccessful() && response.body().getResponseContainer() != null){
                    linkWalletView.countryFlag(response.body().getResponseContainer().getCountryFlag());
                    linkWalletView.countryCode(response.body().getResponseContainer().getCountryISDCode());
                }
            }

            @Override
            public void onFailureImpl(Call<CountryData.Container> call, Throwable t) {

            }
        });
    }

    @Override
    public void hideEverything() {
        linkWalletView.hideEverything();
    }

    @Override
    public void onContinueClicked() {
        linkWalletView.startOTPActivity();
    }

    @Override
    public LinkWalletModel parseBundle(Bundle bundle) {

        // A Bundle holding PAYMENT_CATEGORY carries the wallet fields as plain strings. Any other
        // Bundle must hold a serialized Subtype under walletsubtype. Both routes fill the same
        // three model fields.
        if (bundle.containsKey("PAYMENT_CATEGORY"))
            return getData(bundle);
        else {
            Subtype subtype = (Subtype) bundle.getSerializable("walletsubtype");
            return getData(subtype);
        }


    }

    // Once the phone number is validated, the email must also be valid.
    @Override
    public void phoneValidated(String email) {
        if (isEmailValid(email) && linkWalletView != null) linkWalletView.validated();
    }

    @Override
    public void validateEmail(String email) {
        if (isEmailValid(email)) {
            if (linkWalletView != null) linkWalletView.unflagEmail();
        } else if (linkWalletView != null) {
            // An invalid email both disables continue and marks the field. A valid one only clears
            // the mark and leaves enabling to the validated path.
            linkWalletView.disableContinueButton();
            linkWalletView.flagEmail();
        }
    }

    @Override
    public void validatePhoneNumber(String number) {
        if (isPhoneNumberValid(number)) {
            if (linkWalletView != null) linkWalletView.unflagPhoneNumber();
        } else {
            // An invalid number only disables continue; unlike the email path, the field is not
            // flagged here.
            if (linkWalletView != null) linkWalletView.disableContinueButton();
        }
    }

    private LinkWalletModel getData(Bundle bundle) {
        LinkWalletModel linkWalletModel = new LinkWalletModel();

        linkWalletModel.walletName = bundle.getString("WALLET_NAME");
        linkWalletModel.walletType = bundle.getString("wallet_type");
        linkWalletModel.paymentCategory = bundle.getString("PAYMENT_CATEGORY");

        return linkWalletModel;
    }

    private LinkWalletModel getData(Subtype subtype) {
        LinkWalletModel linkWalletModel = new LinkWalletModel();

        linkWalletModel.walletName = subtype.getDisplayText();
        linkWalletModel.walletType = subtype.getType();
        linkWalletModel.paymentCategory = subtype.getPaymentCategory();


        return linkWalletModel;
    }


    private boolean isEmailValid(String email) {
        return Utils.isValidEmail(email);
    }

    private boolean isPhoneNumberValid(String phoneNumber) {
        // Only non-emptiness is tested: "5" passes, while "" and null fail; digit content and
        // length are not checked.
        return (phoneNumber != null && phoneNumber.length() >= 1);
    }


}
