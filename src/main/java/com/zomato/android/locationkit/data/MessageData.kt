/*
 * Gson model for a message banner with title, subtitle, background colour and optional error
 * details. Each value is null when its key is missing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MessageData (
    @SerializedName("title") @Expose private var title: TextData? = null,
    @SerializedName("subtitle") @Expose private var subtitle: TextData? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("error") @Expose private var errorData: MessageErrorData? = null,
) : Serializable
