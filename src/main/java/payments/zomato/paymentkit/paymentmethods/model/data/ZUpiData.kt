package payments.zomato.paymentkit.paymentmethods.model.data

import java.io.Serializable

/**
 * The business's own UPI data that the server sends with a saved UPI method; the kit keeps it
 * with the method and reads none of it.
 */
class ZUpiData : Serializable
