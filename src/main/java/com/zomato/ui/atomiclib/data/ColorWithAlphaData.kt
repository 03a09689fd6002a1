/*
 * Holds a colour by type and tint, with an alpha and dark-mode variants, all read from JSON. Every
 * field is private, so outside code can only compare, hash or print an instance.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Built in code without an alpha, this class defaults alpha to 0.0, whereas ColorData defaults it
 * to 1.0.
 */
class ColorWithAlphaData(
    @Expose
    @SerializedName("type")
    private val type: String? = null,
    @Expose
    @SerializedName("tint")
    private val tint: String? = null,
    @Expose
    @SerializedName("alpha")
    private val alpha: Double? = 0.0,
    @Expose
    @SerializedName("dark_type")
    private val darkType: String? = null,
    @Expose
    @SerializedName("dark_tint")
    private val darkTint: String? = null
) : Serializable {
    /**
     * Two instances are equal only when all five fields match pairwise, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorWithAlphaData) return false
        if (type != other.type) return false
        if (tint != other.tint) return false
        if (alpha != other.alpha) return false
        if (darkType != other.darkType) return false
        if (darkTint != other.darkTint) return false
        return true
    }

    /**
     * Hashes the five fields in the same order equals compares them, with a null counted as 0. An
     * all-null instance therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (tint?.hashCode() ?: 0)
        result = 31 * result + (alpha?.hashCode() ?: 0)
        result = 31 * result + (darkType?.hashCode() ?: 0)
        result = 31 * result + (darkTint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ColorWithAlphaData(type=$type, tint=$tint, alpha=$alpha, darkType=$darkType, darkTint=$darkTint)"
    }
}
