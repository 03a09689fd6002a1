/*
 * Wraps the list of checkout states read from the JSON key states and gives it value equality.
 * equals compares the lists element by element in order, using the equals of
 * MroAerobarCheckoutStates, and a missing list hashes to 0.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MroAerobarCheckoutConfig(
    @SerializedName("states") @Expose
    private val mroAerobarCheckoutStates: List<MroAerobarCheckoutStates>? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MroAerobarCheckoutConfig) return false

        if (mroAerobarCheckoutStates != other.mroAerobarCheckoutStates) return false

        return true
    }

    override fun hashCode(): Int {
        return mroAerobarCheckoutStates?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MroAerobarCheckoutConfig(mroAerobarCheckoutStates=$mroAerobarCheckoutStates)"
    }
}
