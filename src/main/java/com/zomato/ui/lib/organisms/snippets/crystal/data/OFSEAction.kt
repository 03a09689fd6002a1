/*
 * Pairs an API call to make on tap with the order and restaurant context that goes with it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Only apiCallActionData is bound to a named JSON key. The other properties are vars, so callers
 * can set them after parsing.
 */
data class OFSEAction(
    @SerializedName("api_call_on_tap")
    @Expose
    val apiCallActionData: ApiCallActionData? = null,
    var resId: Int? = null,
    var orderId: String? = null,
    var source: String? = null,
    var postbackParams: String? = null,
    var contactId: String? = null
) : Serializable
