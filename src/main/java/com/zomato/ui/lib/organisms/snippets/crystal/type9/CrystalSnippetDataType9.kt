/*
 * Holds the parsed data for one type 9 crystal snippet: a background colour or gradient, title and
 * subtitle, four images, a button, a click action and a rating block. Each field is tied to the
 * JSON key given in its SerializedName annotation. Through the interfaces it implements, shared
 * list and theming code can read or set its background, title and content without knowing this
 * concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider

/**
 * Only bgColor, gradientColorData and layoutConfigData are var, so they can be changed after
 * parsing. layoutConfigData has no Gson annotations, unlike every other field. Every parameter has
 * a default, so Kotlin also builds a no-argument constructor. A missing
 * should_reset_rating_selection key therefore leaves it false, while an explicit JSON null makes
 * it null.
 */
data class CrystalSnippetDataType9(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("right_image2") val rightImage2Data: ImageData? = null,
    @Expose @SerializedName("gradient_data") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("should_reset_rating_selection") val shouldResetRatingSelection: Boolean? = false,
    var layoutConfigData: LayoutConfigData? = null) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable, TitleProvider, ContentHolder, DataProvider
