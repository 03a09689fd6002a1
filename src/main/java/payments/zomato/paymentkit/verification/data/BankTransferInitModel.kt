/*
 * Declares an empty Serializable model class that has no fields.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

class BankTransferInitModel : Serializable
