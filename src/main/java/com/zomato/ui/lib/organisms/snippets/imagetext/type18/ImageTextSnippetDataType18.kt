/*
 * Describes an image-and-text snippet whose images, title, subtitle, background color, corner
 * radius and click actions come from JSON, plus card and layout settings without serialization
 * annotations. As a data class, its equals, hashCode, copy and toString are generated from all
 * eleven constructor properties. It reports its corner radius through count and opts out of
 * impression and click tracking.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.interfaces.CardUIData

data class ImageTextSnippetDataType18(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("overlay_image") val overlayImage: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    val cardUIData: CardUIData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val titleLayoutConfigData: LayoutConfigData = LayoutConfigData()
): InteractiveBaseSnippetData(), RecyclerItemData, ContentDataProvider, RvHelperMarker, BackgroundColorable, CountProvider {

    /**
     * Returns the deserialized corner_radius value unchanged, or null when the key was absent.
     * cornerRadius is private, so this getter is the only outside read of it.
     */
    override val count: Int? get() = cornerRadius
    /**
     * Always returns true, whatever the field values.
     */
    fun disableImpressionTracking(): Boolean  = true
    /**
     * Likewise returns true for every instance.
     */
    fun disableClickTracking(): Boolean  = true
}
