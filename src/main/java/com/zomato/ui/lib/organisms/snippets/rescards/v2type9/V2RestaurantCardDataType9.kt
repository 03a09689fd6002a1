/*
 * Holds the parsed fields of a restaurant card: a top image, a subtitle, a list of title texts and
 * a background color, each read by Gson from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Every field is nullable and defaults to null, so a JSON object missing any key still builds;
 * bgColor is a var and can be reassigned after parsing.
 */
class V2RestaurantCardDataType9(
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("titles") val titles: List<TextData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable {

}
