package payments.zomato.upibind.utils

import android.util.Log

/**
 * The UPI screens' log.
 */
object UpiLogger {

    fun log(throwable: Throwable) {
        Log.w("UpiLogger", throwable)
    }
}
