/*
 * Gson-mapped payload for refreshing a crystal page.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin emits a no-arg constructor that Gson uses, so
 * shouldShowLoader stays true when its key is missing but becomes null for an explicit JSON null.
 */
data class RefreshCrystalPageData(
    @SerializedName("tab_id")

    @Expose
    val tabId: String? = null,
    @SerializedName("postback_params")

    @Expose
    val postbackParams: String? = null,
    @SerializedName("should_show_loader")

    @Expose
    val shouldShowLoader: Boolean? = true,
    @SerializedName("alternate_actions")

    @Expose
    val alternateActions: List<ActionItemData?>? = null,
    @SerializedName("payment_info")

    @Expose
    val paymentInfo: String? = null
) : Serializable
