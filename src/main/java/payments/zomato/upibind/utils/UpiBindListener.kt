/*
 * Callback reporting a bind attempt's outcome, or an error with its pspPackage.
 */
package payments.zomato.upibind.utils

interface UpiBindListener {
    fun onBindResult(status: String, txnId: String, isSuccess: Boolean, isCancelled: Boolean)
    fun onBindError(errorMessage: String, pspPackage: String)
}
