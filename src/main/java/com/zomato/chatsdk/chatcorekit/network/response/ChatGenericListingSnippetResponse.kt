/*
 * Gson model of a listing snippet with an id, a list of chat snippets and two colors, exposed
 * through the Identifiable and BackgroundColorable interfaces. bgColor is a var overriding the
 * interface property, so callers can recolor it after parsing, while snippetBgColor stays fixed.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

class ChatGenericListingSnippetResponse(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("items") @Expose val items: List<ChatSnippetResponseData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor: ColorData? = null
) : Serializable, Identifiable, BackgroundColorable {

    /**
     * Equality compares all four fields in declaration order; items compare by list equality,
     * which in turn calls each ChatSnippetResponseData's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGenericListingSnippetResponse) return false

        if (this.id != other.id) return false
        if (this.items != other.items) return false
        if (this.bgColor != other.bgColor) return false
        if (this.snippetBgColor != other.snippetBgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0; hashes of 1 for all four fields give ((1*31+1)*31+1)*31+1 = 30784.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        // Because bgColor is mutable, reassigning it changes both equality and the hash of an
        // existing instance.
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatGenericListingSnippetResponse(id=$id, items=$items, bgColor=$bgColor, snippetBgColor=$snippetBgColor)"
    }

}
