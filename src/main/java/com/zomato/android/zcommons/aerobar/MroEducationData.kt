/*
 * Groups the UI data and the behaviour config for MRO education. Only the config is public, so
 * callers reach the impression caps through mroEducationConfig, while uiData is read here only by
 * equals, hashCode and toString.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds UI and config data for the Aerobar MRO education
 */
class MroEducationData(
    @SerializedName("ui_data") @Expose
    private val uiData: MroEducationUiDataConfig? = null,
    @SerializedName("config") @Expose
    val mroEducationConfig: MroEducationConfig? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MroEducationData) return false

        if (uiData != other.uiData) return false
        if (mroEducationConfig != other.mroEducationConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields as equals, uiData first.
        var result = uiData?.hashCode() ?: 0
        result = 31 * result + (mroEducationConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MroEducationData(uiData=$uiData, mroEducationConfig=$mroEducationConfig)"
    }
}
