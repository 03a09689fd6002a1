/*
 * Holds a title and a subtitle read from the JSON keys "title" and "subtitle1", and gives them
 * value semantics: two items are equal when both texts are equal, and the hash mixes both texts.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class TabularSnippetType1Item(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData? = null
) : Serializable {
    override fun toString(): String {
        return "TabularSnippetType1Item(titleData=$titleData, subtitleData=$subtitleData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabularSnippetType1Item) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null text counts as 0, so an item with both texts null hashes to 0 and an item with
        // only a subtitle hashes to that subtitle's hash.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        return result
    }
}
