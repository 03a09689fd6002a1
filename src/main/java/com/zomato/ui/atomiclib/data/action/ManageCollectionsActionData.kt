/*
 * API call action subclass adding two JSON post bodies, one for add and one for remove, plus an
 * unannotated auxiliary body.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ManageCollectionsActionData(
    var auxiliaryPostBody: String? = null,
    @Expose @SerializedName("post_body_add") val postBodyAddState: String? = null,
    @Expose @SerializedName("post_body_remove") val postBodyRemoveState: String? = null
) : ApiCallActionData()
