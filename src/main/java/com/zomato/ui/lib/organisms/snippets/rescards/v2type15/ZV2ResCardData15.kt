/*
 * Holds the display data for one restaurant card snippet: texts, separators, gradients, images,
 * ratings, media items and a toggle button. Every constructor field is nullable and defaults to
 * null, so a card can be built from any subset of them. The class implements the recycler item,
 * serialization marker and res-card interfaces, which lets the same object sit in a list adapter
 * and be passed as Serializable. Subclasses override imageData, footerText and subtitle, and add
 * their own list or carousel state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem

import java.io.Serializable

open class ZV2ResCardData15(
    val primaryText: TextData2? = null,
    val secondaryText: TextData2? = null,
    val tertiaryText: TextData2? = null,
    open val footerText: TextData2? = null,
    val ratingText: TextData2? = null,
    val costText: TextData2? = null,
    val timeText: TextData2? = null,
    val firstSeparator: SnippetConfigSeparator? = null,
    val secondSeparator: SnippetConfigSeparator? = null,
    val topGradient: GradientColorData? = null,
    val leftTopText: TextData2? = null,
    val leftMidText: TextData2? = null,
    val leftBottomText: TextData2? = null,
    val bottomGradient: GradientColorData? = null,
    val topSeparatorData: SnippetConfigSeparator? = null,
    val rightText: TextData2? = null,
    val leftImage: ImageData? = null,
    val rightImage: ImageData? = null,
    val icon: IconData? = null,
    val ratingItems: List<RatingSnippetItemData>? = null,
    toggleButton: ToggleButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val id: String? = null,
    val mediaItems: List<MediaSnippetType1Data>? = null,
    val topRightImage: ImageData? = null,
    val bottomRightImage: ImageData? = null,
    val bottomText: TextData2? = null
) : BaseSnippetData(), Serializable, RecyclerItemData, ResCardSnippetItem, SerializableDataMarker, ResCardSnippetData,  Identifiable, DataSerializable {

    /**
     * toggleButton is a plain constructor parameter, not a property, so it is stored here. A
     * subclass that calls ZV2ResCardData15() with no arguments leaves this field null.
     */
    val toggleButton: ToggleButtonData? = toggleButton
    /**
     * These body properties are not constructor parameters. Each val here keeps its initial null
     * for the life of the object, while bgColor and rowPosition are var and can be changed after
     * construction.
     */
    open val subtitle: TextData? = null
    val promoted: Boolean? = null
    val veg: Boolean? = null
    override val title: TextData? = null
    val caption: TextData? = null
    open val imageData: ImageData? = null
    val overlayImage: ImageData? = null
    override var bgColor: ColorData? = null
    override val borderColor: ColorData? = null
    /**
     * A freshly built card reports position 0 until a caller assigns its row.
     */
    var rowPosition: Int = 0
    val sizeConfig: ImageDataConfig? = null
    /**
     * Because this is private, a subclass that declares its own layoutConfig gets a separate
     * instance rather than overriding this one.
     */
    private val layoutConfig: LayoutConfigData = LayoutConfigData()

    // The same toggle button is returned whatever the key.
    fun getToggleButtonData(key: String?): ToggleButtonData? = toggleButton

    companion object
}
