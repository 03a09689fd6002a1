/*
 * Checks the payment headers on a bare Robolectric device, where no apps are installed, so both
 * app lists come out as empty strings. The UPI SDK list's first entry has to be the Google Pay
 * package, and its state follows the global googlePaySdkReadyToPay flag, set here to false and
 * then null.
 */
package payments.zomato.paymentkit.common

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.paymentszomato.utils.UtilsUpiHandler

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentHeadersTest {

    /**
     * Parses the UPI_APP_UPI_LIST header as a JSON array, checks that its first object is the
     * Google Pay package, and returns that object's state string.
     */
    private fun googlePayState(headers: Map<String, String>): String {
        val sdk = JSONArray(headers[UPI_APP_UPI_LIST]).getJSONObject(0)
        assertEquals(UtilsUpiHandler.UPI_SDK_GOOGLE_PAY_PACKAGE_NAME, sdk.getString("package_name"))
        return sdk.getString("state")
    }

    @Test
    fun theHeadersNameNoUpiAppOnABareDeviceAndTellGooglePaysState() {
        val context = RuntimeEnvironment.getApplication()

        // false means the SDK reported that it cannot pay, which maps to
        // UPI_GPAY_STATE_DOESNOT_EXISTS.
        PaymentsGlobalStore.googlePaySdkReadyToPay = false
        val headers = PaymentHeaders.getPaymentSpecificHeaders(context)
        assertEquals("", headers[APP_LIST])
        assertEquals("", headers[UPI_APP_LIST])
        assertEquals(UtilsUpiHandler.UPI_GPAY_STATE_DOESNOT_EXISTS, googlePayState(headers))

        // Before Google Pay has answered, the state is pending.
        PaymentsGlobalStore.googlePaySdkReadyToPay = null
        assertEquals(UtilsUpiHandler.UPI_GPAY_STATE_PENDING, googlePayState(PaymentHeaders.getPaymentSpecificHeaders(context)))
    }
}
