/*
 * Gson model for tracking an aerobar, covering its title, subtitle, state, id and an optional
 * right container with its own title and subtitle. Each field is nullable and stays null when its
 * key is missing. The outer class compares all five fields, and rightContainer is compared through
 * RightContainer's equals, so nested text changes make the outer objects unequal. Both classes are
 * Serializable so they can be stored or passed between Android components.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class AerobarTrackingData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("aerobar_id") @Expose val aerobarId: String? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AerobarTrackingData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (state != other.state) return false
        if (aerobarId != other.aerobarId) return false
        // This delegates to RightContainer.equals, which looks only at its two strings.
        if (rightContainer != other.rightContainer) return false

        return true
    }

    /**
     * The fields are folded in the same order as equals checks them, with 31 as multiplier and 0
     * for null. For example, when only title is set, the title's hash is multiplied by 31 four
     * times.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (aerobarId?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AerobarTrackingData(title=$title, subtitle=$subtitle, state=$state, aerobarId=$aerobarId, rightContainer=$rightContainer)"
    }


    /**
     * Extends BaseTrackingData, but its equals and hashCode read only title and subtitle, so any
     * state inherited from the base plays no part in comparison.
     */
    class RightContainer(
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("subtitle") @Expose val subtitle: String? = null
    ) : BaseTrackingData(), Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightContainer) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RightContainer(title=$title, subtitle=$subtitle)"
        }
    }

}
