/*
 * Holds the values of a promo-apply action, each mapped by Gson from a snake_case key. Every field
 * is nullable and defaults to null, so a missing key leaves that field unset.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplyPromoActionData(
    @SerializedName("form_key") @Expose val formKey: String? = null,
    @SerializedName("form_value") @Expose val formValue: String? = null,
    @SerializedName("zero_amount_error") @Expose val zeroAmountError: String? = null,
    @SerializedName("source") @Expose val source: String? = null,
    @SerializedName("postback_params") @Expose val postBackParams: String? = null,
    @SerializedName("res_id") @Expose val resId: Int? = null
): Serializable
