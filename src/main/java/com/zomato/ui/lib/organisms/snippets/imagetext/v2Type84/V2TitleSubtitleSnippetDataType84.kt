/*
 * Holds the server-sent content of a title-subtitle snippet: a title with a tag, three subtitle
 * lines, an indicator (color, icon and title) and a timeline color. Gson maps each field from the
 * JSON key named in its @SerializedName. Every property is nullable and defaults to null, so a
 * missing key leaves its field null. The class joins list rendering and click handling by
 * overriding the bgColor, clickAction and secondaryClickActions members of its supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.ResolvedSpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class V2TitleSubtitleSnippetDataType84(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("title_tag")
    @Expose
    val titleTagData: TagData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("indicator_color")
    @Expose
    val indicatorColor: ColorData? = null,
    @SerializedName("indicator_icon")
    @Expose
    val indicatorIcon: IconData? = null,
    @SerializedName("indicator_title")
    @Expose
    val indicatorTitle: TextData? = null,
    @SerializedName("timeline_color")
    @Expose
    val timelineColor: ColorData? = null,
    val spacingConfiguration: SpacingConfiguration? = null,
    var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), RvItemData, BackgroundColorProvider, ClickActionProvider, ResolvedSpacingProvider,
    SpacingConfigurationProvider
