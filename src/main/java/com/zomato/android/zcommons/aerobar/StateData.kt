/*
 * Gson model that carries a state's right container, read from the "right_container" key.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateData(@Expose
                @SerializedName("right_container")
                private val rightContainer: AerobarItem.RightContainer? = null): Serializable
