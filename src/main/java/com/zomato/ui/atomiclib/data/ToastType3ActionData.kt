/*
 * Describes a minimal toast of a title, a background colour and a ttl string, mapped by Gson keys
 * and carrying tracking data.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All three fields default to null when their JSON key is absent.
 */
data class ToastType3ActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: String? = null
) : BaseTrackingData(), Serializable, BackgroundColorable
