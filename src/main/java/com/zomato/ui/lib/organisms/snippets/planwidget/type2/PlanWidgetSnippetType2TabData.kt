/*
 * One tab of the plan widget, parsed by Gson: its title, an optional tag, the plan items it lists,
 * its id and the id of the item to select by default.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PlanWidgetSnippetType2TabData(

    @SerializedName("items")
    @Expose
    private val items: List<PlanWidgetSnippetType2ItemData>? = null,

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("tag")
    @Expose
    private val tag: TagData? = null,

    @Expose
    @SerializedName("identifier")
    private val id: String? = null,

    @Expose
    @SerializedName("default_item")
    private val defaultItemId: String? = null

) : Serializable {

    /**
     * Returns the raw id string from default_item, not an item object; it is null when the key is
     * absent.
     */
    fun getDefaultItem(): String? {
        return defaultItemId
    }

    fun getTag(): TagData? {
        return tag
    }

    fun getItems(): List<PlanWidgetSnippetType2ItemData>? {
        return items
    }

    fun getTitle(): TextData? {
        return title
    }

    fun getId(): String? {
        return id
    }
}
