/*
 * Holds the content for one image-text snippet as parsed from JSON: Gson fills each property from
 * the key named in its @SerializedName, and every property defaults to null, so an absent key
 * leaves that part of the snippet empty.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Five properties (title, subtitle, click action, image, secondary click actions) override members
 * of the inherited types, so code written against those contracts reads them here. The JSON key
 * subtitle1 feeds subtitleData. bg_color, border_color, overlay_image and bottom_tag are extras
 * only this class exposes.
 */
data class V2ImageTextSnippetType64Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("overlay_image") @Expose val overlayImageData: ImageData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundStyled, ContentHolder, RvHelperMarker
