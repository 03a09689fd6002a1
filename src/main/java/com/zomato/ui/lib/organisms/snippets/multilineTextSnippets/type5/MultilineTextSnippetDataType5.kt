/*
 * Describes a Gson-parsed snippet with a title, a list of type 2 multiline text items, a bottom
 * button container, card colours, two top images and a top gradient. The annotated properties are
 * read from JSON keys. The rest are vars with defaults and no @Expose, so a Gson instance that
 * requires @Expose leaves them untouched and they have to be set in code. The implemented
 * interfaces let the object be used as a recycler item that supplies its own title, spacing and
 * background colour.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2

/**
 * The JSON key bg_color fills cardBgColor, not the unannotated bgColor that BackgroundColorable
 * exposes, so the two are separate colours. layoutConfigData starts as a new LayoutConfigData and
 * is never null, unlike marginLayoutConfigData.
 */
data class MultilineTextSnippetDataType5(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("items")
    @Expose
    val items: List<MultilineTextSnippetDataType2>? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: MultilineBottomButtonsContainer? = null,

    @SerializedName("bg_color")
    @Expose
    var cardBgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val cardBorderColor: ColorData? = null,

    @SerializedName("header_top_image")
    @Expose
    val imageTopData: ImageData? = null,

    @SerializedName("container_top_image")
    @Expose
    val imageDataTopContainer : ImageData?=null,

    @SerializedName("gradient_top")
    @Expose
    val gradientTop : GradientColorData?=null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    var cardUIData: CardUIData? = null,

    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null,
    var betweenItemSpacing: Int? = null,
    var marginLayoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(),SpacingProvider, TitleProvider, RecyclerItemData, RvMarker, BackgroundColorable, RvInteractiveItem
