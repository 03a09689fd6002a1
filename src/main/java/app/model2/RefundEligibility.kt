/*
 * Models three refund-eligibility cases as parcelable singletons, each with a fixed display label.
 */
package app.model2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class RefundEligibility: Parcelable {
    fun getLabel(): String {
        // The when has no else branch, so it stays exhaustive over the sealed subtypes. A new
        // subtype will not compile until it is given a label here.
        return when (this) {
            is RefundEligibility.Perishables -> "Perishables"
            is RefundEligibility.NonPerishables -> "Non-perishables"
            is RefundEligibility.NotEligible -> "No longer eligible for refunds"
        }
    }

    @Parcelize
    object Perishables : RefundEligibility()

    @Parcelize
    object NonPerishables : RefundEligibility()

    @Parcelize
    object NotEligible : RefundEligibility()
}
