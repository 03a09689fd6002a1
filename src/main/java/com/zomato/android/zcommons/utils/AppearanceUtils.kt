package com.zomato.android.zcommons.utils

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.Appearance
import com.zomato.ui.atomiclib.utils.AppearanceProvider

/**
 * The appearance the user chose and whether it follows the system's night mode, kept in the
 * kits' preferences and handed to the UI library.
 */
object AppearanceUtils {
    private const val KEY_APPEARANCE = "app_appearance"
    private const val KEY_FOLLOW_SYSTEM = "appearance_follow_system"
    private const val KEY_LIGHT_FOLLOW_SYSTEM = "appearance_light_follow_system"
    private const val KEY_DARK_FOLLOW_SYSTEM = "appearance_dark_follow_system"

    /** The stored appearance, or null while none is stored. */
    @JvmStatic
    fun getAppearance(): Appearance? =
        BasePreferencesManager.getString(KEY_APPEARANCE, null)?.let { name ->
            Appearance.values().firstOrNull { it.name == name }
        }

    @JvmStatic
    fun setAppearance(appearance: Appearance) {
        BasePreferencesManager.putString(KEY_APPEARANCE, appearance.name)
        AppearanceProvider.setAppearance(appearance)
    }

    /** Back to the default (light) appearance. */
    @JvmStatic
    fun resetAppearance() {
        BasePreferencesManager.putString(KEY_APPEARANCE, null)
        AppearanceProvider.setAppearance(Appearance.LIGHT)
    }

    @JvmStatic
    fun isFollowingSystem(): Boolean = BasePreferencesManager.getBoolean(KEY_FOLLOW_SYSTEM, false)

    /** Whether the light look still follows the system after a switch. */
    @JvmStatic
    fun setLightFollowSystem(follow: Boolean) = BasePreferencesManager.putBoolean(KEY_LIGHT_FOLLOW_SYSTEM, follow)

    /** Whether the dark look still follows the system after a switch. */
    @JvmStatic
    fun setDarkFollowSystem(follow: Boolean) = BasePreferencesManager.putBoolean(KEY_DARK_FOLLOW_SYSTEM, follow)
}
