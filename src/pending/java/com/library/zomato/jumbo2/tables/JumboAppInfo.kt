/*
 * Stores device-performance and theme settings with fixed defaults, and turns them into a JSON
 * object whose keys are snake_case forms of the property names.
 */
package com.library.zomato.jumbo2.tables

import java.io.Serializable
import org.json.JSONObject

data class JumboAppInfo(
    private val devicePerformance: DevicePerformance = DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED,
    private val themeType: String = "APP_THEME_UNSPECIFIED",
    private val systemTheme: String = "SYSTEM_THEME_UNSPECIFIED",
    private val appAppearance: String = "APPEARANCE_LIGHT"
) : Serializable {

    companion object {}

    /**
     * Creates a new JSONObject on each call; for an instance built with no arguments, the theme
     * keys come out as the unspecified values and app_appearance as the light value.
     */
    fun toJson(): JSONObject {
        val itemJson = JSONObject()
        itemJson.put("device_performance", devicePerformance)
        itemJson.put("theme", themeType)
        itemJson.put("system_theme", systemTheme)
        itemJson.put("app_appearance", appAppearance)
        return itemJson
    }
}
