/*
 * Gson model of a component holding an id read from "component_id", a list of chat snippets and a
 * background color; it is Identifiable through that id. Equality and hashing cover all three
 * fields, so two instances are equal only when id, items and color all match.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

class BlankCanvasData(
    @SerializedName("component_id") @Expose override val id: String? = null,
    @SerializedName("items") @Expose val items: List<ChatSnippetResponseData>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable, Identifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlankCanvasData) return false

        if (this.id != other.id) return false
        if (this.items != other.items) return false
        if (this.bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // The 31-multiplier combination treats a null field as 0; for example id hash 1, items
        // hash 2 and color hash 3 give (1*31+2)*31+3 = 1026.
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BlankCanvasData(id=$id, items=$items, bgColor=$bgColor)"
    }

}
