/*
 * Holds one optional snippet type read from the JSON key snippet_type; two configs are equal
 * exactly when their snippet types are equal, and a null type hashes to 0.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LayoutConfig(@SerializedName("snippet_type") @Expose private val snippetType: String? = null) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutConfig) return false

        if (snippetType != other.snippetType) return false

        return true
    }

    override fun hashCode(): Int {
        return snippetType?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LayoutConfig(snippetType=$snippetType)"
    }
}
