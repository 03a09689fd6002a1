package com.zomato.chatsdk.chatuikit.data.textsize

import com.zomato.ui.atomiclib.data.text.FontData

class ChatTextSizeData(
    private val textWeight: String? = null,
    private val textSize: String? = null,
    private val textPath: String? = null
) : FontData(textWeight, textSize) {

    /**
     * Kept out of equals and hashCode, so selection changes never alter equality.
     */
    private var selected: Boolean? = null

    fun setSelected(value: Boolean?) {
        selected = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatTextSizeData) return false
        if (textWeight != other.textWeight) return false
        if (textSize != other.textSize) return false
        if (textPath != other.textPath) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode() returns 0 for null, so each absent field adds 0.
        var result = textWeight.hashCode()
        result = 31 * result + textSize.hashCode()
        result = 31 * result + textPath.hashCode()
        return result
    }

    override fun toString(): String =
        "ChatTextSizeData(textWeight=$textWeight, textSize=$textSize, textPath=$textPath)"
}
