/*
 * Describes the footer of a toggle carousel: a title and a flag for hiding it.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * shouldHide stays null, not false, when the key is missing.
 */
data class ToggleCarouselFooterData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("should_hide") val shouldHide: Boolean? = null

) : Serializable
