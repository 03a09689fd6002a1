/*
 * Carries an optional map zoom level read from the zoom_level JSON key; it stays null when the key
 * is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimateMapToZoomLevelData(@SerializedName("zoom_level")
                                     @Expose
                                     val zoomLevel: Float? = null) : Serializable
