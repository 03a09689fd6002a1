/*
 * Stand-in for the Visa single-click device SDK's client (payments.zomato.vsckit.client), which
 * no registry serves. No device enrolment service is behind it: it is never available, has no
 * device token, finds no card enrolled and keeps no enrolment data. Only the members the payment
 * kit calls are here.
 */
package payments.zomato.vsckit.client;

import android.content.Context;

import initdata.Account;
import initdata.Token;
import tracking.EventTracker;
import validation.OrderDetailsContract;

public class VSCClient {

    public VSCClient(Context context, Account account, Token token, EventTracker tracker) {
    }

    public static boolean isAvailable(Context context) {
        return false;
    }

    public static String getDeviceToken(Context context) {
        return null;
    }

    public boolean isEnrolled() {
        return false;
    }

    public void getEnrollmentData(VSCListener.EnrollmentListener listener) {
        listener.seekEnrollment();
    }

    /** With no enrolment service behind this stand-in, an enrolment never starts. */
    public void initEnrollment(VSCListener.InitEnrollmentListener listener) {
        listener.initEnrollmentFailed();
    }

    public void setEnrollmentData(String token, boolean verified) {
    }

    public void clearEnrollment() {
    }

    /** With no enrolment service behind this stand-in, the validation data goes nowhere. */
    public void submitValidationData(OrderDetailsContract validationData) {
    }
}
