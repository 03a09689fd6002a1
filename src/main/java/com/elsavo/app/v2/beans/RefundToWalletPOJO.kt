/*
 * Gson wrapper holding the nested refund-to-wallet response under key "response".
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class RefundToWalletPOJO(
   @SerializedName("response")
   val response: RefundToWalletResponse? = null
)
