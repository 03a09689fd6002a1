/*
 * Holds the JSON-mapped content of one list snippet: a title and subtitle, a right-hand title and
 * subtitle, a left image, background and border colours, corner shape, spacing, a click action and
 * a border. Gson fills the annotated fields by their serialized keys. The class exposes its title,
 * spacing and border through the provider interfaces it implements, so shared list code can read
 * them without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

import java.io.Serializable

/**
 * cornerRadius is read from either corner_radius or bg_corner_radius, and cornerType falls back to
 * NONE. Unlike the other fields, spacingConfiguration and the two flags carry no Expose or
 * SerializedName annotation; by default margins are off and elevation is suppressed.
 */
data class V3ImageTextSnippetDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("right_subtitle") val rightSubtitle: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName(value = "corner_radius", alternate = ["bg_corner_radius"]) var cornerRadius: Float? = null,
    @Expose @SerializedName("bg_corner_type") var cornerType: CornerType = CornerType.NONE,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("border") override val border: Border? = null,
    var shouldShowMargin: Boolean = false,
    var shouldNotShowElevation: Boolean = true
) : Serializable, RecyclerItemData, RvHelperMarker, SpacingProvider, TitleProvider, BorderProvider
