/*
 * Carries a section header's name, prefix icon and image, and is filled from or written to JSON by
 * Gson under the keys "name", "title_prefix_icon" and "image". It is Java-serializable, and
 * equality, hash and text form cover all three fields.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class SectionHeader(
    @Expose
    @SerializedName("name")
    private val headerName: String? = null,
    @Expose
    @SerializedName("title_prefix_icon")
    private val titlePrefixIcon: IconData? = null,
    @Expose
    @SerializedName("image")
    private val prefixImage: ImageData? = null
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionHeader) return false

    if (headerName != other.headerName) return false
    // IconData and ImageData are compared with their own equals; if a class does not override it,
    // only the same instance counts as equal.
    if (titlePrefixIcon != other.titlePrefixIcon) return false
    if (prefixImage != other.prefixImage) return false

    return true
  }

  override fun hashCode(): Int {
    // Each null field adds 0 and each step multiplies by 31, so the hash agrees with the
    // three-field equals above.
    var result = headerName?.hashCode() ?: 0
    result = 31 * result + (titlePrefixIcon?.hashCode() ?: 0)
    result = 31 * result + (prefixImage?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SectionHeader(headerName=$headerName, titlePrefixIcon=$titlePrefixIcon, prefixImage=$prefixImage)"
  }
}
