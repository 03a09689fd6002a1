/*
 * Holds a theme name and whether it should replace the current theme.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabThemeConfig(
            @SerializedName("default_theme")
            @Expose
            private val defaultTheme: String? = null,
            @SerializedName("should_override_theme")
            @Expose
            private val shouldOverrideTheme: Boolean? = null
        ): Serializable
