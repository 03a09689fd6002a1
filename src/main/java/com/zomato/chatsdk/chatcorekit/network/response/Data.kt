/*
 * Holds icon and bottom button lists parsed from the icons and bottom_buttons keys. Both are
 * private and read through explicit getters that return the parsed lists unchanged, or null when a
 * key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class Data(
    @SerializedName("icons")
    @Expose 
    private val icons: List<IconData>? = null,
    @SerializedName("bottom_buttons")
    @Expose 
    private val bottomButtons: List<ButtonData>? = null
) : Serializable {

    fun getBottomButtons(): List<ButtonData>? {
        return bottomButtons
    }

    fun getIcons(): List<IconData>? {
        return icons
    }
}
