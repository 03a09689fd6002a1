/*
 * Base activity that applies the app's appearance and theme, configures the status and navigation
 * bars, and forwards screen lifecycle and perf queries to a ScreenPerfMonitor. Unless the theme
 * switcher is disabled, onCreate registers for theme-switch events, syncs the appearance with the
 * system night mode, applies the themed style and starts the screen. A theme-switch event stores
 * search page data in the intent and recreates the activity. onDestroy ends the screen and
 * unregisters the observer.
 */
package com.zomato.kits.zcommonscore.base.views.activities

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import com.library.zomato.jumbo2.tables.SystemTheme
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import com.zomato.android.zcommons.utils.AppearanceUtils
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.kits.zcommonscore.Analytics
import com.zomato.kits.zcommonscore.base.data.NavigationBarConfig
import com.zomato.kits.zcommonscore.base.data.ZCommonsEvents
import com.zomato.kits.zcommonscore.base.delegates.ScreenPerfMonitor
import com.zomato.kits.zcommonscore.base.interfaces.NavigationBarConfigurable
import com.zomato.kits.zcommonscore.base.interfaces.ScreenLifecycle
import com.zomato.kits.zcommonscore.init.CommonsKitConfig
import com.zomato.kits.zcommonscore.init.CommonsKitRegistry
import com.zomato.lifecycle.LiveEvent
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator
import com.zomato.ui.atomiclib.Appearance
import com.zomato.ui.atomiclib.data.StatusBarHost
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.InsetsHandler

open class BaseActivity :
    AppCompatActivity(),
    NavigationBarConfigurable,
    StatusBarHost,
    ScreenLifecycle,
    InsetsHandler {

    /**
     * Owns the session id, aggregators and perf flag that the ScreenLifecycle members below
     * expose.
     */
    private val perfMonitor = ScreenPerfMonitor()

    private val componentPageName by lazy { componentName.shortClassName }

    private var disableBaseStatusBarHandling = false

    private var disableThemeSwitcher = false

    /**
     * runOnUiThread keeps recreate on the main thread whatever thread delivers the event; extras
     * go into the intent before recreate so the rebuilt activity can read them.
     */
    private var observer: LiveEvent<Event> = LiveEvent { event ->
        runOnUiThread {
            addExtraPageDataToIntent(event!!)
            recreate()  // On main thread
        }
    }

    /**
     * AppCompat is switched to follow the system only when that preference is set; otherwise the
     * current default night mode is left as is.
     */
    private fun checkAndSetFollowSystemAppearance() {
        if (AppearanceUtils.isFollowingSystem()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    private fun setAppAppearanceAndSystemThemeOnSystemThemeSwitch() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Masking keeps only the night bits, e.g. uiMode 0x21 and 0x30 gives 0x20, which
                // is UI_MODE_NIGHT_YES; below Android Q none of this runs.
                when (applicationContext.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) {

                    Configuration.UI_MODE_NIGHT_NO -> {
                        AppearanceUtils.setAppearance(Appearance.LIGHT)
                        Analytics.logSystemTheme(SystemTheme.SYSTEM_THEME_LIGHT)
                        if (AppearanceUtils.isFollowingSystem()) {
                            AppearanceUtils.setLightFollowSystem(false)
                        }
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        AppearanceUtils.setAppearance(Appearance.DARK)
                        Analytics.logSystemTheme(SystemTheme.SYSTEM_THEME_DARK)
                        if (AppearanceUtils.isFollowingSystem()) {
                            AppearanceUtils.setDarkFollowSystem(false)
                        }
                    }
                    else -> {
                        // No night mode reported by the system: fall back to the default appearance
                        AppearanceUtils.resetAppearance()
                        Analytics.logSystemTheme(SystemTheme.SYSTEM_THEME_UNSPECIFIED)
                        // Reached for UI_MODE_NIGHT_UNDEFINED; the follow-system flag is logged
                        // with it.
                        AtomicLibInit.logException(
                            Throwable(
                                "Found no ui night mode in base activity " +
                                    "with follow system : ${AppearanceUtils.isFollowingSystem()}"
                            )
                        )
                    }
                }
            }
        } catch (ex: Throwable) {
            // Failures while reading the configuration or saving the appearance are logged and
            // swallowed, so creation continues.
            AtomicLibInit.logException(ex)
        }
    }

    private fun setUpEventObservers() {
        EventBus.getInstance().register(ZCommonsEvents.THEME_SWITCH, observer)
    }

    /**
     * Only a PageCustomData with pageType "search" adds an extra: its page data when it is a
     * SearchPageThemeSwitchUpdateData, otherwise a null value under the same key.
     */
    protected fun addExtraPageDataToIntent(event: Event) {
        val pageData = event.data as? PageCustomData
        if (pageData?.pageType == "search") {
            intent.putExtra(
                RECREATED_ACTIVITY_EXTRA_DATA,
                pageData.pageData as? SearchPageThemeSwitchUpdateData
            )
        }
    }

    open fun applyThemedStyling() {
        try {
            // Returns without styling when no appearance or no theme resource for it is found;
            // force = true lets the style overwrite attributes already set on the theme.
            val theme = Analytics.getCurrentAppearance() ?: return
            val themeId = Analytics.getThemeResId(theme) ?: return
            getTheme()?.applyStyle(themeId, true)
        } catch (throwable: Throwable) {
            AtomicLibInit.logException(throwable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the saved bundle unparcel the app's own classes and drops the stored fragment state
        // before super.onCreate reads it.
        savedInstanceState?.classLoader = classLoader
        savedInstanceState?.remove("android:support:fragments")

        // With the theme switcher disabled, creation stops here: no observer, appearance sync,
        // themed style, onScreenStart or default status bar. The flag only affects creation if it
        // is set or overridden before this point.
        if (getDisableThemeSwitcher()) {
            super.onCreate(savedInstanceState)
            return
        }

        setUpEventObservers()
        // Set before super.onCreate so AppCompat already uses the follow-system night mode while
        // creating the activity.
        checkAndSetFollowSystemAppearance()
        super.onCreate(savedInstanceState)
        setAppAppearanceAndSystemThemeOnSystemThemeSwitch()
        applyThemedStyling()
        onScreenStart()
        if (!getDisableBaseStatusBarHandling()) {
            setupDefaultStatusBar(this)
        }
    }

    /**
     * With edge-to-edge on in the kit config, content is laid out behind the system bars;
     * otherwise nothing changes.
     */
    fun enableEdgeToEdgeBasisSwitch() {
        if (isEdgeToEdgeEnabled()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    /**
     * Checks whether Edge to Edge is enabled or not
     */
    fun isEdgeToEdgeEnabled(): Boolean {
        val kitConfig: CommonsKitConfig? = CommonsKitRegistry.commonsKitConfig
        return kitConfig?.isEdgeToEdge == true
    }

    override fun onStart() {
        super.onStart()
        // Use the helper function to get the config
        configureNavigationBar(getNavigationBarConfig())
    }

    override fun configureNavigationBar(navigationBarConfig: NavigationBarConfig) {
        // A transparent navigation bar from AppearanceProvider overrides whatever config is passed
        // in.
        if (AppearanceProvider.isTransparentNavigationBar()) {
            applyNavigationBarConfig(window, NavigationBarConfig.transparent)
        } else {
            applyNavigationBarConfig(window, navigationBarConfig)
        }
    }

    /**
     * Sets up the default status bar configuration for the screen.
     *
     * This method configures the default appearance of the system status bar.
     *
     * @param activity The [Activity] hosting the status bar.
     */
    open fun setupDefaultStatusBar(
        activity: Activity? = null
    ) {
        activity?.let { configureDefaultStatusBar(activity = it) }
    }

    override fun onDestroy() {
        // Ends the screen, stopping the perf aggregators, before unregistering the observer and
        // destroying the activity.
        onScreenEnd()
        EventBus.getInstance().unregister(ZCommonsEvents.THEME_SWITCH, observer)
        super.onDestroy()
    }

    /**
     * Each ScreenLifecycle callback forwards to perfMonitor, which also notifies the registered
     * kit config.
     */
    override fun onScreenStart() {
        perfMonitor.onScreenStart()
    }

    override fun onScreenActive() {
        perfMonitor.onScreenActive()
    }

    override fun onScreenInactive() {
        perfMonitor.onScreenInactive()
    }

    override fun onScreenEnd() {
        perfMonitor.onScreenEnd()
    }

    override fun recreate() {
        // Every recreate through this class sets the flag, whatever triggered it, so the new
        // instance sees RECREATED_ACTIVITY as true.
        intent.putExtra(RECREATED_ACTIVITY, true)
        super.recreate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // With the theme switcher on, the themed style is reapplied before super handles the new
        // configuration.
        if (getDisableThemeSwitcher()) {
            super.onConfigurationChanged(newConfig)
            return
        }
        applyThemedStyling()
        super.onConfigurationChanged(newConfig)
    }

    override val screenSessionId: String
        get() = perfMonitor.screenSessionId

    /**
     * Defaults to the short class name from componentName, computed once on first use.
     */
    open fun getPageName(): String = componentPageName

    override val shouldLogPerf: Boolean
        get() = perfMonitor.shouldLogPerf

    override val perfTrackSyncDelayInSec: Long
        get() = perfMonitor.perfTrackSyncDelayInSec

    open fun getDisableBaseStatusBarHandling() = disableBaseStatusBarHandling

    open fun setDisableBaseStatusBarHandling(disableBaseStatusBarHandling: Boolean) {
        this.disableBaseStatusBarHandling = disableBaseStatusBarHandling
    }

    open fun getDisableThemeSwitcher() = disableThemeSwitcher

    open fun setDisableThemeSwitcher(disableThemeSwitcher: Boolean) {
        this.disableThemeSwitcher = disableThemeSwitcher
    }

    /**
     * Exposes the memory stats aggregator of this screen.
     */
    override val memoryStatsAggregator: MemoryStatsAggregator
        get() = perfMonitor.memoryStatsAggregator

    /**
     * Exposes the CPU stats aggregator of this screen.
     */
    override val cpuStatsAggregator: CpuStatsAggregator
        get() = perfMonitor.cpuStatsAggregator

    /**
     * Default config applied in onStart; subclasses override to change it.
     */
    open fun getNavigationBarConfig() : NavigationBarConfig {
        return NavigationBarConfig.default
    }

    companion object {
        const val RECREATED_ACTIVITY = "recreated_for_theme_switch"
        const val RECREATED_ACTIVITY_EXTRA_DATA = "recreated_for_theme_switch_data"
    }
}
