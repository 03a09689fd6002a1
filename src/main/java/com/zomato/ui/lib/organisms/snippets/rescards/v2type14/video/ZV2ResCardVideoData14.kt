/*
 * Holds the data for a type-14 restaurant card that carries a video, built on ZV2ResCardData14
 * with an optional NetworkVideoData fixed at construction. Card content sits in private nullable
 * backing fields, and each interface member the card must supply reads one of them, so renderers
 * see only the interface views. Only bgColor and spanLayoutConfig can be written through this
 * class, and each stores the given reference as-is.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14

import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * videoData is fixed at construction and defaults to null, so a card built with no arguments
 * carries no video.
 */
class ZV2ResCardVideoData14(
    val videoData: NetworkVideoData? = null
) : ZV2ResCardData14(), Serializable, ResCardSnippetItem, RecyclerItemData, DataSerializable,
    VerticalSubtitlesProvider, SerializableDataMarker, SpanSizeProvider {
    /**
     * Each nullable field from here through secondaryActions is read by exactly one accessor
     * below, and of these only bgColor5 has a setter in this class.
     */
    private var imageData6: ImageData? = null

    private var toggleButton3: ToggleButtonData? = null

    private var subtitleData5: TextData? = null

    private var featured: Boolean? = null

    private var enabled: Boolean? = null

    private var titleData: TextData? = null

    private var subtitle9: TextData? = null

    private var bottomImage: ImageData? = null

    private var ratingSnippets3: List<RatingSnippetItemData>? = null

    private var bgColor5: ColorData? = null

    private var borderColor4: ColorData? = null

    private var secondaryActions: List<ActionItemData>? = null

    private val layoutConfigData: LayoutConfigData = LayoutConfigData()

    override val imageData: ImageData?
        get() = imageData6

    override var bgColor: ColorData?
        get() = bgColor5
        set(colorData) {
            this.bgColor5 = colorData
        }

    override val borderColor: ColorData?
        get() = borderColor4

    override val secondaryClickActions: List<ActionItemData>?
        get() = secondaryActions

    override val title: TextData?
        get() = titleData

    /**
     * Returns the stored nullable flag unchanged, and null is distinct from false, so callers must
     * decide how to treat an unset value; isFeatured follows the same rule.
     */
    fun isEnabled(): Boolean? {
        return enabled
    }

    /**
     * Stores whatever spanLayoutConfig was last set to and stays null until the setter is called.
     */
    private var helper: SpanLayoutConfig? = null

    override var spanLayoutConfig: SpanLayoutConfig?
        get() = helper
        set(helper) {
            this.helper = helper
        }

    /**
     * The secondary image comes from bottomImage, not from imageData6.
     */
    fun getSecondaryImageData(): ImageData? {
        return bottomImage
    }

    override val toggleButtonData: ToggleButtonData?
        get() = toggleButton3

    fun getExtraSubtitleData(): TextData? {
        return subtitleData5
    }

    fun isFeatured(): Boolean? {
        return featured
    }

    override val subtitle: TextData?
        get() = subtitle9

    override val ratingSnippets: List<RatingSnippetItemData>?
        get() = ratingSnippets3
}
