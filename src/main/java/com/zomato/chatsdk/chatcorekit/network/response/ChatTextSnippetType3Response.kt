/*
 * Describes a text snippet for the chat list, filled by Gson from JSON keys for text, click
 * actions, icon, colors, corner radius, id and media files. The remaining constructor fields hold
 * layout, spacing, border and corner-radius settings with no JSON key, and several are vars that
 * can change after parsing. Its many interfaces let generic list and snippet code read title,
 * subtitle, spacing and border data without knowing this concrete type.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusConfigurable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.organisms.snippets.helper.border.BorderMarginConfiguration
import com.zomato.ui.lib.organisms.snippets.helper.border.BorderMarginProvider
import java.io.Serializable

data class ChatTextSnippetType3Response(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("include_media_support")
    val includeMediaSupport: Boolean? = null,
    @Expose
    @SerializedName("files")
    val files: List<ChatMediaData>? = null,
    var snippetBorderData: Border? = null,
    var componentId: String? = null,
    private var layoutConfigData: LayoutConfigData? = null,
    private var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    private var borderMarginConfiguration: BorderMarginConfiguration? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    private var snippetCornerRadiusData: SnippetCornerRadiusData? = null
) : BaseSnippetData(),
    RecyclerItemData,
    RvMarker, Serializable, BackgroundColorable, BorderMarginProvider, SpacingProvider, SpacingConfigurable,
    CornerRadiusConfigurable, Identifiable, AccessibilityContentProvider, TitleProvider, SubtitleProvider {

    // Hands the private border margin setting to BorderMarginProvider callers; nothing shown here
    // changes it after construction, so it stays what the constructor or copy gave.
    override fun getBorderMarginConfiguration(): BorderMarginConfiguration? = borderMarginConfiguration

    // Null clears, and any change alters data class equality.
    override fun setSnippetCornerRadiusData(data: SnippetCornerRadiusData?) {
        // Lets CornerRadiusConfigurable callers replace the corner-radius data on an existing
        // instance; the separate cornerRadius Int from JSON is left as it was.
        this.snippetCornerRadiusData = data
    }
}
