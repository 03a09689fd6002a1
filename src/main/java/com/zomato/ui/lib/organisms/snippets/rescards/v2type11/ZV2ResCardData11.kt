/*
 * Mutable model for the eleventh-type restaurant card, with subtitles, media, rating, toggle
 * button, expandable section and click data set through the constructor or later by assignment. It
 * implements several provider interfaces, so shared card code can read the toggle button, vertical
 * subtitles and background color without knowing this concrete type. Many properties and the
 * right-button getter are open, so a subclass can redirect where each value comes from.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import java.io.Serializable

open class ZV2ResCardData11(
        var subtitle1: TextData2? = null,
        var subtitle2: TextData2? = null,
        var subtitle3: TextData2? = null,
        var subtitle4: TextData2? = null,
        var image: ImageData? = null,
        var tag: TagData? = null,
        var ratingSnippets: List<RatingSnippetItemData>? = null,
        var toggleButton: ToggleButtonData? = null,
        override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        var expandableContainerData: ExpandableContainerData? = null,
        var clickAction: ActionItemData? = null,
        var isAlternate: Boolean = false,
        var badgeCount: Int? = null) : BaseSnippetData(), Serializable, RvItemData, ResCardSnippetData, BackgroundColorable,
        ToggleButtonDataProvider, VerticalSubtitlesProvider {

    /**
     * Unlike most neighbouring properties this one is not open, so subclasses cannot redirect it.
     */
    var isInactive: Boolean? = null

    open var selected: Boolean? = null

    open var title: TextData? = null

    open var description: TextData? = null

    open var imageData: ImageData? = null

    open var overlayImage: ImageData? = null

    override var bgColor: ColorData? = null

    open var borderColor: ColorData? = null

    /**
     * The id argument is not used; every call returns the current toggleButton, which a subclass
     * may change by overriding.
     */
    open fun getRightButton(id: String?) = toggleButton

    /**
     * Starts as a fresh LayoutConfigData for each instance rather than null, so readers get a
     * value unless code later assigns null.
     */
    var layoutConfig: LayoutConfigData? = LayoutConfigData()

    /**
     * Defaults to 0; nothing in this class reads it.
     */
    var version: Int = 0

    open var extraText: TextData? = null

    /**
     * An empty companion gives a receiver for extension functions declared on
     * ZV2ResCardData11.Companion.
     */
    companion object
}
