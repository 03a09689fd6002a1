/*
 * Holds the parsed state of a dropdown that groups one parent checkbox over a list of child
 * checkboxes, with an optional separator below and colour, corner and spacing settings for the
 * snippet. Gson fills the annotated fields from their JSON keys, and the other fields are set in
 * code. Several fields are mutable vars, so expansion, selection and styling can change after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.separator.textseparator.SeparatorWithTextData
import java.io.Serializable

data class ZMultiSelectDropdownContainerData(
    @SerializedName("parent_checkbox")
    @Expose
    val parentCheckbox: ZCheckboxSnippetData? = null,
    @SerializedName("child_checkboxes")
    @Expose
    val childCheckboxes: List<ZCheckboxSnippetData>? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SeparatorWithTextData? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    override var border: Border? = null,
    var selectedCheckboxesMap: Map<String, List<String>>? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfigData: SpacingConfigData? = SpacingConfigData(),
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null
) : BaseSnippetData(), Serializable, Identifiable, RecyclerItemData, SpacingConfigurationHolder, BackgroundColorable, SnippetCornerRadiusHolder
