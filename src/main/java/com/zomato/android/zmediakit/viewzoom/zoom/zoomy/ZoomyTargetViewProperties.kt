/*
 * Serializable value type carrying an optional corner radius, defaulting to null.
 */
package com.zomato.android.zmediakit.viewzoom.zoom.zoomy

import java.io.Serializable

data class ZoomyTargetViewProperties(
    private val cornerRadius: Int? = null
) : Serializable
