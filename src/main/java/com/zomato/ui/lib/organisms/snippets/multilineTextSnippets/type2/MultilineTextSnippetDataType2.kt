/*
 * Describes one multiline type-2 snippet card. It holds a title, a list of DishItemViewData
 * entries, and optional top and bottom MultilineTextType2StickyContainer blocks, plus card colors,
 * corner radius, actions and a separator. Fields with @Expose and @SerializedName are annotated
 * for Gson under snake_case keys that do not always match the property name, such as "bg_color"
 * for cardBgColor and "overlay_bg_color" for bgColor. spacingConfiguration, cardUIData and
 * layoutConfigData have no Gson annotation and take their values from defaults or code.
 * spacingConfiguration and cardUIData can be reassigned after construction. Every parameter has a
 * default, and only layoutConfigData defaults to a non-null value.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * Extends InteractiveBaseSnippetData and implements the spacing, title, recycler-item, marker and
 * background-color interfaces. It overrides titleData, clickAction, secondaryClickActions,
 * spacingConfiguration and bgColor to satisfy these supertypes.
 */
data class MultilineTextSnippetDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") val items: List<DishItemViewData>? = null,
    @Expose @SerializedName("top_container") val topContainer: MultilineTextType2StickyContainer? = null,
    @Expose @SerializedName("bottom_container")
    val bottomContainer: MultilineTextType2StickyContainer? = null,
    @Expose @SerializedName("bg_color") val cardBgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val cardBorderColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var cardUIData: CardUIData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparatorType? = null,
    @Expose @SerializedName("overlay_bg_color") override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(),
    SpacingProvider,
    TitleProvider,
    RecyclerItemData,
    RvMarker,
    BackgroundColorable
