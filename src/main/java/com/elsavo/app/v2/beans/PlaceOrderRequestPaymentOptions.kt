/*
 * Gson-mapped payment split for an order request; every field defaults to null, and the property
 * online is serialized under the key "CreditAccountId".
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestPaymentOptions(
    @SerializedName("WalletAmount")
    val  wallet: Double? =null,
    @SerializedName("CreditAmount")
    val credit: Double?  = null,
    @SerializedName("CreditAccountId")
    val online: Int?= null ,
    @SerializedName("OnlinePaymentEnabled")
    val ifOnline: Boolean? = null
){
    /**
     * Prints ifOnline under the label isOnlinePaymentEnabled.
     */
    override fun toString(): String =
        "PlaceOrderRequestPaymentOptions(wallet=$wallet, credit=$credit, online=$online, isOnlinePaymentEnabled=$ifOnline)"

}
