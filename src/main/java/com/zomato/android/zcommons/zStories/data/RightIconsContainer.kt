/*
 * Gson model that groups a share icon, a more icon and a ToggleButtonContainer from one JSON
 * object; any of the three is null when its key is missing.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class RightIconsContainer(
    @SerializedName("share_icon")
    @Expose
    val shareIcon: IconData? = null,
    @SerializedName("toggle_button_container")
    @Expose
    val toggleButtonContainer: ToggleButtonContainer? = null,
    @SerializedName("more_icon")
    @Expose
    val moreIcon: IconData? = null
) : Serializable
