/*
 * Defines the parsed model for a type 23 image-text snippet, with a title, a subtitle, icons,
 * rating snippets, a background colour and a selection state. Most fields map from JSON keys
 * through @SerializedName. Two mutable flags have no JSON mapping and are set in code. The nested
 * RightIconConfig holds the right-hand icon for the selected and unselected states, so the view
 * can switch icons when isSelected changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import java.io.Serializable

data class V4ImageTextSnippetDataType23(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("top_right_icon")
    @Expose
    val titleRightIcon: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("right_rating_snippet")
    @Expose
    val rightRatingData: RatingSnippetItemData? = null,
    @SerializedName("title_right_rating_snippet")
    @Expose
    val titleRatingData: RatingSnippetItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,
    @SerializedName("right_icon_config")
    @Expose
    val rightIconConfig: RightIconConfig? = null,
    var shouldRemoveStateListAnimator: Boolean = true,
    var hasDataActiveSelection: Boolean? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    BackgroundStyled,
    RvInteractiveItem,
    BackgroundColorable,
    Identifiable {
    /**
     * Holds two optional icons, one for the selected state and one for the unselected state. It is
     * Serializable, so it can travel with the Serializable data it belongs to.
     */
    data class RightIconConfig(
        @SerializedName("selected_state_icon")
        @Expose
        val selectedSnippetIconConfig: IconData? = null,
        @SerializedName("unselected_state_icon")
        @Expose
        val nonSelectedSnippetIconConfig: IconData? = null
    ) : Serializable
}
