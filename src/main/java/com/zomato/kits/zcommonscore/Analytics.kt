package com.zomato.kits.zcommonscore

import com.library.zomato.jumbo2.tables.SystemTheme
import com.zomato.android.zcommons.utils.AppearanceUtils
import com.zomato.kits.zcommonscore.base.data.PageEvent
import com.zomato.kits.zcommonscore.base.data.PageType
import com.zomato.kits.zcommonscore.init.AppInitConfig
import com.zomato.kits.zcommonscore.init.CommonsKitRegistry
import com.zomato.kits.zcommonscore.init.KitInitializer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.Appearance

/**
 * The base screens' tracking and theme look-ups, handed to the registered kit config.
 */
object Analytics {

    @JvmStatic
    fun trackPageEvent(pageName: String, pageType: PageType, pageEvent: PageEvent) {
        CommonsKitRegistry.commonsKitConfig?.trackPageEvent(pageName, pageType, pageEvent)
    }

    fun trackLifecycleEvent(pageName: String, pageType: PageType, pageEvent: PageEvent) =
        trackPageEvent(pageName, pageType, pageEvent)

    @JvmStatic
    fun logSystemTheme(systemTheme: SystemTheme) {
        CommonsKitRegistry.commonsKitConfig?.logSystemTheme(systemTheme)
    }

    /** The appearance the user chose, or null while none is stored. */
    @JvmStatic
    fun getCurrentAppearance(): Appearance? = AppearanceUtils.getAppearance()

    @JvmStatic
    fun getThemeResId(appearance: Appearance): Int? =
        CommonsKitRegistry.commonsKitConfig?.getThemeResId(appearance)

    @JvmStatic
    fun getInitConfig(commonsTag: String?): AppInitConfig? =
        CommonsKitRegistry.commonsKitConfig?.getInitConfig(commonsTag)

    /** The message that tells the user why the kit asks for [type]. */
    @JvmStatic
    fun getPermissionMessage(type: KitInitializer.PermissionType): String =
        ResourceUtils.getString(type.messageRes)

    /** The message of the dialog that sends the user to the app's settings for a turned-off permission. */
    @JvmStatic
    fun getSettingsMessage(): String = ResourceUtils.getString(com.zomato.android.zcommons.R.string.permission_settings_message)
}
