/*
 * A static entry point that stores the client's communicator in shared PaymentsGlobalStore state,
 * forwards action-type lookups to getPaymentsAction and reads the device UUID through
 * PaymentsGlobalStore.
 */
package payments.zomato.paymentkit.common

import android.content.Context
import java.lang.reflect.Type
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.common.PaymentsGlobalStore

object PaymentSdkCommunicatorObject {

    fun initCommunicator(paymentSdkCommunicator: PaymentSdkCommunicator) {
        PaymentsGlobalStore.paymentSdkCommunicator = paymentSdkCommunicator
    }

    fun getAction(type: String): Type? = getPaymentsAction(type)

    fun getDeviceUuid(context: Context): String {
        return PaymentsGlobalStore.getDeviceUuid(context)
    }
}
