/*
 * Pairs the icon shown in a selected state with the icon shown when unselected, both read from
 * JSON.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

class IconConfig {
    @SerializedName("selected_state")
    @Expose
    private var selectedState: IconData? = null

    @SerializedName("unselected_state")
    @Expose
    private var unselectedState: IconData? = null
}
