/*
 * Models a selectable pill snippet. Gson fills its title, icon, background color or gradient,
 * selection styling, click action, id, and its hidden and end-to-end gradient flags from JSON. The
 * remaining properties have no Gson annotations and are set in code. Through SpanSizeProvider,
 * SelectableData and Identifiable, the class also takes part in span sizing, selection and
 * identity.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Most properties are vars, and all of them are primary-constructor properties of a data class, so
 * changing one such as isSelected or id changes equals and hashCode; isSelected is the only one
 * that defaults to false rather than null.
 */
data class PillSnippetType1Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("bg_gradient")
    @Expose
    var bgGradient: GradientColorData? = null,

    @SerializedName("selection_config")
    @Expose
    var selectionConfigData: SelectionConfigData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var isSelected: Boolean? = false,
    val groupId: String? = null,
    var sectionId: Int? = null,
    var postBody: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("is_hidden")
    @Expose
    var isHidden : Boolean? = null,

    @SerializedName("apply_gradient_end_to_end")
    @Expose
    var shouldApplyGradientEndToEnd : Boolean? = null,

    ) : InteractiveBaseSnippetData(), RecyclerItemData, SpanSizeProvider, SelectableData, Identifiable
