/*
 * Gson model mapping JSON key "message" onto the property response.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class RefundToWalletResponse(
   @SerializedName("message")
   val response: String? = null
)
