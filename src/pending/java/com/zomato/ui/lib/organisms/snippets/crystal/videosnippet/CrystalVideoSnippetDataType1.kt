/*
 * Describes one video snippet item for a recycler list, parsed by Gson from JSON that nests a
 * ContainerVideoData under video_data beside title, subtitle, image, button, bottom-left text and
 * snippet background colour. Fields without @Expose or @SerializedName are not tied to a JSON key.
 * These hold layout values such as height, span config and items per screen, and playback state
 * such as position, duration, paused, ended and progress-bar flags. Each interface's properties
 * (id, height, spanLayoutConfig, isCurrentlyBeingViewed, bgColor, clickAction and others) are
 * overridden right in the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.ViewedStateHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19Data
import java.io.Serializable

data class CrystalVideoSnippetDataType1(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("video_data")
    val videoData: ContainerVideoData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("bottom_left_text")
    val bottomLeftText: TextData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    var snippetBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val id: String? = null,
    var noOfItemsPerScreen: Float? = null,
    override var height: Int = 0,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var isCurrentlyBeingViewed: Boolean = false,
    var isVideoProgressBarAnimating: Boolean = false,
    var currentVideoPosition: Long = 0,
    var hasPlaybackEnded: Boolean = false,
    var totalVideoDuration: Long = 0,
    var isPaused: Boolean = false,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(),
    DataSerializable,
    BackgroundStyled,
    ContentHolder,
    SpanSizeProvider,
    ViewedStateHolder,
    SerializableDataMarker,
    Identifiable,
    RecyclerItemData,
    ImageTextType19Data,
    Serializable
