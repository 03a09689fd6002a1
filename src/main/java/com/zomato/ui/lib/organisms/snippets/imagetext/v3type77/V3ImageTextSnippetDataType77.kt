/*
 * Holds the parsed data for one image-text snippet: a top container, a bottom container with its
 * own right-hand container, a background image or color, and a click action. It implements the
 * shared snippet interfaces, so a recycler list can hold, identify and size it like any other
 * snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.DataProvider

/**
 * Every property defaults to null or false, so a JSON object missing any key still parses. The var
 * properties, such as isLoading and bgColor, can change after parsing, and because they are
 * constructor parameters, changing them also changes equals and hashCode.
 */
data class V3ImageTextSnippetDataType77(
    @SerializedName("top_container") @Expose val topContainer: V3Type77TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V3Type77BottomContainerData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    override val id: String? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var gradientColorData: GradientColorData? = null,
    val loaderSourceId: String? = null,
    var isLoading: Boolean = false
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    Identifiable,
    SpanSizeProvider,
    DataProvider
