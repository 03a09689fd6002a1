/*
 * Links a payment wallet to the user's account from one fragment and returns the linked wallet to
 * the hosting activity. On start it either shows OTP entry at once, using the LazyPay send and
 * resend calls, or calls createWallet, whose response picks the next step by wallet type: a
 * checkout webview for "dana", Amazon Pay authorization for "amazon_pay", or finishing or OTP
 * entry for other types. The webview and Amazon Pay return through onActivityResult, which calls
 * makeLinkWalletCall with the stored auth reference id and any link data. A Timer gates the resend
 * button, and the destroyed flag and onDestroy stop it. A successful link hands a ZWallet back
 * through setResult and finishes the activity.
 */
package payments.zomato.paymentkit.wallets;

import amazonpay.silentpay.APayError;
import amazonpay.silentpay.AmazonPay;
import amazonpay.silentpay.AuthorizationResponse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import fragments.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.linkpaytm.LinkWalletModel;
import payments.zomato.paymentkit.models.AddWalletInfo;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import payments.zomato.ui.android.utils.ViewUtils;

import okhttp3.FormBody;

/**
 * Fragment to link new wallet to the user account.
 */
public class CreateWalletFragment extends BaseFragment {

    /**
     * Argument key for a serializable LinkWalletModel; onActivityCreated copies its walletType,
     * walletName, email and phone into the fields below.
     */
    public final static String ARG_LINK_WALLET_MODEL = "linkwalletmodel";

    private BaseActivity mActivity;
    private View mGetView;
    /**
     * The fragment must be created with arguments: onActivityCreated reads SHOW_OTP_DIRECTLY from
     * this bundle outside its null check.
     */
    Bundle mBundle;

    /**
     * Sent as "type" to the add-wallet call. The literals "dana" and "amazon_pay" select the
     * special branches in createWallet and makeLinkWalletData.
     */
    String walletType = "";
    String walletName = "";
    PaymentsButton resendButton;
    PaymentsButton proceedButton;

    PaymentsTextInputField otpEditText;
    boolean resendingCode = false;

    /**
     * Reference returned by the add-wallet call and sent back as auth_reference_id when linking.
     * If it is empty, the generic branch of createWallet does not show the OTP screen.
     */
    String mAuthReferenceId = "";
    Timer timer;
    /**
     * Seconds shown on the resend button. Each tick takes one off, and the value resets to 60 when
     * it reaches zero, so the next countdown starts again from 60.
     */
    int seconds = 60;
    int width;

    /**
     * Set in onDestroy so that timer ticks already queued on the UI thread leave the buttons
     * untouched.
     */
    private boolean destroyed = false;
    /**
     * Request code for PaymentWebviewActivity. onActivityResult links the wallet only when that
     * activity returns result code 999.
     */
    public final static int LINK_WALLET_WEBVIEW = 100;

    // Amazon Pay
    private static final int AMAZON_PAY_AUTH = 101;
    /**
     * Created just before the Amazon Pay authorization intent is launched. Its code challenge goes
     * into that intent, and onActivityResult reads the current code verifier back from the same
     * instance.
     */
    private AmazonPayHelper amazonPayHelper;
    private String email = "";
    private String phone = "";

    private boolean removePromo = false;

    /**
     * JSON string built after Amazon Pay grants access. When it is non-null, makeLinkWalletCall
     * adds it to the link request as link_wallet_data.
     */
    private String linkWalletData = null;

    /**
     * Flag to send OTP via LazyPay backend
     */
    private boolean sendOtpToLazyPayFlow;

    /**
     * Serves both as the argument key and as the form field name for the track id sent with
     * LazyPay OTP requests.
     */
    public static final String TRACK_ID = "track_id";
    public static final String OTP_MESSAGE = "otp_message";
    /**
     * Argument key. When true, the fragment skips createWallet, shows OTP entry straight away and
     * routes OTP sends and resends to the LazyPay endpoints.
     */
    public static final String SHOW_OTP_DIRECTLY = "show_otp_directly";

    private static final String WALLET_LINKING_CANCELLED = "Wallet Linking Cancelled";
    private static final String LINKING_ERROR_MESSAGE = "Error Occurred While Linking";
    /**
     * These three fields are filled only on the show-OTP-directly path. The backend message, if
     * non-empty, replaces the default verification prompt.
     */
    private String trackID;
    private String otpMessageFromBackend;
    private boolean showOtpDirectly;

    /**
     * Posts phone, email and type to the add-wallet endpoint, then routes the result. On success,
     * "dana" with wallet info opens the webview, and "amazon_pay" launches authorization. Any
     * other type finishes with the returned wallet when OTP is skipped, or shows OTP entry when a
     * reference id came back. This call also serves resends, and each call replaces
     * mAuthReferenceId.
     */
    private void createWallet(final boolean firstTime) {

        FormBody.Builder formDataBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formDataBuilder, "phone", phone);
        PaymentHandler.addToForm(formDataBuilder, "email", email);
        PaymentHandler.addToForm(formDataBuilder, "type", walletType);

        Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>
                create = PaymentsGlobalStore.getGlobalService().addWallet(formDataBuilder.build());

        create.enqueue(new APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>() {
            @Override
            public void onFailureImpl(final Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, final Throwable t) {
                // All UI work is guarded by isAdded, because the callback may arrive after the
                // fragment has been removed.
                if (isAdded()) {
                    removeLoader();

                    // A network failure, or an unusable response routed here, closes the hosting
                    // activity and shows a try-again toast.
                    mActivity.finish();
                    Toast.makeText(mActivity, mActivity.getText(R.string.renamederror_try_again), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseImpl(final Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, final Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> response) {
                if (isAdded()) {

                    if (response.isSuccessful() && response.body() != null) {

                        final GSONGenericAddWalletResponse mLoginResponse =
                                response.body().getAddWalletResponse();

                        final String status = mLoginResponse.getStatus();
                        final String message = mLoginResponse.getMessage();
                        // Stored before the status is checked, so a later response overwrites the
                        // reference that makeLinkWalletCall will send.
                        mAuthReferenceId = mLoginResponse.getAuthReferenceId();
                        final ZWallet removedWallet = mLoginResponse.getzWallet();
                        final boolean skipOTP = mLoginResponse.getSkipOtpVerification();
                        final AddWalletInfo addWalletInfo = mLoginResponse.getAddWalletInfo();

                        // With a null status, none of the branches runs: the loader stays visible
                        // and nothing is tracked.
                        if (status != null) {

                            if (status.equals("success")) {
                                TrackingHelperKt.track("SDKAddWalletSuccess");

                                // A "dana" response without wallet info skips this branch and
                                // falls to the generic handling below. The loader stays visible
                                // while the webview is open.
                                if ("dana".equals(walletType) && addWalletInfo != null) {
                                    Bundle bundle = new Bundle();
                                    // Null URLs become empty strings, so the webview always
                                    // receives both keys.
                                    bundle.putString("checkout_url", addWalletInfo.getCheckoutURL() != null ? addWalletInfo.getCheckoutURL(): "");
                                    bundle.putString("response_url", addWalletInfo.getResponseURL() != null ? addWalletInfo.getResponseURL(): "");
                                    bundle.putBoolean("activate_zoomed_out_view", addWalletInfo.isAddWalletWebView());
                                    Intent intent = new Intent(getActivity(), PaymentWebviewActivity.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, LINK_WALLET_WEBVIEW);
                                } else if ("amazon_pay".equals(walletType)) {

                                    // Opens the Amazon Pay authorization page in a custom tab with
                                    // a white toolbar and the page title shown.
                                    CustomTabsIntent options = new CustomTabsIntent.Builder().
                                            setToolbarColor(mActivity.
                                                    getApplicationContext().
                                                    getResources().
                                                    getColor(R.color.payments_white)).
                                            setShowTitle(true).
                                            build();

                                    amazonPayHelper = new AmazonPayHelper();

                                    Intent intent = AmazonPay.getAuthorizationIntent(getActivity(), options, amazonPayHelper.getCodeChallenge());
                                    startActivityForResult(intent, AMAZON_PAY_AUTH);
                                } else {

                                    removeLoader();

                                    // Example: a wallet with skip-OTP true finishes at once. No
                                    // wallet but reference "abc" shows OTP entry. With neither,
                                    // only the loader is removed.
                                    if (null != removedWallet && skipOTP) {
                                        setWalletAndFinish(removedWallet);
                                    } else if (!TextUtils.isEmpty(mAuthReferenceId)) {
                                        setUpViewsForOtp();
                                    }
                                }
                            } else {
                                // Prefers the server message and falls back to the try-again
                                // string when the message is null or empty.
                                String failureErrMsg = !TextUtils.isEmpty(message) ? message : mActivity.getApplicationContext().getResources().getString(R.string.renamederror_try_again);

                                TrackingHelperKt.track("SDKAddWalletFailure", message);
                                // commitNowAllowingStateLoss needs API level N, so older devices
                                // use the asynchronous commitAllowingStateLoss. Both tolerate a
                                // saved state.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    getFragmentManager().beginTransaction().remove(CreateWalletFragment.this).commitNowAllowingStateLoss();
                                } else {
                                    getFragmentManager().beginTransaction().remove(CreateWalletFragment.this).commitAllowingStateLoss();
                                }

                                Toast.makeText(mActivity, failureErrMsg, Toast.LENGTH_SHORT).show();

                                // Finishes the activity for Amazon Pay, or when the launching
                                // intent carries WALLET_PHONE_NO; otherwise only the fragment is
                                // removed. getExtras() is used directly, so for other types the
                                // launching intent must carry extras.
                                if("amazon_pay".equals(walletType) || mActivity.getIntent().getExtras().containsKey("WALLET_PHONE_NO"))
                                    mActivity.finish();
                            }
                        }
                    } else {
                        // A non-2xx response or an empty body takes the failure path with a null
                        // throwable.
                        onFailureImpl(call, null);
                    }
                }
            }

        });
    }

    /**
     * Puts the wallet in the result as "linked_wallet" with RESULT_OK and copies section_title
     * from the launching intent when it is non-empty. A null wallet, or one with an id of zero or
     * less, does nothing and the activity stays open.
     */
    private void setWalletAndFinish(final ZWallet wallet) {

        if (null != wallet && wallet.getWallet_id() > 0) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("linked_wallet", wallet);
            final Intent intent = new Intent();
            intent.putExtras(bundle);
            if(!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("section_title"))){
                intent.putExtra("section_title",getActivity().getIntent().getStringExtra("section_title"));
            }
            mActivity.setResult(BaseActivity.RESULT_OK, intent);
            mActivity.finish();
        }

    }

    /**
     * Sends the auth reference id, the OTP field text as auth_code and any stored link data to the
     * link endpoint. It is also called from onActivityResult after the webview or Amazon Pay,
     * where auth_code is whatever the field holds at that moment.
     */
    private void makeLinkWalletCall() {

        final String otp = otpEditText.getEditText().getText().toString();

        FormBody.Builder formDataBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formDataBuilder, "auth_reference_id", mAuthReferenceId);
        PaymentHandler.addToForm(formDataBuilder, "auth_code", otp);
        if (null != linkWalletData) {
            PaymentHandler.addToForm(formDataBuilder, "link_wallet_data", linkWalletData);
        }

        // The loader covers the data container until the callback decides the outcome.
        showLoader();

        Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> link =
                PaymentsGlobalStore.getGlobalService().linkWallet(formDataBuilder.build());
        link.enqueue(new APICallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>() {
            @Override
            public void onFailureImpl(final Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, final Throwable t) {
                if (isAdded()) {

                    TrackingHelperKt.track("SDKLinkWalletFailure");
                    removeLoader();
                    Toast.makeText(mActivity, "Wallet Linking Failed", Toast.LENGTH_SHORT).show();
                    mActivity.finish();
                }
            }

            @Override
            public void onResponseImpl(final Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, final Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> response) {
                if (isAdded()) {

                    if (response.isSuccessful() && response.body() != null) {

                        final GsonGenericLinkWalletResponse mLoginResponse =
                                response.body().getLinkWalletResponse();

                        final String status = mLoginResponse.getStatus();
                        final String message = mLoginResponse.getMessage();
                        final ZWallet wallet = mLoginResponse.getWallet();

                        // Only the literal "failed" counts as failure. Any other status, null
                        // included, goes down the success path; for example "pending" still
                        // reaches setWalletAndFinish.
                        if ("failed".equals(status)) {
                            TrackingHelperKt.track("SDKLinkWalletFailure", message);
                            Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                            mActivity.finish();
                        } else {
                            if (isAdded()) {
                                mGetView.findViewById(R.id.renamedprogress_bar_container).setAlpha(1.0f);
                                // A server message is shown only when it has non-blank text.
                                if (null != message && message.trim().length() > 0)
                                    Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();

                                mGetView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);

                                TrackingHelperKt.track("SDKLinkWalletSuccess");

                                // If no valid wallet came back, setWalletAndFinish does nothing.
                                // The progress bar is then hidden but the data container is not
                                // made visible again.
                                setWalletAndFinish(wallet);
                            } else {
                                mActivity.finish();
                            }
                        }
                    } else {
                        onFailureImpl(call, null);
                    }
                }
            }
        });
    }

    /**
     * Builds the Amazon Pay link payload: source, auth code, client id, redirect URI and code
     * verifier. For any other type it returns an empty string, which is still non-null and is
     * therefore sent as link_wallet_data.
     */
    private String makeLinkWalletData(String walletType, String authCode, String clientId, String redirect, String codeVerifier) throws JSONException {
        String linkWalletData = "";
        if ("amazon_pay".equals(walletType)) {
            JSONObject linkWalletDataObj = new JSONObject();
            linkWalletDataObj.put("source", "amazon_pay");
            linkWalletDataObj.put("auth_code", authCode);
            linkWalletDataObj.put("client_id", clientId);
            linkWalletDataObj.put("redirect_uri", redirect);
            linkWalletDataObj.put("code_verifier", codeVerifier);
            linkWalletData = linkWalletDataObj.toString();
        }
        return linkWalletData;
    }

    /**
     * Reverse of showLoader; every flow shows exactly one of the progress container and the data
     * container.
     */
    private void removeLoader() {
        mGetView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);
        mGetView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);
    }

    /**
     * Callback for sendLazyPayOtp. A successful response sets result code 999 and finishes, a
     * failure sets 997 and finishes, and an unsuccessful response leaves the screen as it is.
     */
    private Callback<Void> getLazyPayApiCallback() {
        return new APICallback<Void>() {
            @Override
            public void onFailureImpl(final Call<Void> call, final Throwable t) {
                mActivity.setResult(997);
                mActivity.finish();
            }

            @Override
            public void onResponseImpl(final Call<Void> call, final Response<Void> response) {
                if (response.isSuccessful()) {
                    mActivity.setResult(999);
                    mActivity.finish();
                }
            }
        };
    }

    /**
     * Resend in the LazyPay flow, posting the track id and the current field text. Only a failure
     * acts, setting result 997 and finishing; a response leaves the screen open for the new code.
     */
    private void retryLazyPayOtp() {
        FormBody.Builder formDataBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formDataBuilder, TRACK_ID, trackID);
        PaymentHandler.addToForm(formDataBuilder, "otp", otpEditText.getEditText().getText().toString());
        Call<Void> retryPayment = PaymentsGlobalStore.getGlobalService().resendLazyPayOtp(formDataBuilder.build());
        retryPayment.enqueue(new APICallback<Void>() {
            @Override
            public void onFailureImpl(final Call<Void> call, final Throwable t) {
                mActivity.setResult(997);
                mActivity.finish();
            }

            @Override
            public void onResponseImpl(final Call<Void> call, final Response<Void> response) {
            }
        });
    }

    private void sendLazyPayOtp() {
        FormBody.Builder formDataBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formDataBuilder, TRACK_ID, trackID);
        PaymentHandler.addToForm(formDataBuilder, "otp", otpEditText.getEditText().getText().toString());
        Call<Void> sendOtp = PaymentsGlobalStore.getGlobalService().sendLazyPayOtp(formDataBuilder.build());
        sendOtp.enqueue(getLazyPayApiCallback());
    }

    /**
     * Runs after every edit and enables proceed only while the field has non-blank text.
     * startTimer disables proceed, and it is enabled again only on the next edit.
     */
    private void setProceedButtonEnabled() {
        if (otpEditText.getEditText().getText().toString().trim().length() > 0) {
            proceedButton.setClickable(true);
            proceedButton.setEnabled(true);
        } else {
            proceedButton.setClickable(false);
            proceedButton.setEnabled(false);
        }
    }

    /**
     * Shows OTP entry by setting the verification title, hiding the no-content view and showing
     * the data container and the prompt. The prompt uses the backend message when one was given;
     * otherwise it formats walletName and phone into the resource string. It then focuses the
     * field and raises the keyboard.
     */
    private void setUpViewsForOtp() {

        removeLoader();

        mActivity.setTitle(
                getResources()
                        .getString(R.string.renamedpayments_verification_prompt));

        mGetView.findViewById(R.id.renamedno_content_view)
                .setVisibility(View.GONE);

        mGetView.findViewById(R.id.renameddata_container)
                .setVisibility(View.VISIBLE);

        final PaymentsTextView enterVerificationPrompt = (PaymentsTextView)
                mGetView.findViewById(R.id.renamedntv_page_desc);
        if (TextUtils.isEmpty(otpMessageFromBackend)) {
            enterVerificationPrompt.setText(
                    getResources()
                            .getString(R.string.renamedpayment_verification_code_wallet,
                                    walletName,
                                    phone));
        } else {
            enterVerificationPrompt.setText(otpMessageFromBackend);
        }
        enterVerificationPrompt.setVisibility(View.VISIBLE);

        this.otpEditText.getEditText().requestFocus();
        final InputMethodManager imm =
                (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which is needed
        // because the focus was requested from code.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Wires the OTP field, resend and proceed before any network call, starts the countdown and
     * leaves the loader showing. createWallet, setUpViewsForOtp or onActivityResult then replaces
     * the loader.
     */
    private void setupViews() {

        TrackingHelperKt.track("SDKWalletLinkingOTPPageLoaded");

        otpEditText = (PaymentsTextInputField) mGetView.findViewById(R.id.renamedzetf_enter_otp_general);
        otpEditText.setVisibility(View.VISIBLE);
        otpEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                setProceedButtonEnabled();
            }
        });

        resendButton = (PaymentsButton) mGetView.findViewById(R.id.renamedzukb_first_action);
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackingHelperKt.track("SDKWalletLinkingResendOTP");

                // Resend repeats whichever request produced the current code: retryLazyPayOtp in
                // the LazyPay flow, otherwise a new add-wallet call that replaces
                // mAuthReferenceId. The countdown then restarts.
                if (!resendingCode) {
                    if (sendOtpToLazyPayFlow) {
                        retryLazyPayOtp();
                    } else {
                        createWallet(false);
                    }
                    startTimer();
                }
            }
        });

        proceedButton = (PaymentsButton) mGetView.findViewById(R.id.renamedzukb_second_action);
        proceedButton.setText(getResources().getString(R.string.payments_proceed));
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.hideKeyboard(mActivity);

                TrackingHelperKt.track("SDKWalletLinkingConfirmOTP");

                // Blank or whitespace-only input shows a toast instead of sending. Non-blank input
                // goes to sendLazyPayOtp or makeLinkWalletCall, depending on the flow.
                if (otpEditText.getEditText().getText() != null
                        && otpEditText.getEditText().getText().toString().trim().length() > 0) {
                    if (sendOtpToLazyPayFlow) {
                        sendLazyPayOtp();
                    } else {
                        makeLinkWalletCall();
                    }
                } else {
                    Toast.makeText(mActivity, mActivity.getApplicationContext().getResources()
                            .getString(R.string.renamedpayment_enter_otp_to_proceed), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        // Called only after both buttons are assigned, because startTimer changes their state and
        // text.
        startTimer();

        showLoader();

        ViewUtils.hideKeyboard(mActivity);
    }

    private void showLoader() {
        mGetView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.VISIBLE);
        mGetView.findViewById(R.id.renameddata_container).setVisibility(View.GONE);
    }

    /**
     * Disables both buttons, shows the remaining seconds and ticks every 1000 ms starting at once.
     * Each tick posts to the UI thread and takes one off seconds. At zero it resets seconds to 60,
     * shows the resend text, enables only resend and cancels the timer. Example: from 60, the
     * first tick at 0 ms shows 59, and the 60th tick, about 59 s later, re-enables resend.
     */
    private void startTimer() {

        if (mActivity != null && mGetView != null && null != mGetView.findViewById(R.id.renamedzukb_first_action)) {
            resendButton.setClickable(false);
            resendButton.setEnabled(false);

            resendButton.setText(getResources().getString(R.string.renamedpayment_retry_in, seconds));

            proceedButton.setClickable(false);
            proceedButton.setEnabled(false);

            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Ticks run on the timer thread; if no activity is cached, the timer cancels
                    // itself there.
                    if (mActivity != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!destroyed) {
                                    seconds--;
                                    if (seconds <= 0) {
                                        seconds = 60;
                                        resendButton.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_resend_code));
                                        resendButton.setEnabled(true);
                                        resendButton.setClickable(true);

                                        timer.cancel();

                                    } else {
                                        resendButton.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_retry_in, seconds));
                                    }
                                }
                            }
                        });
                    } else {
                        timer.cancel();
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    /**
     * Caches the activity and its view, copies the wallet details from LinkWalletModel and builds
     * the views. Only then does it choose the start path, because both paths use otpEditText and
     * the buttons.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
        mGetView = getView();
        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        mBundle = getArguments();
        if (null != mBundle) {

            if (mBundle.containsKey(ARG_LINK_WALLET_MODEL)) {
                final LinkWalletModel linkWalletModel = (LinkWalletModel) mBundle.getSerializable(ARG_LINK_WALLET_MODEL);

                walletType = linkWalletModel.walletType;
                walletName = linkWalletModel.walletName;
                email = linkWalletModel.email;
                phone = linkWalletModel.phone;
            }
        }

        setupViews();

        // The direct path reads the track id and message from the arguments and sets the LazyPay
        // flag. From then on proceed and resend use the LazyPay calls instead of linking or
        // add-wallet.
        showOtpDirectly = mBundle.containsKey(SHOW_OTP_DIRECTLY) &&
                mBundle.getBoolean(SHOW_OTP_DIRECTLY);

        if (showOtpDirectly) {
            trackID = mBundle.getString(TRACK_ID);
            otpMessageFromBackend = mBundle.getString(OTP_MESSAGE);
            sendOtpToLazyPayFlow = true;
            setUpViewsForOtp();
        } else {
            createWallet(true);
        }
    }

    /**
     * Tracks the tap and hides the keyboard. It returns false, so this fragment does not claim the
     * back press.
     */
    @Override
    public boolean onBackPressed() {
        TrackingHelperKt.track("SDKWalletLinkingOTPPageBackTapped");
        ViewUtils.hideKeyboard(mActivity);
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renamedzpayments_wallet_create, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets the home item reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The flag is set before the timer is cancelled, so a tick already posted to the UI thread
        // finds it set and skips the button updates.
        destroyed = true;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Up/home runs the same tracking and keyboard hiding as back, then consumes the item.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For the webview, result code 999 links using the reference from createWallet; any other
     * result finishes with a cancelled toast. For Amazon Pay, a cancel finishes with a toast, and
     * otherwise the error in the intent decides. GRANTED builds link data and links, DENIED
     * finishes without a toast, and any other status does nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LINK_WALLET_WEBVIEW) {
            if (resultCode == 999) {
                makeLinkWalletCall();
            } else {
                removeLoader();
                mActivity.finish();
                Toast.makeText(mActivity, WALLET_LINKING_CANCELLED, Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == AMAZON_PAY_AUTH) {
            if (resultCode == Activity.RESULT_CANCELED) {
                removeLoader();
                mActivity.finish();
                Toast.makeText(mActivity, WALLET_LINKING_CANCELLED, Toast.LENGTH_SHORT).show();
            } else {
                APayError error= APayError.fromIntent(data);
                if(null == error) {
                    AuthorizationResponse result = AuthorizationResponse.fromIntent(data);
                    if (result.getStatus() == AuthorizationResponse.Status.GRANTED) {
                        String authCode = result.getAuthCode();
                        String redirect = result.getRedirectUri();
                        String clientId = result.getClientId();
                        // Stays empty if no helper was created in this fragment instance.
                        String codeVerifier = "";
                        if (null != amazonPayHelper){
                            codeVerifier = amazonPayHelper.getCurrentCodeVerifier();
                        }
                        try {
                            linkWalletData = makeLinkWalletData(walletType, authCode, clientId, redirect, codeVerifier);
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                        makeLinkWalletCall();
                    } else if (result.getStatus() == AuthorizationResponse.Status.DENIED) {
                        removeLoader();
                        mActivity.finish();
                    }
                }
                else{
                    // Every error type, authorization or otherwise, ends the same way: the loader
                    // is removed, the activity finishes and the generic linking-error toast is
                    // shown.
                    final APayError.ErrorType errorType = error.getErrorType();
                    if (errorType == APayError.ErrorType.AUTH_ERROR) {
                        error.getMessage();
                    }
                    removeLoader();
                    mActivity.finish();
                    Toast.makeText(mActivity, LINKING_ERROR_MESSAGE, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
