/*
 * Models an auto-suggest card holding a title, a wrap flag and action buttons, all read by Gson.
 * The card is offered to recycler lists as a snippet item. Its span layout and background colour
 * are mutable and are not mapped from JSON. Equality, hashing and text output are written by hand
 * over the same five values.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class AutoSuggestActionButtonCard(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("should_wrap")
    @Expose
    private val shouldWrap: Boolean? = null,
    @SerializedName("action_buttons")
    @Expose
    private val actionButtons: List<ButtonData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, SpanSizeProvider, TitleProvider,
    BackgroundColorProvider,
    AutoSuggestData.TypeData.SnippetItem {

    /**
     * Exposes the private title to TitleProvider consumers.
     */
    override val titleData: TextData?
        get() = title

    fun getActionButtons(): List<ButtonData>? = actionButtons


    /**
     * Compares all five constructor values, including the mutable span config and colour, and
     * never consults super.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSuggestActionButtonCard) return false

        if (title != other.title) return false
        if (shouldWrap != other.shouldWrap) return false
        if (actionButtons != other.actionButtons) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Folds the same five values as equals with the usual 31 multiplier, treating null as 0, so
     * changing spanLayoutConfig or bgColor changes the hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (shouldWrap?.hashCode() ?: 0)
        result = 31 * result + (actionButtons?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the title as titleData to match the TitleProvider property.
     */
    override fun toString(): String {
        return "AutoSuggestActionButtonCard(titleData=$title, shouldWrap=$shouldWrap, actionButtons=$actionButtons, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor)"
    }


}
