/*
 * Wraps a single voucher code read from the voucher_code key, null when that key is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplyPromoCodeActionData(
    @SerializedName("voucher_code") @Expose val voucherCode: String? = null
): Serializable
