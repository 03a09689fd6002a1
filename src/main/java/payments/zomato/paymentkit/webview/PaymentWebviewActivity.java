/*
 * Hosts PaymentWebview and turns its callbacks into an activity result for the caller. onCreate
 * reads the checkout, response, track, order, amount and source extras, fills a PaymentUrlData
 * record, and adds the fragment with the same bundle as its arguments. When the fragment reaches
 * the response URL, the status, message and desc query parameters decide between a success result,
 * a failure result with message and description, or staying on the page. Back press first asks for
 * confirmation. Confirming sends a cancellation request when a track id exists, then finishes with
 * the cancelled code.
 */
package payments.zomato.paymentkit.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.resource.Resource;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.cancellation.CancellationRequest;
import payments.zomato.paymentkit.cancellation.PaymentCancellation;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.payments.urllogging.PaymentUrlData;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;

import app.dialog.PaymentsDialog;
import com.elsavo.app.model.KeyboardUtils;
import kotlin.Unit;

public class PaymentWebviewActivity extends BaseActivity implements PaymentWebviewCallbacks {

    public static final int RESPONSE_CODE_PAYMENT_SUCCESSFUL = 999;
    public static final int RESPONSE_CODE_PAYMENT_CANCELLED = 998;
    public static final int RESPONSE_CODE_PAYMENT_FAILURE = 997;

    /**
     * Collects the checkout URL, response URL, transaction id and every page-start URL. A fresh
     * instance replaces it in onCreate.
     */
    PaymentUrlData paymentUrlData = new PaymentUrlData();
    String checkoutUrl = "";

    String responseUrl = "";
    String trackID = "";
    String orderID = "";
    String amount = "";
    String source = "";


    public static final String FRAGMENT_PAYMENT_WEBVIEW = "PaymentWebview";

    public static final String ARG_AMOUNT = "amount";
    public static final String ARG_SOURCE = "source";


    Activity mActivity;
    /**
     * Becomes true only when a non-blank status parameter is seen, stays true after that, and is
     * returned to the fragment.
     */
    boolean pageLoaded = false;


    /**
     * Set by the dialog's positive button. Once true, back press finishes with the cancelled
     * result instead of showing the dialog again.
     */
    private boolean cancelTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.renamedactivity_fragment_container_layout);

        mActivity = this;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        paymentUrlData = new PaymentUrlData();

        // Without extras no fragment is added and the screen stays empty.
        if (bundle != null) {
            checkoutUrl = bundle.getString("checkout_url", "");

            responseUrl = bundle.getString("response_url", "");

            trackID = bundle.getString("track_id", "");
            orderID = bundle.getString("order_id", "");
            amount = bundle.getString(ARG_AMOUNT, "");
            source = bundle.getString(ARG_SOURCE, "");


            paymentUrlData.setCheckoutUrl(checkoutUrl);
            paymentUrlData.setResponseUrl(responseUrl);
            paymentUrlData.setTransactionId(trackID);

            PaymentWebview nextFrag = new PaymentWebview();
            // The fragment reads checkout_url, response_url, track_id and its other arguments from
            // this same bundle.
            nextFrag.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.renamedfragment, nextFrag, FRAGMENT_PAYMENT_WEBVIEW).commit();


        }
    }


    @Override
    public boolean onEndURLReached(String v) {
        Uri uri = Uri.parse(v);

        String status = "";
        boolean isStatusPresent = false;


        // Traced cases: status=success sets pageLoaded and gives the success result. status=failed
        // gives the failure result with message and desc. An empty status= also sets the failure
        // result and finishes, but returns false. No status parameter does nothing and returns the
        // current pageLoaded.
        if (uri.getQueryParameter("status") != null && uri.getQueryParameter("status").trim().length() > 0) {
            status = uri.getQueryParameter("status");
            pageLoaded = true;
            isStatusPresent = true;
        } else if (uri.getQueryParameter("status") != null) {
            isStatusPresent = true;
        }


        String response = "";
        if (uri.getQueryParameter("message") != null) {
            response = uri.getQueryParameter("message");

        }

        String payment_result = "";
        if (uri.getQueryParameter("desc") != null) {
            // URLDecoder.decode converts any percent escapes and plus signs left in the value into
            // text.
            payment_result = URLDecoder.decode(uri.getQueryParameter("desc"));

        }

        // equalsIgnoreCase means "SUCCESS" also counts as success.
        if (status != null && status.equalsIgnoreCase("success")) {
            paymentSuccessful();
        } else if (isStatusPresent) {
            try {

                Intent intent = new Intent();
                intent.putExtra("message", response);
                intent.putExtra("desc", payment_result);
                // The caller receives the message and desc extras along with the failure code.
                setResult(RESPONSE_CODE_PAYMENT_FAILURE, intent);
                finish();

            } catch (Exception e) {
                //donotcare
            }
        }

        return pageLoaded;
    }

    @Override
    public void webviewFailure() {
        try {
            // amount is the value attached to each web-view tracking event.
            TrackingHelperKt.track("SDKPaymentMethodWebViewLoadFailure", amount);
            Toast.makeText(mActivity.getApplicationContext(), mActivity.getResources().getString(R.string.renamederr_occurred), Toast.LENGTH_SHORT).show();
            // Any exception while reporting or popping is swallowed, so error handling cannot
            // crash the screen.
            getSupportFragmentManager().popBackStackImmediate();
        } catch (Throwable e) {

        }
    }

    @Override
    public void paymentCancelled() {
        setResult(RESPONSE_CODE_PAYMENT_CANCELLED);
        finish();
    }


    public void paymentSuccessful() {
        setResult(RESPONSE_CODE_PAYMENT_SUCCESSFUL);
        finish();
    }

    @Override
    protected void onPause() {
        // The keyboard that the bank's page opened is closed when the page leaves the screen.
        KeyboardUtils.hideKeyboard(mActivity);
        super.onPause();
    }

    @Override
    public void restoreGlobalVariables(Bundle savedInstanceState) {
        //donotcare
    }

    @Override
    public void saveGlobalVariables(Bundle outState) {
        //donotcare
    }

    @Override
    public void webviewLoaded() {
        TrackingHelperKt.track("SDKPaymentMethodWebViewLoadSuccess", amount);
    }

    @Override
    public void addPaymentDataURL(String url) {
        TrackingHelperKt.track("SDKPaymentMethodWebViewLoaded", amount);
        paymentUrlData.addUrl(url);
    }


    @Override
    public void onBackPressed() {
        // closeWebView calls onBackPressed after confirmation, and with cancelTransaction now true
        // it takes this branch.
        if (cancelTransaction) {
            paymentCancelled();
            super.onBackPressed();
        } else {
            cancelTransactionDialog();
        }
    }


    private void cancelTransactionDialog() {
        TrackingHelperKt.track("SDKPaymentMethodWebViewBackTapped", amount);
        WeakReference<PaymentsDialog.ButtonListener> weakReference = new WeakReference<>(new PaymentsDialog.ButtonListener() {
            @Override
            public void onNegativeButtonClicked(PaymentsDialog zCustomDialog) {
                TrackingHelperKt.track("SDKPaymentMethodWebViewCancelDeclined");
                zCustomDialog.dismiss();
            }

            @Override
            public void onPositiveButtonClicked(final PaymentsDialog zCustomDialog) {
                TrackingHelperKt.track("SDKPaymentMethodWebViewCancelConfirmed");
                cancelTransaction = true;
                String transactionId = trackID;
                // A non-blank track id cancels on the server first; otherwise the screen closes
                // directly.
                if (transactionId != null && transactionId.trim().length() > 0) {
                    handleUserCancellation(zCustomDialog);
                } else {
                    closeWebView(zCustomDialog);
                }
            }

        });

        if (weakReference.get() != null) {
            new PaymentsDialog.Builder(mActivity)
                    .setTitle(getResources().getString(R.string.renamedpayment_cancel_transaction))
                    .setPositiveText(getResources().getString(R.string.renamedyes))
                    .setNegativeText(getResources().getString(R.string.renamedno))
                    .setListener(weakReference.get())
                    .show()
                    .setCancelable(false);
        }
    }

    private void closeWebView(PaymentsDialog zCustomDialog) {
        // Clears the dialog's loading state before dismissing it.
        zCustomDialog.hideNoContent();
        zCustomDialog.dismiss();
        // Re-enters onBackPressed with cancelTransaction true, so the activity finishes with the
        // cancelled result.
        onBackPressed();
    }


    private void handleUserCancellation(final PaymentsDialog zCustomDialog) {

        CancellationRequest request = new CancellationRequest(trackID, "user_cancellation");

        try {
            PaymentCancellation cancellation = new PaymentCancellation(request, PaymentsGlobalStore.getGlobalService());


            // The observer is tied to this activity's lifecycle. LOADING shows a loading state in
            // the dialog, and both SUCCESS and ERROR close the screen, so the cancellation outcome
            // never keeps the user on the page.
            cancellation.getCancellationResult().observe(this, new Observer<Resource<Unit>>() {
                @Override
                public void onChanged(Resource<Unit> voidResource) {
                    switch (voidResource.getStatus()) {
                        case LOADING:
                            zCustomDialog.showNoContent();
                            break;
                        case SUCCESS:
                        case ERROR:
                            closeWebView(zCustomDialog);
                            break;
                    }
                }
            });
            // Started after the observer is attached, so the LOADING state reaches the dialog.
            cancellation.cancelTransaction();
        } catch (Exception e) {
            // If creating or starting the cancellation throws, the screen still closes.
            closeWebView(zCustomDialog);
        }

    }


}
