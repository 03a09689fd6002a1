/*
 * Provides a base bottom sheet dialog fragment that resolves dependencies by asking its parent
 * fragment, or the hosting context when there is none, and that reports page lifecycle events to
 * analytics and to a per-screen performance monitor. Attach and detach also make accessibility
 * announcements and open and close the monitored screen session, while resume and pause mark that
 * session active and inactive. The dialog is built with a back-press hook for subclasses
 * implementing BackPressOverride and, above API 23, a window background whose lower layer paints
 * the navigation bar area. Once the view exists, the config from getNavigationBarConfig is applied
 * to the dialog window.
 */
package com.zomato.kits.zcommonscore.base.views.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.Analytics
import com.zomato.kits.zcommonscore.base.data.NavigationBarConfig
import com.zomato.kits.zcommonscore.base.data.PageEvent
import com.zomato.kits.zcommonscore.base.data.PageType
import com.zomato.kits.zcommonscore.base.delegates.ScreenPerfMonitor
import com.zomato.kits.zcommonscore.base.interfaces.BackPressOverride
import com.zomato.kits.zcommonscore.base.interfaces.DependencyProvider
import com.zomato.kits.zcommonscore.base.interfaces.KeyboardListener
import com.zomato.kits.zcommonscore.base.interfaces.NavigationBarConfigurable
import com.zomato.kits.zcommonscore.base.interfaces.ScreenLifecycle
import com.zomato.kits.zcommonscore.base.views.activities.BaseCommonsActivity
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator
import com.zomato.ui.atomiclib.AtomStrings
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.WindowInsetsHandler

/**
 * Abstract wrapper for @{BottomSheetDialogFragment} and implements @{DependencyProvider}
 * @target - Use this wrapper if you intend to fetch dependencies, implemented by some parent
 *          component.
 */
abstract class BaseBottomSheetProviderFragment :
    BottomSheetDialogFragment(),
    DependencyProvider,
    NavigationBarConfigurable,
    ScreenLifecycle,
    WindowInsetsHandler {

    /**
     * Handed to BaseCommonsActivity whenever setKeyboardListener adds or removes a keyboard
     * listener.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Backs the CPU, memory, session id and logging properties below, and is driven by the
     * onScreen* callbacks.
     */
    private val screenPerfMonitor = ScreenPerfMonitor()

    /**
     * Identifies the page in every analytics event; it falls back to an empty string for classes
     * with no canonical name, such as anonymous or local subclasses.
     */
    open val pageName: String = this::class.java.canonicalName ?: ""

    /**
     * Builds a two-layer window background: the top layer is an empty GradientDrawable, and the
     * bottom layer is a rectangle filled with the host activity's navigation bar color, or white
     * when there is no activity window.
     */
    private fun setNavigationBarColor(dialog: Dialog) {
        with(dialog.window) {
            this?.run {
                val metrics = DisplayMetrics()
                // The screen height in pixels is read so that the colored layer can be pushed down
                // by exactly that amount.
                windowManager.defaultDisplay.getMetrics(metrics)
                val transparentDrawable = GradientDrawable()
                transparentDrawable.shape = GradientDrawable.RECTANGLE
                transparentDrawable.setColor(
                    activity?.window?.navigationBarColor ?: Color.WHITE
                )
                // Layer 1 is inset from the top by the full display height, so it only shows in
                // whatever part of the window extends below that height; for example, with
                // heightPixels = 2400, the colored rectangle starts at y = 2400.
                val backgroundDrawable: Drawable = LayerDrawable(
                    arrayOf(
                        GradientDrawable(), // Top
                        transparentDrawable // Bottom
                    )
                )

                (backgroundDrawable as LayerDrawable).setLayerInsetTop(
                    1,
                    metrics.heightPixels
                )
                // Replaces the dialog window's background with the layered drawable.
                setBackgroundDrawable(backgroundDrawable)
            }
        }
    }

    /**
     * Helper for subclasses to easily apply a NavigationBarConfig to a given Window.
     */
    override fun applyNavigationBarConfig(window: Window, config: NavigationBarConfig) {
        // Delegates unchanged to the NavigationBarConfigurable default implementation.
        super.applyNavigationBarConfig(window, config)
    }

    /**
     * Configures the navigation bar for this bottom sheet fragment.
     *
     * This implements the base logic once. Subclasses only need to override
     * getNavigationBarConfig() to provide their specific configuration.
     */
    override fun configureNavigationBar(config: NavigationBarConfig) {
        // In dark mode the supplied config is ignored, and the transparent config is always
        // applied instead.
        if (AppearanceProvider.isDarkMode()) {
            // Does nothing while the dialog or its window has not been created yet.
            dialog?.window?.let { window ->
                applyNavigationBarConfig(window, NavigationBarConfig.transparentConfig())
            }
        } else {
            dialog?.window?.let { window ->
                applyNavigationBarConfig(window, config)
            }
        }
    }

    /**
     * Untagged lookups go up the parent chain through getFromParent.
     */
    override fun <T> get(clazz: Class<T>): T? {
        return getFromParent(clazz)
    }

    override val cpuStatsAggregator: CpuStatsAggregator
        get() = screenPerfMonitor.cpuStatsAggregator

    protected fun <T> getFromParent(clazz: Class<T>): T? {
        // Asks the parent fragment if this fragment is nested, and otherwise the context (normally
        // the host activity). It returns null when that object does not implement
        // DependencyProvider.
        val parentProvider = (parentFragment ?: context) as? DependencyProvider
        return parentProvider?.get(clazz)
    }

    override val memoryStatsAggregator: MemoryStatsAggregator
        get() = screenPerfMonitor.memoryStatsAggregator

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
     * Analytics and the accessibility announcement run after super, and then the performance
     * session is started; onDetach undoes these in reverse order before calling super.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.trackPageEvent(pageName, PageType.FRAGMENT, PageEvent.ATTACHED)
        // The announcement uses the context from ResourceUtils, while the text comes from this
        // fragment's resources.
        AccessibilityUtils.announce(
            context = ResourceUtils.getContext(),
            text = resources.getString(AtomStrings.attached)
        )
        onScreenStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment has no activity when the dialog is created.
        val dialog = object : BottomSheetDialog(activity!!, theme) {
            override fun onBackPressed() {
                // Subclasses implementing BackPressOverride take over back handling completely;
                // the default dismissal is skipped, so handleBackPress must dismiss the sheet
                // itself if that is wanted.
                if (this@BaseBottomSheetProviderFragment is BackPressOverride) {
                    this@BaseBottomSheetProviderFragment.handleBackPress()
                } else {
                    super.onBackPressed()
                }
            }
        }
        // The custom navigation bar background is only installed on API 24 and above.
        if (android.os.Build.VERSION.SDK_INT > 23) {
            setNavigationBarColor(dialog)
        }

        return dialog
    }

    override fun onDestroyView() {
        // Unregisters the keyboard layout listener before the view hierarchy goes away.
        setKeyboardListener(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        // Ends the screen session first, then logs and announces, and only then calls super.
        onScreenEnd()
        Analytics.trackPageEvent(pageName, PageType.FRAGMENT, PageEvent.DETACHED)
        AccessibilityUtils.announce(
            context = ResourceUtils.getContext(),
            text = resources.getString(AtomStrings.detached)
        )
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume map to the monitor's inactive and active states, and each is followed
        // by its analytics event.
        onScreenInactive()
        Analytics.trackPageEvent(pageName, PageType.FRAGMENT, PageEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the dialog window exists by this point; the config comes from the
        // overridable getNavigationBarConfig.
        configureNavigationBar(getNavigationBarConfig())
    }

    override fun setKeyboardListener(listener: KeyboardListener?) {
        // A null listener removes the layout listener from the activity, and a non-null one
        // registers it. Both cases do nothing unless the activity is a BaseCommonsActivity.
        if (listener == null) {
            activity.let { (it as? BaseCommonsActivity)?.removeLayoutListener(onGlobalLayoutListener) }
            return
        }
        activity.let {
            (it as? BaseCommonsActivity)?.addKeyboardListener(listener, onGlobalLayoutListener)
        }
    }

    override fun <T> get(clazz: Class<T>, tag: Any?): T? {
        // Tagged lookups also go to the parent, with the tag forwarded unchanged.
        return getFromParent(clazz, tag)
    }

    protected fun <T> getFromParent(clazz: Class<T>, tag: Any?): T? {
        val parentProvider = (parentFragment ?: context) as? DependencyProvider
        return parentProvider?.get(clazz, tag)
    }
}
