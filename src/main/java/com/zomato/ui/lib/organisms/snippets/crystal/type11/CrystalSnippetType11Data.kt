/*
 * Holds the type-11 crystal snippet model. Gson maps title, subtitle, background colour, a list of
 * strips with their separator, a selected flag, the right-icon config and the click action from
 * JSON, while the remaining constructor fields carry no annotations. Nested types hold one strip's
 * texts, the selected and unselected icons, and order identifiers, and all of them are marked
 * Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import java.io.Serializable

/**
 * Nullable Boolean fields keep three states: true, false, and absent from the JSON. bgColor,
 * layoutConfigData and the last two flags are var, so they can change after parsing. Only
 * shouldRemoveStateListAnimator defaults to true rather than null.
 */
data class CrystalSnippetType11Data(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("items_separator")
    @Expose
    val listItemsSeparator: SnippetConfigSeparator? = null,

    @SerializedName("items")
    @Expose
    val listItems: List<CrystalSnippetType11StripData>? = null,

    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,

    @SerializedName("right_icon_config")
    @Expose
    val rightIconConfig: CrystalSnippetType11RightIconConfig? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    private var crystalOrderDetails: ActiveOrderDetails? = null,

    var layoutConfigData: LayoutConfigData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    var shouldRemoveStateListAnimator: Boolean = true,

    var hasDataActiveSelection: Boolean? = null

) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundStyled, RvHelperMarker, BackgroundColorable, ClickActionProvider, RvInteractiveItem, BorderConfig {

    /**
     * Order identifiers read from tab_id, order_type and res_id; all three are private, so nothing
     * outside this class reads them directly.
     */
    data class ActiveOrderDetails(@SerializedName("tab_id") @Expose private val tabId: String? = null,
                                  @SerializedName("order_type") @Expose private val orderType: String? = null,
                                  @SerializedName("res_id") @Expose private val resId: Int? = null
    ) : Serializable

    /**
     * One entry of listItems, made of a title and subtitle pair.
     */
    data class CrystalSnippetType11StripData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null

    ) : Serializable, BackgroundStyled, RvHelperMarker

    /**
     * Right-side icons chosen by selection state, one for selected and one for unselected; either
     * may be null.
     */
    data class CrystalSnippetType11RightIconConfig(
        @SerializedName("selected_state_icon")
        @Expose
        val selectedSnippetIconConfig: IconData? = null,
        @SerializedName("unselected_state_icon")
        @Expose
        val nonSelectedSnippetIconConfig: IconData? = null

    ) : Serializable
}
