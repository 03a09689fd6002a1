/*
 * Describes the bottom block of a snippet: a title, three subtitles and an end button, each
 * optional and read from its JSON key, with the class marked Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * subtitle3Exists is the only var and has no JSON annotations. It defaults to false and can be
 * changed after construction.
 */
data class BottomContainer(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("end_button") @Expose val endButtonData: ButtonData? = null,
        @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
        var subtitle3Exists: Boolean = false
) : Serializable, TitleProvider
