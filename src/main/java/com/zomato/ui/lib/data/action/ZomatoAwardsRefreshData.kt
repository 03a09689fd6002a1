/*
 * Carries a Gson-mapped refresh request whose postBody is exposed through PostBodyHolder and can
 * be reassigned, while pageType stays private.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import java.io.Serializable

/**
 * Both fields default to null, so missing keys leave them unset.
 */
data class ZomatoAwardsRefreshData(
    @Expose @SerializedName("post_body") override var postBody: String? = null,
    @Expose @SerializedName("page_type") private var pageType: String? = null
) : PostBodyHolder, Serializable
