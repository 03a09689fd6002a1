package app.core

import android.content.Context
import android.view.View
import app.R
import app.networking.AppLogger
import com.elsavo.app.model.NetworkChangeReceiver.NetworkChangeListener
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 *
 * Wrapper for Errors
 *
 */
class ErrorHandler : NetworkChangeListener {

    /**
     * Error Logger
     *
     */
    companion object ErrorReporter {
        /**
         * Provides a way to check the active mode
         *
         * @return boolean
         */
        @JvmStatic
        val isProduction = true

        /**
         * Platform specific Error Logging
         *
         * @param currentView Current View
         * @param e Exception
         */
        fun showErrorMessage(currentView: View?, context: Context, e: Exception) {
            logError(e)
            if (e is UnknownHostException || e is SocketTimeoutException) {
                AppUtils.showShortMessage(context, context.resources.getString(R.string.internet_error))
            } else if (!isProduction) {
                AppUtils.showShortMessage(context, context.resources.getString(R.string.internet_error))
            } else {
                AppUtils.showShortMessage(context, context.resources.getString(R.string.error_occurred))
            }
        }

        /**
         * Log error
         *
         * @param e Exception
         */
        fun logError(e: Exception) {
            AppLogger.logException(e)
        }

        @JvmStatic
        fun logException(e: Exception) {

            logError(e)
        }

    }
}
