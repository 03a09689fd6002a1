/*
 * Pairs an Intent with a message string; both are required, and the class is open for subclassing.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Intent

open class EligibilityViewData(val intent: Intent, val message: String)
