/*
 * Declares an exception with a nullable message, nested inside an otherwise empty class.
 */
package com.zomato.performance.monitoring.anr

class AppExitInfoLogging {
    class ApplicationExitInfoException(message: String?) : Exception(message)
}
