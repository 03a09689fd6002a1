/*
 * Pairs an Actions value with an untyped payload and optional text.
 */
package payments.zomato.paymentkit.paymentmethodsv2.Utils

class ActionDataWrapper(val actions: Actions, val data: Any?, val textData: String? = null)
