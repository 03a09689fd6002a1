/*
 * Runs the form for linking a wallet account by email and phone number, handing the result on to a
 * CreateWalletFragment. onCreate reads the intent extras and picks one of four start paths: go
 * straight to the OTP step, fill the form from a passed LinkWalletModel, prefill a phone number
 * and jump to the OTP step, or parse the bundle through the presenter. Text watchers send every
 * edit to LinkWalletPresenterImpl. The presenter answers through the LinkWalletView callbacks
 * here, such as validated, flagEmail and startOTPActivity. startOTPActivity copies both field
 * texts into linkWalletModel and replaces the fragment container with CreateWalletFragment,
 * passing the model and OTP extras. The layout must be set before LinkWalletViewHolder is built,
 * since its constructor looks up the views.
 */
package payments.zomato.paymentkit.linkpaytm;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zomato.zimageloader.ZImageLoader;
import app.ui.image.LoaderUtils;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.paymentkit.wallets.CreateWalletFragment;
import payments.zomato.utility.common.RepositoryNeverInitializedException;

public class LinkWalletActivity extends BaseActivity implements LinkWalletView {

    /**
     * Extra key for a serialized LinkWalletModel that fills the form directly.
     */
    public static final String LINK_WALLET_MODEL = "link_wallet_model";
    public static final String COUNTRY_ISD_CODE = "country_isd_code";
    public static final String COUNTRY_ID = "country_id";
    /**
     * Boolean extra that, when true, sends the activity straight to the OTP step.
     */
    public static final String AUTH_TYPE_OTP = "auth_type_otp";

    LinkWalletPresenter linkWalletPresenter;
    LinkWalletModel linkWalletModel;
    LinkWalletViewHolder linkWalletViewHolder;
    PaymentMethodRequest paymentMethodRequest;
    Bundle mBundle;
    private String trackID;
    private String otpMessageFromBackend;
    /**
     * Set only on the OTP start path. It is passed to the fragment and makes back press finish the
     * activity.
     */
    private boolean showOtpScreenDirectly = false;
    /**
     * Request code that onActivityResult matches before reading a country choice.
     */
    public static final int COUNTRY_RESULT = 1037;

    /**
     * Set when the email field gains focus and cleared when the entered event is sent, so each
     * focus gives at most one entered event.
     */
    boolean shouldTrackEmailType = false;
    boolean shouldTrackNumberType = false;

    private final String emailAndPhoneJson = "[\"email\", \"phone\"]";

    public LinkWalletActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must come before LinkWalletViewHolder, whose constructor calls
        // findViewById.
        setContentView(R.layout.renamedactivity_link_paytm);
        mBundle = getIntent().getExtras();
        linkWalletPresenter = new LinkWalletPresenterImpl(this);
        linkWalletViewHolder = new LinkWalletViewHolder();
        if(getIntent().getExtras() != null) {
            paymentMethodRequest = (PaymentMethodRequest) getIntent().getExtras().getSerializable("payment_method_request");
        } else {
            paymentMethodRequest = null;
        }
        // Pick the start state from the extras: OTP screen, given model, given phone number or parsed bundle
        if (mBundle != null && mBundle.containsKey(AUTH_TYPE_OTP) && mBundle.getBoolean(AUTH_TYPE_OTP)) {
            // On this path linkWalletModel stays null, so startOTPActivity copies no field text
            // and the fragment bundle carries no model, only the track id and OTP message.
            linkWalletPresenter.hideEverything();
            trackID = mBundle.getString("track_id");
            otpMessageFromBackend = mBundle.getString("otp_message");
            showOtpScreenDirectly = true;
            linkWalletPresenter.onContinueClicked();
        } else if (mBundle != null && mBundle.containsKey(LINK_WALLET_MODEL) && mBundle.getSerializable(LINK_WALLET_MODEL) != null) {
            linkWalletModel = (LinkWalletModel) mBundle.getSerializable(LINK_WALLET_MODEL);
            setView(linkWalletModel);
            setCallBacks(linkWalletViewHolder);
            // The button starts disabled when the passed model lacks either value. Only validated
            // re-enables it.
            if(TextUtils.isEmpty(linkWalletModel.email) || TextUtils.isEmpty(linkWalletModel.phone)) {
                disableContinueButton();
            }
        } else if(mBundle != null && mBundle.containsKey("WALLET_PHONE_NO") && mBundle.getString("WALLET_PHONE_NO") != null) {
            try {
                // parseBundle can throw RepositoryNeverInitializedException; the activity then
                // finishes instead of showing the form.
                linkWalletModel = linkWalletPresenter.parseBundle(mBundle);
                linkWalletModel.setPhone(mBundle.getString("WALLET_PHONE_NO"));
                otpMessageFromBackend = mBundle.getString("otp_message");
                // startOTPActivity copies both field texts into the model. The phone and email must
                // be in the fields first, or the empty fields would replace them.
                linkWalletViewHolder.mobileNumberView.getEditText().setText(mBundle.getString("WALLET_PHONE_NO"));
                linkWalletViewHolder.emailTextView.getEditText().setText(linkWalletModel.email);
                startOTPActivity();
            } catch (RepositoryNeverInitializedException e) {
                finish();
            }
        } else {
            try {
                linkWalletModel = linkWalletPresenter.parseBundle(mBundle);
                // For amazon_pay the form is never filled and continue is triggered at once.
                if("amazon_pay".equals(linkWalletModel.walletType)) {
                    linkWalletPresenter.onContinueClicked();
                }else {
                    setView(linkWalletModel);
                    setCallBacks(linkWalletViewHolder);
                }
                String email = null;
                String phone = null;
                // Here the check uses the PaymentMethodRequest, not the parsed model. With no
                // request, email and phone stay null, so the button always starts disabled.
                if (paymentMethodRequest != null) {
                    email = paymentMethodRequest.getEmail();
                    phone = paymentMethodRequest.getPhone();
                }

                if(TextUtils.isEmpty(email) || TextUtils.isEmpty(phone)) {
                    disableContinueButton();
                }
            } catch (RepositoryNeverInitializedException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUNTRY_RESULT && resultCode == RESULT_OK) {
            linkWalletModel.countryId = data.getExtras().getInt(COUNTRY_ID);
            // The ISD code arrives as an int and is kept as a string, for example 91 becomes "91".
            // setView then refreshes the form and fetches flag data again.
            linkWalletModel.countryIsdCode = "" + data.getExtras().getInt(COUNTRY_ISD_CODE);
            setView(linkWalletModel);
        }
    }

    /**
     * Fills the form from the model, with the request's email and phone taking precedence when
     * they are not null. Called before setCallBacks in onCreate, so this first fill does not
     * trigger validation. A later call from onActivityResult does, because the watchers are
     * attached by then.
     */
    public void setView(LinkWalletModel linkWalletModel) {
        if (linkWalletModel!=null) {
            if (paymentMethodRequest != null && paymentMethodRequest.getEmail() != null) {
                linkWalletViewHolder.emailTextView.getEditText().setText(paymentMethodRequest.getEmail());
            } else {
                linkWalletViewHolder.emailTextView.getEditText().setText(linkWalletModel.email);
            }
            if (!TextUtils.isEmpty(linkWalletModel.walletName)) {
                // The hint inserts the wallet name in upper case into the email hint format
                // string.
                linkWalletViewHolder.emailTextView.setHint(String.format(getApplicationContext().getResources().getString(R.string.renamedpayment_wallet_email_hint), linkWalletModel.walletName.toUpperCase()));
            }
            if (paymentMethodRequest != null && paymentMethodRequest.getPhone() != null) {
                linkWalletViewHolder.mobileNumberView.getEditText().setText(paymentMethodRequest.getPhone());
            } else {
                linkWalletViewHolder.mobileNumberView.getEditText().setText(linkWalletModel.phone);
            }
            // Postpaid wallets get the account title and subtitle; every other category gets the
            // wallet wording.
            if("postpaid_wallets".equals(linkWalletModel.paymentCategory)) {
                setTitle(String.format(getApplicationContext().getResources().getString(R.string.renamedpayments_account_header_title), linkWalletModel.walletName));
                linkWalletViewHolder.pageDescription.setText(getApplicationContext().getResources().getString(R.string.renamedpayments_link_account_header_subtitle));
            } else {
                setTitle(String.format(getApplicationContext().getResources().getString(R.string.renamedpayments_wallet_header_title), linkWalletModel.walletName));
                linkWalletViewHolder.pageDescription.setText(getApplicationContext().getResources().getString(R.string.renamedpayments_link_wallet_header_subtitle));
            }
            // The presenter's results come back through countryFlag and countryCode below.
            linkWalletPresenter.fetchFlagData();
        }
    }

    /**
     * Wires the continue button, both text watchers and the focus tracking. It attaches new
     * listeners each time it runs.
     */
    public void setCallBacks(final LinkWalletViewHolder linkWalletViewHolder) {
        linkWalletViewHolder.continueButton.setOnClickListener(new ContinueListener());
        linkWalletViewHolder.emailTextView.getEditText().addTextChangedListener(new EmailWatcher(linkWalletViewHolder.emailTextView.getEditText()));
        linkWalletViewHolder.mobileNumberView.getEditText().addTextChangedListener(new MobileWatcher(linkWalletViewHolder.mobileNumberView.getEditText()));
        linkWalletViewHolder.emailTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // The tapped event is sent on gaining focus. The entered event waits for focus
                // loss and only fires if shouldTrackEmailType was set by an earlier gain.
                if (focus) {
                    shouldTrackEmailType = true;
                    if(linkWalletViewHolder.emailTextView.getEditText().getText() != null) {
                        TrackingHelperKt.track("SDKWalletLinkingEmailTapped");
                    }
                } else if (shouldTrackEmailType && linkWalletViewHolder.emailTextView.getEditText().getText() != null) {
                    shouldTrackEmailType = false;
                    TrackingHelperKt.track("SDKWalletLinkingEmailEntered",linkWalletViewHolder.emailTextView.getEditText().getText().toString());
                }
            }
        });

        linkWalletViewHolder.mobileNumberView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // The phone number is tracked only when focus leaves a field that holds text.
                if (!focus && linkWalletViewHolder.mobileNumberView.getEditText().getText() != null && !TextUtils.isEmpty(linkWalletViewHolder.mobileNumberView.getEditText().getText())) {
                    TrackingHelperKt.track("SDKWalletLinkingPhoneNumberEntered", linkWalletViewHolder.mobileNumberView.getEditText().getText().toString());
                }
            }
        });
    }

    @Override
    public void countryFlag(String url) {
        ZImageLoader.loadImage(linkWalletViewHolder.countryFlagImageView, url);
    }

    @Override
    public void countryCode(String code) {
        linkWalletViewHolder.countryCodeTextView.setText(code);

    }

    @Override
    public void startOTPActivity() {
        if(linkWalletModel!=null) {
            linkWalletModel.phone = linkWalletViewHolder.mobileNumberView.getEditText().getText().toString();
            linkWalletModel.email = linkWalletViewHolder.emailTextView.getEditText().getText().toString();
        }
        showCreateWalletFragment();

    }

    private void showCreateWalletFragment()
    {
        // Any exception while building or committing the transaction is printed and swallowed,
        // leaving the current screen in place.
        try {
            Fragment createWalletFragment=new CreateWalletFragment();
            Bundle bundle =new Bundle();
            // The if covers only the putSerializable line. The boolean and the two strings below
            // are always added, and both strings are null unless an earlier path set them.
            if(linkWalletModel!=null)
             bundle.putSerializable("linkwalletmodel",linkWalletModel);
             bundle.putBoolean("show_otp_directly", showOtpScreenDirectly);
             bundle.putString("track_id", trackID);
             bundle.putString("otp_message", otpMessageFromBackend);
             createWalletFragment.setArguments(bundle);
            // The fragment replaces whatever is in the container, so repeated calls swap in a
            // fresh CreateWalletFragment each time.
            getFragmentManager().beginTransaction().replace(R.id.renamedfragment_container,createWalletFragment).commit();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void disableContinueButton() {
        if (linkWalletViewHolder != null) {
            linkWalletViewHolder.continueButton.setEnabled(false);
            linkWalletViewHolder.continueButton.setClickable(false);
        }
    }

    @Override
    public void unflagEmail() {
        if (linkWalletViewHolder != null) {
            linkWalletViewHolder.emailTextView.setError("");
        }
        // With the email valid, the presenter still has to check the phone number
        if (linkWalletPresenter != null) {
            // Passes the phone text so the presenter can judge both fields together once the email
            // is valid.
            linkWalletPresenter.emailValidated(linkWalletViewHolder.mobileNumberView.getEditText().getText().toString());
        }
    }

    @Override
    public void unflagPhoneNumber() {
        if (linkWalletPresenter!=null) {
            // Mirror of unflagEmail: with the phone valid, the email text is passed for the
            // presenter's combined check.
            linkWalletPresenter.phoneValidated(linkWalletViewHolder.emailTextView.getEditText().getText().toString());
        }
    }

    @Override
    public void flagEmail() {
        if (linkWalletViewHolder != null) {
            linkWalletViewHolder.emailTextView.setError(getApplicationContext().getResources().getString(R.string.renamedpayments_link_wallet_email_error));
        }
    }

    @Override
    public void hideEverything() {
        // Hides the whole form, used when the activity goes straight to the OTP step.
        linkWalletViewHolder.parentLayout.setVisibility(View.GONE);
    }

    class ContinueListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            TrackingHelperKt.track("SDKWalletLinkingContinueTapped");
            // Validation and the choice of next step are left to the presenter.
            linkWalletPresenter.onContinueClicked();
        }
    }

    /**
     * Inner class that uses the activity's findViewById, so it can only be built after
     * setContentView.
     */
    class LinkWalletViewHolder {
        public PaymentsButton continueButton;
        public PaymentsTextInputField emailTextView;
        public PaymentsTextInputField mobileNumberView;
        public View parentLayout;
        public ImageView countryFlagImageView;
        public PaymentsTextView countryCodeTextView;
        PaymentsTextView pageDescription;

        public LinkWalletViewHolder() {
            continueButton = (PaymentsButton) findViewById(R.id.renamedcontinue_button);
            emailTextView = (PaymentsTextInputField) findViewById(R.id.renamedemail_edit_text);
            mobileNumberView = (PaymentsTextInputField) findViewById(R.id.renamedmobile_edit_text);
            parentLayout = findViewById(R.id.renamedparent_layout);
            countryFlagImageView = (ImageView) findViewById(R.id.countryFlag);
            countryCodeTextView = (PaymentsTextView) findViewById(R.id.countryCode);
            pageDescription = (PaymentsTextView) findViewById(R.id.page_description);
        }
    }

    @Override
    public void onBackPressed() {
        // finish does not return early here; the back event is still tracked and the default back
        // handling still runs afterwards.
        if (showOtpScreenDirectly) {
            finish();
        }
        TrackingHelperKt.track("SDKWalletLinkingBackTapped");
        LoaderUtils.handleBackPress(this);
        super.onBackPressed();
    }

    @Override
    public void validated() {
        if(linkWalletViewHolder != null) {
            linkWalletViewHolder.continueButton.setEnabled(true);
            linkWalletViewHolder.continueButton.setClickable(true);
        }
    }


    /**
     * Only afterTextChanged acts, sending the whole current email text to the presenter after each
     * edit.
     */
    class EmailWatcher implements TextWatcher {
        EditText inputEditText;

        public EmailWatcher(EditText inputEditText) {
            this.inputEditText = inputEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (linkWalletPresenter != null)
                linkWalletPresenter.validateEmail(s.toString());
        }
    }

    /**
     * Same pattern as EmailWatcher, sending the full phone text to validatePhoneNumber after each
     * edit.
     */
    class MobileWatcher implements TextWatcher {
        EditText inputEditText;

        public MobileWatcher(EditText inputEditText) {
            this.inputEditText = inputEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if( linkWalletPresenter != null)
                linkWalletPresenter.validatePhoneNumber(s.toString());
        }
    }

}
