/*
 * A Gson-mapped button model that extends ButtonData with an icon and a badge, read from the JSON
 * keys "icon" and "badge_data".
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ActionItemHighlightData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZButtonFontWithBadgeCountData : ButtonData() {
    @SerializedName("icon")
    @Expose
    private var icon: IconData? = null

    @SerializedName("badge_data")
    @Expose
    private var badgeData: ActionItemHighlightData? = null
}
