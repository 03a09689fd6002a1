/*
 * Holds the data for one card snippet, filled by Gson from the JSON keys named in each
 * @SerializedName; any key missing from the payload leaves its field at the null default.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.BottomItemData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * Only bgColor and verticalSubtitles are public, through BackgroundColorable and
 * VerticalSubtitlesProvider. The other five fields are private with no accessors, so outside code
 * cannot read them from this class. bgColor is the one var, so it alone can be reassigned after
 * parsing.
 */
class V2RestaurantCardDataType7(
    @SerializedName("top_image")
    @Expose
    private val topImage: ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null,
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("right_image")
    @Expose
    private val rightImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("bottom_items")
    @Expose
    private val bottomItems: List<BottomItemData>? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable, VerticalSubtitlesProvider
