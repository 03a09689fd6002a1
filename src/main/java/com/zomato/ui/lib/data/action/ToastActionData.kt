/*
 * Gson model for a toast: plain text, a styled title, a feedback flag and a duration type, with
 * tracking fields from BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Open so subclasses may extend it; every property is a public val that defaults to null when its
 * JSON key is absent.
 */
open class ToastActionData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("should_provide_feedback") val shouldProvideFeedback: Boolean? = null,
    @Expose @SerializedName("duration_type") val durationType: DurationType? = null) : BaseTrackingData(), Serializable
