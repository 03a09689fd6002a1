/*
 * Gson model with optional top and bottom corner radii used by CSAOOverlayData; each stays null
 * when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CSAOCornerRadiusData(
    @Expose @SerializedName("top_radius") private val topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") private val bottomRadius: Float? = null,
): Serializable
