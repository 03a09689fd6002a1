package payments.zomato.paymentkit.common

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.utils.UtilsUpiHandler

//Apps list Header
const val APP_LIST = "X-PAYMENTS-APPS"
// UPI apps list Header
const val UPI_APP_LIST = "X-PAYMENTS-UPI-APPS"

/**
 * UPI SDK apps list Header, separate from the UPI_APP_LIST header.
 */
const val UPI_APP_UPI_LIST = "X-PAYMENTS-UPI-SDK-APPS"

/**
 * The headers that tell the payments server which payment apps this device can open.
 */
object PaymentHeaders {

    @JvmStatic
    fun getPaymentSpecificHeaders(context: Context): HashMap<String, String> = hashMapOf(
        APP_LIST to PaymentUtils.getThirdPartyAppList(context),
        UPI_APP_LIST to PaymentUtils.getThirdPartyAppList(context),
        UPI_APP_UPI_LIST to UtilsUpiHandler.getUPISDKHeaderValue(PaymentsGlobalStore.googlePaySdkReadyToPay)
    )
}
