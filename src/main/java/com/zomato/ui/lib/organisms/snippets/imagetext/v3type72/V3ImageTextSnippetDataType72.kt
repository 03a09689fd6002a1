/*
 * Gson-mapped data for a snippet made of two nested type-14 image-text containers, a tag under
 * them and a background gradient. Each property is filled from the snake_case JSON key in its
 * @SerializedName. Every property defaults to null, so a missing key leaves that part absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14

/**
 * gradientColorData overrides a property declared by one of the supertypes and is a var, so it can
 * be reassigned after parsing.
 */
data class V3ImageTextSnippetDataType72(
    @SerializedName("top_container")
    @Expose
    val topContainer: ImageTextSnippetDataType14? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ImageTextSnippetDataType14? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData? = null,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,

): BaseSnippetData(), RecyclerItemData, DataProvider, RvHelperMarker
