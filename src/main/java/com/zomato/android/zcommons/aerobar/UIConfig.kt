/*
 * Gson data class that wraps a layout config, so equality compares only that one field.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UIConfig(@Expose
                    @SerializedName("layout_config")
                    private val layoutConfig: LayoutConfig? = null): Serializable
