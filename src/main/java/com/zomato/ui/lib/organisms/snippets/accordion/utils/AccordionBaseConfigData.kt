/*
 * Carries accordion settings that Gson maps from JSON keys: whether it starts expanded, whether it
 * can collapse, and an icon.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

open class AccordionBaseConfigData : Serializable {

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = false

    /**
     * Private and read-only, so code outside this class can neither read nor change it.
     */
    @SerializedName("is_collapsible")
    @Expose
    private val isCollapsible: Boolean? = false

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null
        private set
}
