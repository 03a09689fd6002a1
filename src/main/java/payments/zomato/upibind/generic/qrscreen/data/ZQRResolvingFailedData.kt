/*
 * Carries an optional message for a QR code that failed to resolve, as a Serializable value.
 */
package payments.zomato.upibind.generic.qrscreen.data

import java.io.Serializable

data class ZQRResolvingFailedData(val message: String? = null) : Serializable
