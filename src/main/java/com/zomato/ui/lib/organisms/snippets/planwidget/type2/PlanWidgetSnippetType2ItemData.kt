/*
 * One selectable plan inside a tab, parsed by Gson, with a header, title, two subtitles, a button,
 * a notice and an id; it is Serializable and a RecyclerItemData so it can be rendered as a list
 * row.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class PlanWidgetSnippetType2ItemData(
    @Expose
    @SerializedName("header")
    private val header: TextData? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    private val subtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    private val subtitle2: TextData? = null,

    @Expose
    @SerializedName("button")
    private val button: ButtonData? = null,

    @Expose
    @SerializedName("type")
    private val id: String? = null,

    @Expose
    @SerializedName("notice")
    private val notice: TextData? = null
) : RecyclerItemData, Serializable {


    fun getHeader(): TextData? {
        return header
    }

    fun getTitle(): TextData? {
        return title
    }

    /**
     * Field names are shifted against the keys: getSubtitle returns the subtitle key and
     * getSubtitle1 returns the subtitle1 key.
     */
    fun getSubtitle(): TextData? {
        return subtitle1
    }

    fun getSubtitle1(): TextData? {
        return subtitle2
    }

    fun getButton(): ButtonData? {
        return button
    }

    fun getNotice(): TextData? {
        return notice
    }

    /**
     * The id is read from the type key, not from an id key.
     */
    fun getId(): String? {
        return id
    }
}
