/*
 * Describes one image-text snippet as Gson reads it from JSON: title and subtitle texts, a list of
 * title-subtitle pairs, a background image, gradient and colour, a bottom container, a right tag,
 * a border and click actions. The fields that override interface members let shared recycler,
 * click, background and border code handle this snippet like other snippets. A missing JSON key
 * leaves its field null. The renderer below builds view holders for this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SnippetTagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import java.io.Serializable

data class ZV3ImageTextSnippetDataType42(

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitle: List<VerticalSubtitles>? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,

    @Expose
    @SerializedName("right_tag")
    val rightTag: SnippetTagData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("border")
    val borderGradientData: Border? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    var shouldRemoveStateListAnimator: Boolean = true

) : InteractiveBaseSnippetData(), RvHelperMarker, Serializable, RecyclerItemData, BackgroundStyled, Identifiable,
    BackgroundColorable, BorderConfig {
    // aspectRatio is declared in the class body, so the generated equals, hashCode, toString and
    // copy ignore it; two items that differ only here compare equal. It starts null and has no
    // JSON mapping.
    var aspectRatio: Float? = null
}
