package payments.zomato.paymentkit.webview;

/**
 * What the payment web page tells the activity that hosts it.
 */
public interface PaymentWebviewCallbacks {
    /**
     * A URL starting with the response URL was reached; true once the payment's status is known.
     */
    boolean onEndURLReached(String url);

    void webviewLoaded();

    void addPaymentDataURL(String url);

    void webviewFailure();

    void paymentCancelled();
}
