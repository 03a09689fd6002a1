/*
 * Provides a base fragment that resolves dependencies from its parent fragment or hosting context,
 * records attach, detach, pause and resume as analytics page events, and drives a per-screen
 * performance monitor through the ScreenLifecycle callbacks. On attach, it checks that a subclass
 * implementing BackPressHandler sits under a BackPressPropagator, and logs an error through the
 * kit config if it does not. Navigation bar styling is not applied directly. When the fragment
 * becomes user-visible, it sends its config up the parent chain to whichever
 * NavigationBarConfigurable the lookup returns, alongside a page-view event.
 */
package com.zomato.kits.zcommonscore.base.views.fragments

import android.content.Context
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.zomato.kits.zcommonscore.Analytics
import com.zomato.kits.zcommonscore.base.data.NavigationBarConfig
import com.zomato.kits.zcommonscore.base.data.PageEvent
import com.zomato.kits.zcommonscore.base.data.PageType
import com.zomato.kits.zcommonscore.base.delegates.ScreenPerfMonitor
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BackPressPropagator
import com.zomato.kits.zcommonscore.base.interfaces.DependencyProvider
import com.zomato.kits.zcommonscore.base.interfaces.KeyboardListener
import com.zomato.kits.zcommonscore.base.interfaces.NavigationBarConfigurable
import com.zomato.kits.zcommonscore.base.interfaces.ScreenLifecycle
import com.zomato.kits.zcommonscore.base.views.activities.BaseCommonsActivity
import com.zomato.kits.zcommonscore.init.CommonsKitRegistry
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator
import com.zomato.ui.atomiclib.utils.WindowInsetsHandler

/**
 * Base fragment class for all fragments.
 * - Log screen entered
 * - start performance monitoring
 * - stop performance monitoring
 * - log screen exited
 */
abstract class BaseFragment : Fragment(), DependencyProvider, ScreenLifecycle, WindowInsetsHandler {

    /**
     * Handed to BaseCommonsActivity whenever setKeyboardListener adds or removes a keyboard
     * listener.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val screenPerfMonitor = ScreenPerfMonitor()

    /**
     * Identifies the page in analytics and page-view tracking; it is empty for classes without a
     * canonical name.
     */
    open val pageName: String = this::class.java.canonicalName ?: ""

    /**
     * To allow this fragment to configure navigation bar.
     */
    fun configureNavigationBar(navigationBarConfig: NavigationBarConfig) {
        // TODO: is `getFromParent` enough, or activity should be checked first ?
        val navigationBarConfigurable = getFromParent(NavigationBarConfigurable::class.java)
        // Does nothing when no parent provides a NavigationBarConfigurable.
        navigationBarConfigurable?.configureNavigationBar(navigationBarConfig)
    }

    override fun <T> get(clazz: Class<T>, tag: Any?): T? {
        // Tagged lookups use the DependencyProvider interface's default implementation rather than
        // getFromParent; only the untagged get below consults the parent.
        return super<DependencyProvider>.get(clazz, tag)
    }

    override val cpuStatsAggregator: CpuStatsAggregator
        get() = screenPerfMonitor.cpuStatsAggregator

    protected fun <T> getFromParent(clazz: Class<T>): T? {
        // Asks the parent fragment if this fragment is nested, and otherwise the context. It
        // returns null when that object is not a DependencyProvider.
        val parentProvider = (parentFragment ?: context) as? DependencyProvider
        return parentProvider?.get(clazz)
    }

    override val memoryStatsAggregator: MemoryStatsAggregator
        get() = screenPerfMonitor.memoryStatsAggregator

    /** Default navigation bar configuration */
    open fun getNavigationBarConfig(): NavigationBarConfig {
        return NavigationBarConfig.defaultConfig()
    }

    override val perfTrackSyncDelayInSec: Long
        get() = screenPerfMonitor.perfTrackSyncDelayInSec

    override val screenSessionId: String
        get() = screenPerfMonitor.screenSessionId

    override val shouldLogPerf: Boolean
        get() = screenPerfMonitor.shouldLogPerf

    /**
     * Checks if edge-to-edge mode is enabled in the kit.
     */
    fun isEdgeToEdgeEnabled(): Boolean {
        // Returns false both when no kit config is registered and when the flag is off.
        return CommonsKitRegistry.getConfig()?.isEdgeToEdge == true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only subclasses that are BackPressHandler are checked. A mismatch is reported rather
        // than thrown, with a message such as "Parent X of Y should be a BackPressPropagator".
        if (this is BackPressHandler) {
            val childClassName = this::class.java.simpleName
            val parentClassName =
                (parentFragment ?: context)::class.java.simpleName
            if ((parentFragment ?: context) !is BackPressPropagator) {
                CommonsKitRegistry.getConfig()?.logError(
                    Throwable(
                        "Parent $parentClassName of $childClassName" +
                            " should be a BackPressPropagator"
                    )
                )
            }
        }
        // The session starts before the ATTACHED event; onDetach ends the session before super and
        // logs DETACHED after it.
        onScreenStart()
        Analytics.trackPageEvent(pageName, PageType.FRAGMENT, PageEvent.ATTACHED)
    }

    override fun onDestroyView() {
        // Unregisters the keyboard layout listener before the view hierarchy goes away.
        setKeyboardListener(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        onScreenEnd()
        super.onDetach()
        Analytics.trackPageEvent(pageName, PageType.FRAGMENT, PageEvent.DETACHED)
    }

    override fun onPause() {
        // Marks the screen inactive for performance tracking before logging PAUSED, and resume
        // mirrors this with active and RESUMED.
        super.onPause()
        // stop measuring performance
        onScreenInactive()
        Analytics.trackPageEvent(pageName, PageType.FRAGMENT, PageEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        // start measuring performance
        onScreenActive()
        Analytics.trackPageEvent(pageName, PageType.FRAGMENT, PageEvent.RESUMED)
    }

    override fun onScreenActive() {
        screenPerfMonitor.onScreenActive()
    }

    override fun onScreenEnd() {
        screenPerfMonitor.onScreenEnd()
    }

    override fun onScreenInactive() {
        screenPerfMonitor.onScreenInactive()
    }

    override fun onScreenStart() {
        screenPerfMonitor.onScreenStart()
    }

    override fun setKeyboardListener(listener: KeyboardListener?) {
        // A null listener removes the layout listener, and a non-null one registers it. Both cases
        // do nothing unless the activity is a BaseCommonsActivity.
        if (listener == null) {
            activity.let { (it as? BaseCommonsActivity)?.removeLayoutListener(onGlobalLayoutListener) }
            return
        }
        activity.let {
            (it as? BaseCommonsActivity)?.addKeyboardListener(listener, onGlobalLayoutListener)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a change to visible triggers the page view and the navigation bar config; becoming
        // hidden does nothing beyond super.
        if (isVisibleToUser) {
            CommonsKitRegistry.getConfig()?.trackPageView(pageName)
            configureNavigationBar(navigationBarConfig = getNavigationBarConfig())
        }
    }

    /**
     * Untagged lookups go up the parent chain through getFromParent.
     */
    override fun <T> get(clazz: Class<T>): T? {
        return getFromParent(clazz)
    }
}
