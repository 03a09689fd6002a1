/*
 * Hosts a checkout page in a WebView and reports page starts, loads, errors and end-of-flow URLs
 * to the host through PaymentWebviewCallbacks. onAttach requires the host to implement those
 * callbacks. onActivityCreated reads the checkout URL, response URL, track id and flags from the
 * arguments, configures the WebView and loads the checkout URL. When autofill data is supplied, an
 * AutofillMediator is exposed to page scripts as "Android", and an SMS User Consent receiver is
 * active while the fragment is resumed. A received SMS opens the consent screen, and the message
 * returned in onActivityResult goes to the mediator.
 */
package payments.zomato.paymentkit.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.models.AutofillData;
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;

import app.util.UtilsKt;

public class PaymentWebview extends Fragment {

    public static final int RESPONSE_CODE_PAYMENT_SUCCESSFUL = 999;
    public static final int RESPONSE_CODE_PAYMENT_CANCELLED = 998;
    public static final int RESPONSE_CODE_PAYMENT_FAILURE = 997;
    private AutofillMediator autofillMediator;

    /**
     * mActivity and mGetView are set in onActivityCreated. The WebViewClient callbacks, lifecycle
     * methods and SMS receiver all dereference them, so they rely on that having run first.
     */
    Activity mActivity;

    LayoutInflater inflater;
    /**
     * With the empty defaults, an empty responseUrl makes every URL pass startsWith, so each
     * navigation is offered to the host.
     */
    String checkoutUrl = "", responseUrl = "", trackId = "";
    View mGetView;
    int width;
    PaymentWebviewCallbacks mCallback;
    private WebView webView;
    private boolean isAddWalletWebView = false;


    /**
     * Holds the last value returned by the host's onEndURLReached.
     */
    boolean pageLoaded = false;
    String title = "";

    /**
     * Matches the consent screen's result in onActivityResult.
     */
    private int REQUEST_CODE_SMS_CONSENT_VIEW = 1;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        mGetView = getView();

        Display display = mActivity.getWindowManager().getDefaultDisplay();

        width = display.getWidth();

        webView = mGetView.findViewById(R.id.renamedwebView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new AuthWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The WebView stays hidden and the spinner shown until onPageFinished swaps them.
        webView.setVisibility(View.GONE);

        mGetView.findViewById(R.id.renamedprogress).setVisibility(View.VISIBLE);
        Bundle bundle = (Bundle) getArguments();
        if (bundle != null) {
            checkoutUrl = bundle.getString("checkout_url", "");

            responseUrl = bundle.getString("response_url", "");

            trackId = bundle.getString("track_id", "");
            // activate_zoomed_out_view turns on the wide viewport and clears every cookie before
            // loading, so the page starts with no earlier session.
            isAddWalletWebView = bundle.getBoolean("activate_zoomed_out_view", false);

            // The mediator is created only when this argument is present and non-null.
            // isValidForOTPAutofill checks the mediator, so without it no SMS listening happens.
            if (bundle.containsKey("autofill_data")) {
                AutofillData autofillData = (AutofillData) bundle.getSerializable("autofill_data");
                if (autofillData != null) {
                    TrackingHelperKt.track("SDKBankPageAutofillDataReceived", trackId);
                    autofillMediator = new AutofillMediator(trackId, autofillData, webView);
                    // Added before loadUrl so the interface is in place for the first page the
                    // WebView loads.
                    webView.addJavascriptInterface(autofillMediator, "Android");
                }
            }

            if (bundle.containsKey("title")) {
                title = bundle.getString("title", "");
            }

            if (isAddWalletWebView) {
                webView.getSettings().setUseWideViewPort(true);
                //Check if the android version is above lollipop
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {

                    // On API 22 and above, removal runs without a callback and flush writes the
                    // cookie store. The older branch wraps removal in a CookieSyncManager sync.
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    //below lollipop
                    CookieSyncManager cm = CookieSyncManager.createInstance(mActivity);
                    cm.startSync();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    cm.stopSync();
                    cm.sync();
                }
            }
        }

        // Runs last, after the settings, client, JavaScript interface and cookie clearing are all
        // in place.
        webView.loadUrl(checkoutUrl);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the consent result is handled here; every request code still reaches super.
        if (requestCode == REQUEST_CODE_SMS_CONSENT_VIEW) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //That gives the whole message to us
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    TrackingHelperKt.track("SDKBankPageAutofillSMSUserConsent", trackId, "given");
                    // The message is the whole SMS text; extracting the OTP is left to the
                    // mediator.
                    autofillMediator.processOTPMessage(message);
                }
            } else {
                //failed on user consent dialog
                TrackingHelperKt.track("SDKBankPageAutofillSMSUserConsent", trackId, "denied");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callbacks fails at attach time with
        // ClassCastException.
        if (context instanceof PaymentWebviewCallbacks) {
            mCallback = (PaymentWebviewCallbacks) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement PaymentWebviewCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.renamedzpayments_webview, container, false);
        this.inflater = inflater;
        return rootView;
    }

    @Override
    public void onPause() {
        // Uses the same condition as onResume, so unregistering pairs with the registration done
        // there.
        if (isValidForOTPAutofill())
            mActivity.unregisterReceiver(smsBroadcastReceiver);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isValidForOTPAutofill()) {
            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            // SEND_PERMISSION limits the broadcasts to senders holding the Play services
            // permission. A new consent listen is then started on every resume.
            mActivity.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
            setOTPListener();
        }
    }

    private boolean isValidForOTPAutofill() {
        // Requires an attached activity, available Google Play services, and an autofill mediator.
        return getActivity() != null && UtilsKt.isGmsAvailable(getActivity()) && autofillMediator != null;
    }

    public class AuthWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lets the mediator check whether the finished page is the bank's ACS page; the SMS
            // receiver uses that to decide whether to show the consent screen.
            if (autofillMediator != null)
                autofillMediator.checkForACSPage();

            mCallback.webviewLoaded();
            mGetView.findViewById(R.id.renamedwebView).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.renamedprogress).setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every page-start URL is forwarded so the host can record the navigation trail.
            mCallback.addPaymentDataURL(url);
            mGetView.findViewById(R.id.renamedprogress).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides both the WebView and the spinner, then hands control to the host through
            // failure().
            mGetView.findViewById(R.id.renamedwebView).setVisibility(View.GONE);
            mGetView.findViewById(R.id.renamedprogress).setVisibility(View.GONE);
            failure();

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL starting with the response URL goes to the host. Returning true stops the
            // WebView's own load only when the host reports the flow ended; otherwise the WebView
            // loads the URL as usual.
            if (url.startsWith(responseUrl)) {
                pageLoaded = mCallback.onEndURLReached(url);
                if (pageLoaded) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, @NonNull HttpAuthHandler handler, String host, String realm) {
            EnvironmentData environmentData = PaymentsGlobalStore.getGlobalEnvironmentData();
            // Basic-auth credentials are sent only to the host of the configured
            // payments base URL. Any other host gets the default handling.
            if (environmentData != null && host != null && environmentData.getPaymentsBaseUrl() != null
                    && host.equalsIgnoreCase(Uri.parse(environmentData.getPaymentsBaseUrl()).getHost())
                    && environmentData.getPaymentsBasicAuth() != null) {
                String[] strings = UtilsKt.getUserNameAndPassword(environmentData.getPaymentsBasicAuth());
                // The parsed credentials are used as username at index 0 and password at index 1.
                handler.proceed(strings[0], strings[1]);
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

    }

    private void failure() {
        mCallback.webviewFailure();
    }

//------------- OTP Autofill start ------------------

    private final BroadcastReceiver smsBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = null;
                if (extras != null) {
                    smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                }

                if (smsRetrieverStatus != null) {
                    switch (smsRetrieverStatus.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                            try {
                                TrackingHelperKt.track("SDKBankPageAutofillSMSReceived", trackId);
                                // The consent screen is shown only while the mediator reports the
                                // ACS page loaded and the payment not yet done; otherwise the
                                // received SMS is dropped.
                                if (autofillMediator.isACSPageLoaded()
                                        && !autofillMediator.isPaymentDone()) {
                                    // The result returns through onActivityResult under
                                    // REQUEST_CODE_SMS_CONSENT_VIEW.
                                    startActivityForResult(consentIntent, REQUEST_CODE_SMS_CONSENT_VIEW);
                                }
                            } catch (ActivityNotFoundException e) {
                                // A missing consent activity is tracked instead of crashing the
                                // fragment.
                                TrackingHelperKt.track("SDKBankPageAutofillConsentError", trackId);
                            }
                            break;
                        case CommonStatusCodes.TIMEOUT:
                            // Time out occurred
                            TrackingHelperKt.track("SDKBankPageAutofillSMSReceiveTimeout", trackId);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    private void setOTPListener() {
        // Start listening for SMS User Consent broadcasts from any sender
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(mActivity);
        // Each call opens one listening window, which ends after one matching message or a
        // timeout, so onResume calls this again.
        smsRetrieverClient.startSmsUserConsent(null /* Or sender phone number */);
    }
//------------- OTP Autofill end ------------------
}
