/*
 * Holds nullable bottom sheet page data as a Serializable value.
 */
package payments.zomato.paymentkit.genericsheet.data

import java.io.Serializable

data class PaymentGenericBottomSheetInitModel(val pageData: PaymentGenericBottomSheetData?): Serializable
