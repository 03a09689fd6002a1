/*
 * Snippet data holding a title, a subtitle read from the "subtitle1" key, a left image and a
 * toggle; all are nullable and default to null. Title and subtitle override members of the
 * supertypes, while the image and toggle stay private and are read only through their getters.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class ActionSnippetType4Data(
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("left_image") private val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("toggle") private val toggleData: ToggleButtonData? = null
) : BaseSnippetData(), RecyclerItemData,BackgroundStyled {
    fun getToggleData(): ToggleButtonData? {
        return toggleData
    }

    fun getLeftImageData(): ImageData? {
        return leftImageData
    }

}
