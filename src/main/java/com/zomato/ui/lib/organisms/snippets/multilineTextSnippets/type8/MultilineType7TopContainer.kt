/*
 * Top section of the type-8 snippet, holding an optional title and tag, both mutable, with
 * hand-written equality over the two.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class MultilineType7TopContainer (
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("tag") var tag: TagData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultilineType7TopContainer) return false
        if (title != other.title) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * With title hash h and no tag, the result is 31 times h. With only a tag of hash t, the
     * result is t.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    /**
     * The tag is printed under the label tagData.
     */
    override fun toString(): String {
        return "MultilineType7TopContainer(" +
                "title=$title, " +
                "tagData=$tag" +
                ")"
    }
}
