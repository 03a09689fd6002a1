/*
 * Carries the data for a type-10 multiline text snippet: a header image, a title and subtitle, a
 * MiddleContainer of rows, two bottom tags, a gradient background, a corner radius and a click
 * action. Gson parses all of these from the JSON keys named in @SerializedName. The class is
 * Serializable, and so are its nested MiddleContainer and MiddleContainerItem. The whole object
 * can therefore be serialized as long as the library types it holds are serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every parameter defaults to null, so absent keys stay null. cornerRadius is the only var, so it
 * alone can be reassigned after parsing.
 */
data class MultilineTextSnippetDataType10(
    @Expose
    @SerializedName("header_top_image")
    val headerTopImage: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("middle_container")
    val middleContainer: MiddleContainer? = null,

    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,

    @Expose
    @SerializedName("bottom_tag2")
    val bottomTag2: TagData? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
) : BaseSnippetData(),
    Serializable,
    RecyclerItemData,
    RvHelperMarker,
    CountProvider,
    ClickActionProvider,
    BackgroundStyled
