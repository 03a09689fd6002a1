/*
 * Holds a title and subtitle as TextData2 and builds one from a TabularSnippetType1Item through
 * convert, which passes each TextData field with a fixed number to TextData2's create. equals and
 * hashCode compare and mix both fields.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class ZTabularSnippetType1Item(
    val titleData: TextData2? = null,
    val subtitleData: TextData2? = null
) : Serializable {

    companion object {
        fun convert(old: TabularSnippetType1Item?): ZTabularSnippetType1Item? {
            // A null input gives null; otherwise both fields go to create whether or not they are
            // null, and the result is a new non-null item.
            return old?.run {
                val companion = TextData2
                ZTabularSnippetType1Item(
                    titleData = companion.create(36, titleData),
                    subtitleData = companion.create(11, subtitleData)
                )
            }
        }
    }

    override fun toString(): String {
        return "ZTabularSnippetType1Item(titleData=$titleData, subtitleData=$subtitleData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZTabularSnippetType1Item) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        return result
    }
}
