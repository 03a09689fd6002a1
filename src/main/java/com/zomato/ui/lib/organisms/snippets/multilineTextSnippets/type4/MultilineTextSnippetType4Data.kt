/*
 * Describes one multiline text snippet as read from JSON by Gson: container styling (background,
 * border, gradient, corners, separator, container background) plus a list of rows, each a
 * MultilineTextSnippetType4ItemData. As a RecyclerItemData it can be placed in a recycler list. It
 * also exposes spacing and container style through SpacingProvider and ContainerStyleProvider.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.data.ContainerStyleProvider

/**
 * Every property defaults to null, so a key missing from the JSON stays null. The last six
 * properties carry no Gson annotations. cornerRadiusModel, read from "corners", and the plain Int
 * cornerRadius are separate values and are not linked here.
 */
data class MultilineTextSnippetType4Data(

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("corners")
    var cornerRadiusModel: CornerRadiusData? = null,

    @Expose
    @SerializedName("separator")
    val separatorData: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("items")
    val itemsList: List<MultilineTextSnippetType4ItemData>? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("should_show_aero_border")
    val shouldShowAeroBorder: Boolean? = null,

    @Expose
    @SerializedName("container_bg_color")
    val containerBgColorData: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? =null,
    var shouldShowMargin: Boolean? =null,
    var hasElevation: Boolean? = null,
    var cornerRadius: Int? = null,
    var itemViewPadding: LayoutConfigData? = null,
    var rootViewPadding: LayoutConfigData? = null

) : RecyclerItemData, SpacingProvider, ContainerStyleProvider
