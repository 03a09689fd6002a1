/*
 * Stand-in for the Amazon Pay silent-pay SDK's error result, which no registry serves. It reads
 * an error from the intent that came back, when the intent carries one.
 */
package amazonpay.silentpay;

import android.content.Intent;

public class APayError extends Exception {

    public enum ErrorType {
        AUTH_ERROR, PAYMENT_ERROR, APAY_ERROR
    }

    private final ErrorType errorType;

    private APayError(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public static APayError fromIntent(Intent data) {
        if (data == null || data.getStringExtra("error_type") == null) {
            return null;
        }
        ErrorType type;
        try {
            type = ErrorType.valueOf(data.getStringExtra("error_type"));
        } catch (IllegalArgumentException e) {
            type = ErrorType.APAY_ERROR;
        }
        return new APayError(type, data.getStringExtra("error_message"));
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
