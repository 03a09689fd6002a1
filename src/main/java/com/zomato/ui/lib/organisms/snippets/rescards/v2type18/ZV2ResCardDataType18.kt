/*
 * Holds the data for one interactive card snippet in a recycler list: a header with title, tag and
 * separators, rating items, tabs, initial and current lists of nested snippets, bottom containers
 * and click actions. The class implements the provider interfaces, so shared rendering code can
 * read its vertical subtitles, id and rating size through them. A few fields are mutable so they
 * can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingDimenTypeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.V2ResCardDataType18.BottomInfoContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.V2ResCardDataType18.SnippetResultObjectMap
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData

/**
 * Every constructor property, the mutable ones included, takes part in the generated equals,
 * hashCode and copy. Changing bgColor, currentSnippets, id or rankValue in place therefore changes
 * how this item compares with others. The image field is private, so it is not reachable from
 * outside the class.
 */
data class ZV2ResCardDataType18(
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    val title: TextData? = null,
    private val image: ImageData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val bottomContainer: BottomContainerData? = null,
    val cornerRadius: Int? = null,
    var bgColor: ColorData? = null,
    val snippetResultObjectMap: List<SnippetResultObjectMap>? = null,
    var currentSnippets: List<RecyclerItemData>? = null,
    val tabData: List<ZV2ResCard18TabData>? = null,
    val initialSnippets: List<RecyclerItemData>? = null,
    val snippetsLayoutData: LayoutData? = null,
    private var ratingSize: String = RATING_DIMEN_TYPES.Companion.getDefaultDimenType(),
    override var id: String? = null,
    val topTagData: TagData? = null,
    val headerSeparator: SnippetConfigSeparatorType? = null,
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    val bottomInfoContainer: BottomInfoContainerData? = null,
    var rankValue: Int? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, VerticalSubtitlesProvider, Identifiable, RatingDimenTypeProvider {
    /**
     * Returns the constructor's ratingSize, or the default from RATING_DIMEN_TYPES when none is
     * given. The field is private, so other code reads it only through this method.
     */
    override fun getRatingDimenType() = ratingSize

    /**
     * An empty companion object, which lets extension functions be declared on
     * ZV2ResCardDataType18.Companion.
     */
    companion object
}
