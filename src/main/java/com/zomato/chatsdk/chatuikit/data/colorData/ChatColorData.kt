package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData

/**
 * Equality and hashing use only the six constructor values; the fields passed to ColorData as null
 * play no part in them.
 */
class ChatColorData(
    private val colorType: String? = null,
    private val colorTint: String? = null,
    private val colorTransparency: Double? = null,
    private val colorAlpha: Double? = null,
    private val colorBucketData: BucketData? = null,
    private val colorHex: String? = null
) : ColorData(colorType, colorTint, null, null, colorTransparency, colorAlpha, colorBucketData, colorHex, null, null) {

    /**
     * Selection is kept out of equals and hashCode, so marking an item selected never changes how
     * it compares or hashes.
     */
    private var selected: Boolean? = null

    fun setSelected(value: Boolean?) {
        selected = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatColorData) return false
        if (colorType != other.colorType) return false
        if (colorTint != other.colorTint) return false
        if (colorTransparency != other.colorTransparency) return false
        if (colorAlpha != other.colorAlpha) return false
        if (colorBucketData != other.colorBucketData) return false
        if (colorHex != other.colorHex) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode() on a null String returns 0, so a null type or tint hashes like the
        // other null fields.
        var result = colorType.hashCode()
        result = 31 * result + colorTint.hashCode()
        result = 31 * result + (colorTransparency?.hashCode() ?: 0)
        result = 31 * result + (colorAlpha?.hashCode() ?: 0)
        result = 31 * result + (colorBucketData?.hashCode() ?: 0)
        result = 31 * result + (colorHex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChatColorData(colorType=$colorType, colorTint=$colorTint, colorTransparency=$colorTransparency, " +
            "colorAlpha=$colorAlpha, colorBucketData=$colorBucketData, colorHex=$colorHex)"
}
