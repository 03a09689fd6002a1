/*
 * Holds the parsed JSON for a snippet made of an optional top container, a list of item rows and
 * an optional bottom container. Every field is nullable and defaults to null, so a missing key
 * leaves null. bgColor is a var because it overrides BackgroundColorable, so it can be reassigned
 * after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22

/**
 * The top container and each item use the same V3ImageTextSnippetDataType22 model.
 * shouldRemoveSnippetBg is a nullable Boolean, so null is distinct from false and the reader must
 * choose a default.
 */
data class MultilineTextSnippetDataType9(
    @Expose
    @SerializedName("top_container")
    val topContainer: V3ImageTextSnippetDataType22? = null,
    @Expose
    @SerializedName("items")
    val items: List<V3ImageTextSnippetDataType22>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("should_remove_snippet_bg")
    val shouldRemoveSnippetBg: Boolean? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: MultilineTextSnippetDataType9BottomContainerData? = null,
) : BaseSnippetData(), RecyclerItemData, RvMarker, BackgroundColorable, RvInteractiveItem
