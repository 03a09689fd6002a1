package com.zomato.kits.zcommonscore.init

import com.library.zomato.jumbo2.tables.SystemTheme
import com.zomato.kits.zcommonscore.base.data.PageEvent
import com.zomato.kits.zcommonscore.base.data.PageType
import com.zomato.kits.zcommonscore.base.interfaces.PagePerfData
import com.zomato.kits.zcommonscore.base.interfaces.ScreenLifecycle
import com.zomato.ui.atomiclib.Appearance

/**
 * The app's settings and trackers for the commons kit's base screens, registered in
 * [CommonsKitRegistry].
 */
interface CommonsKitConfig {
    val isEdgeToEdge: Boolean

    fun onScreenStart(screen: ScreenLifecycle)
    fun onScreenActive(screen: ScreenLifecycle)
    fun onScreenInactive(screen: ScreenLifecycle, perfData: PagePerfData?)
    fun onScreenEnd(screen: ScreenLifecycle)

    fun logError(throwable: Throwable)
    fun trackPageView(pageName: String)
    fun trackPageEvent(pageName: String, pageType: PageType, pageEvent: PageEvent)
    fun logSystemTheme(systemTheme: SystemTheme)

    /** The theme overlay applied to screens in [appearance], or null for none. */
    fun getThemeResId(appearance: Appearance): Int?

    /** The language settings of the screens started with [commonsTag]. */
    fun getInitConfig(commonsTag: String?): AppInitConfig?
}
