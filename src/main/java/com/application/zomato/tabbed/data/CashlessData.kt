/*
 * Holds the nullable Int use_latest_cart read by Gson, and it stays null when the key is absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashlessData(
    @SerializedName("use_latest_cart")
    @Expose
    private val useLatestCart: Int? = null
) : Serializable {
    override fun toString(): String {
        return "CashlessData(useLatestZPayCart=$useLatestCart)"
    }
}
