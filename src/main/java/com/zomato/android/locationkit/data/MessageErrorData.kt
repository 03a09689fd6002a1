/*
 * Carries a message's title text and background color, read from the JSON keys "title" and
 * "bg_color" through Gson. equals and hashCode both cover these two fields, so two instances with
 * equal content compare and hash alike.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class MessageErrorData(
    @Expose
    @SerializedName("title")
    private var title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    private var bgColor: ColorData? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageErrorData) return false

        // Both checks delegate to the equality of TextData and ColorData, and a null field equals
        // only another null.
        if (title != other.title) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageErrorData(errorText=$title, errorBgColor=$bgColor)"
    }
}
