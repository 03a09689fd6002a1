package payments.zomato.upibind.utils

import android.util.Log

/**
 * The UPI screens' log.
 */
object UpiLogger {

    fun log(throwable: Throwable) {
        Log.w("UpiLogger", throwable)
    }

    fun log(tag: String, message: String) {
        Log.d("UpiLogger", "$tag: $message")
    }

    fun logException(throwable: Throwable) = log(throwable)
}
