/*
 * Action item that adds a nullable delay read from the "delay" key. enabled is declared in the
 * class body, so the data class's equals, hashCode and copy ignore it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class ImpressionActionData(
    @SerializedName("delay") @Expose var delay: Long? = null
): ActionItemData() {
    var enabled: Boolean? = null

    companion object
}
