package com.zomato.kits.zcommonscore.init

/**
 * What the app tells the commons kit about a screen's language, per kit tag.
 */
interface AppInitConfig {
    /** Whether the language the user selected ("selected_language") is applied below API 33. */
    fun shouldApplySelectedLanguage(): Boolean

    /** Called once the screen's base context is wrapped. */
    fun onContextAttached()
}
