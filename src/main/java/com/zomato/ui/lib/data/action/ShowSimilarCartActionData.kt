/*
 * Action model built on ApiCallActionData, so it carries that class's API call fields, and adds a
 * follow-up click action and a delay read from JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * delay is a nullable Long with no unit fixed here; null means the "delay" key was missing, not
 * zero.
 */
data class ShowSimilarCartActionData(
    @Expose
    @SerializedName("secondary_click_action")
    private val secondaryClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("delay")
    private val delay: Long? = null) : ApiCallActionData(), Serializable
