/*
 * Gson-mapped model for a card's bottom area: an optional title, a subtitle and a right-hand
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Each field defaults to null, so a missing JSON key leaves that part unset.
 */
data class BottomContainerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle : TextData? = null,
    @Expose @SerializedName("right_button") val buttonData : ButtonData? = null
) : Serializable
