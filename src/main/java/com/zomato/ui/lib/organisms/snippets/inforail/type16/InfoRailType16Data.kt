/*
 * Models the type 16 info rail snippet: a list of filters, nested snippet responses, shared filter
 * styling, and container colors and corner radius, all parsed from JSON. Beside these it carries
 * mutable properties with no Gson annotations. It implements Identifiable, BackgroundColorable and
 * RecyclerItemData, so it can be handled as an item in a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The color keys cross over: bg_color fills snippetBgColor, while snippet_bg_color fills the
 * overriding bgColor. The properties from shouldRemoveStateListAnimator through
 * secondaryClickActions have no Gson annotations, unlike the rest. The vars among them can be
 * changed after construction, and allAdditionalSnippets maps string keys to lists of recycler
 * items.
 */
data class InfoRailType16Data(
    @Expose @SerializedName("filter_items_config") val filterItemsConfig: FilterItemsConfig? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("filters") val filters: List<FilterObject>? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    var shouldRemoveStateListAnimator: Boolean = false,
    var allAdditionalSnippets: HashMap<String, List<RecyclerItemData>>? = null,
    var initialAdditionalSnippets: List<RecyclerItemData>? = null,
    var leftFilterObjectText: String? = null,
    var rightFilterObjectText: String? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippet_bg_color") override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), Identifiable, BackgroundColorable, RecyclerItemData, RvHelperMarker
