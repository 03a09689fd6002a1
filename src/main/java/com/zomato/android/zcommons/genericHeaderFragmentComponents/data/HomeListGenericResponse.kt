/*
 * Gson-mapped page response made of a header snippet, a list of result snippets, a footer, a
 * bottom button or bottom container, and page config. Every constructor parameter has a default,
 * so Kotlin generates a no-argument constructor. Keys missing from the JSON therefore keep their
 * defaults: hasMore is false and every other field is null.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class HomeListGenericResponse(
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean = false,
    @SerializedName("header")
    @Expose
    val header: SnippetResponseData? = null,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("footer")
    @Expose
    val footer: SnippetResponseData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomButtonContainer? = null,
    @SerializedName("page_config")
    @Expose
    val pageConfig: HomeListGenericResponseConfig? = null
): BaseTrackingData(), Serializable
