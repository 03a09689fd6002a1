/*
 * Carries one expandable snippet row: a title, left image, subtitle, right icon, click action,
 * background color and a block of vertical subtitles, parsed from the annotated JSON keys. As a
 * data class, its equality, hash and copy cover every constructor property, including the mutable
 * id, isExpanded and bgColor, so setting one of those changes how the instance compares and
 * hashes.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class CrystalSnippetDataType5(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: SnippetType5VerticalSubtitles? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    override var id: String? = null,

    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = false,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null

) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, BackgroundColorable {
}
