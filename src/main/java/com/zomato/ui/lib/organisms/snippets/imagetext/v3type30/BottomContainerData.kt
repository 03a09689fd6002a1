/*
 * Holds a background color and a title as a Gson-filled, Serializable value, nested in
 * LeftContainerData as its bottom container; the title is read through TitleProvider, while the
 * private color is read through getBgColorData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class BottomContainerData(@Expose @SerializedName("bg_color") private val bgColorData:ColorData? = null, @Expose @SerializedName("title") override val titleData:TextData? = null):
    Serializable,
    TitleProvider {

    fun getBgColorData() : ColorData? {
        return bgColorData
    }
}
