/*
 * Holds the optional left and right ButterflyContainerData halves, read from the "left_container"
 * and "right_container" JSON keys; either half stays null when its key is absent.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButterflyBottomContainerData(
    @SerializedName("left_container")
    @Expose
    private val butterflyLeftContainer: ButterflyContainerData? = null,
    @SerializedName("right_container")
    @Expose
    private val butterflyRightContainer: ButterflyContainerData? = null
) : Serializable
