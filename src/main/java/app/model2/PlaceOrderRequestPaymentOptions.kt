/*
 * Describes how an order's amount is split between wallet and credit, which credit account to
 * charge and whether online payment is enabled. Gson maps each field to its capitalised key.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestPaymentOptions(
    @field:SerializedName("WalletAmount")
    val walletAmount: Double? = null,

    @field:SerializedName("CreditAmount")
    val creditAmount: Double? = null,
    @field:SerializedName("CreditAccountId")

    val creditAccountId: Int? = null,
    @field:SerializedName("OnlinePaymentEnabled")
    val onlinePaymentEnabled: Boolean? = null

) {
    override fun toString(): String {
        return "PlaceOrderRequestPaymentOptions(wallet=$walletAmount, credit=$creditAmount, online=$creditAccountId, isOnlinePaymentEnabled=$onlinePaymentEnabled)"
    }
}
