/*
 * Gson model for one snippet in a response. The key constants name the JSON fields that the
 * annotations map, so other code can read the same keys without restating the strings. The class
 * is open for subclasses and Serializable so it can go through Java serialization.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

open class SnippetResponseData : Serializable {
    companion object {
        const val ID_KEY = "id"
        const val TYPE_KEY = "type"
        const val DATA_KEY = "data"
        const val LAYOUT_DATA_KEY = "layout_config"
        const val UI_CONFIG = "ui_config"
        const val SNIPPET_DATA_KEY = "snippet_config"
        const val LOAD_MORE_CONFIG_KEY = "load_more_config"
    }
    
    @SerializedName(ID_KEY)
    @Expose
    var id: String? = null

    @SerializedName(TYPE_KEY)
    @Expose
    var type: String? = null

    /**
     * Typed Any, so Gson fills it with its generic maps, lists or primitives rather than a
     * specific model, and readers decide how to interpret it.
     */
    @SerializedName(DATA_KEY)
    @Expose
    var snippetData: Any? = null

    @SerializedName(LAYOUT_DATA_KEY)
    @Expose
    var layoutData: LayoutData? = null

    @SerializedName(SNIPPET_DATA_KEY)
    @Expose
    var snippetConfig: SnippetConfig? = null

    @SerializedName(UI_CONFIG)
    @Expose
    var uiConfig: Any? = null

    @SerializedName(LOAD_MORE_CONFIG_KEY)
    @Expose
    var loadMoreConfig: LoadMoreConfig? = null

}
