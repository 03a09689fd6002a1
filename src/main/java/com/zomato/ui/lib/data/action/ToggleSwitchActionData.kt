/*
 * Holds a target id and the wanted ToggleSwitchState, both nullable; the id also satisfies
 * Identifiable, so the payload can be matched by id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class ToggleSwitchActionData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("state")
    val state: ToggleSwitchState? = null
) : Identifiable, Serializable
