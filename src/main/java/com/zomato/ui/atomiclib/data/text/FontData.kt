package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A text's font: type is the face ("regular", "medium", "semibold", "bold", ...), fontWeight
 * the size step ("100" smallest to "900" largest).
 */
open class FontData @JvmOverloads constructor(
    @Expose @SerializedName("style") var type: String? = null,
    @Expose @SerializedName("size") var fontWeight: String? = null
) : Serializable {
    val fontName: String?
        get() = type

    override fun equals(other: Any?): Boolean =
        other is FontData && other.type == type && other.fontWeight == fontWeight

    override fun hashCode(): Int = 31 * (type?.hashCode() ?: 0) + (fontWeight?.hashCode() ?: 0)

    override fun toString(): String = "FontData(type=$type, fontWeight=$fontWeight)"
}
