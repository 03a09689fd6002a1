/*
 * Top-level MRO aerobar config that pairs education data, which callers can read, with a private
 * checkout config. Both come from JSON, and together they define equality and the hash.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds config data for the Aerobar MRO flow
 */
class MroAerobarConfig(
    @SerializedName("education") @Expose
    val mroEducationData: MroEducationData? = null,
    @SerializedName("checkout_config") @Expose
    private val mroAerobarCheckoutConfig: MroAerobarCheckoutConfig? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MroAerobarConfig) return false

        if (mroEducationData != other.mroEducationData) return false
        if (mroAerobarCheckoutConfig != other.mroAerobarCheckoutConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // Field order affects the value: with an education hash of 5 and a null checkout config
        // the result is 31*5+0 = 155, while the reverse gives 31*0+5 = 5.
        var result = mroEducationData?.hashCode() ?: 0
        result = 31 * result + (mroAerobarCheckoutConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MroAerobarConfig(mroEducationData=$mroEducationData, mroAerobarCheckoutConfig=$mroAerobarCheckoutConfig)"
    }
}
