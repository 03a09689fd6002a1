/*
 * Network model for one tag tile, whose title, subtitle, image, click action, border color and
 * background color are read from JSON by Gson. ZTagLayoutItemDataType2.fromNetworkData turns it
 * into the display model by reading each field, and it reaches the click action through its
 * getter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * spanLayoutConfig has no serialized name, so it is not matched to a JSON key and is set in code
 * instead. The click action is private, so code outside the class can read it only through
 * getActionItemData.
 */
data class TagLayoutItemDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") private val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker,BackgroundStyled,ContentHolder,SpanSizeProvider {


    fun getActionItemData(): ActionItemData? {
        return actionItemData
    }




}
