/*
 * Hosts a WebViewFragment under one of two toolbar modes chosen from intent extras. onCreate reads
 * the extras first, because setupToolbar depends on the fields they fill, and then adds or
 * restores the fragment. In opaque mode a ZToolBar shows the title and an optional hex colour. In
 * translucent mode a custom header fades in as the page scrolls: the fragment reports scrolls
 * through Listener.onScrolled, and updateToolbarAlpha turns scrollY into an alpha using
 * scrollOffset, which setupActionBar computes. Back presses go first to the fragment, which steps
 * back through web history.
 */
package com.zomato.android.zcommons.webview.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat

import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.android.zcommons.utils.ScrollUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.BackPressHandler
import com.zomato.kits.zcommonscore.base.interfaces.BackPressPropagator
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.utils.ColorBlendUtils

open class WebViewActivity : ZToolBarActivity(), WebViewFragment.Listener, BackPressPropagator {
    /**
     * Scroll distance in pixels over which the translucent toolbar fades in. It stays 0 until
     * setupActionBar sets it, so opaque mode never changes it.
     */
    open var scrollOffset: Int = 0
    /**
     * Stays false when the intent has no extras at all, so such launches take the translucent
     * path. If extras exist but lack the key, it defaults to true.
     */
    open var isOpaqueToolbar: Boolean = false
    private var title: String? = null
    private var toolbarHexColor: String? = null
    private var isToolbarDark: Boolean? = false
    /**
     * Holds the fragment, either the new one or the one the FragmentManager restored.
     * onBackPressed asks it first.
     */
    private var backPressHandler: BackPressHandler? = null
    private var toolbar: Toolbar? = null
    private var headerView: View? = null
    private var footerView: View? = null
    private var titleView: TextView? = null
    private var placeholderView: View? = null
    private var backIconView: ZIconFontTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityWebView)
        readIntentExtras()
        setupToolbar()
        loadWebFragment(savedInstanceState)
    }

    /**
     * A fresh launch creates the fragment from the "url" extra. A missing key gives "", so only
     * null intent or extras return without adding one. After recreation the FragmentManager has
     * already restored the fragment, so it is only looked up, because replacing it would reload
     * the page.
     */
    open fun loadWebFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val url = intent?.extras?.getString("url", "") ?: return
            val webViewFragment = WebViewFragment.newInstance(url)
            backPressHandler = webViewFragment
            supportFragmentManager.beginTransaction()
                .replace(IdRes.fragmentContainer, webViewFragment)
                .commit()
        } else {
            backPressHandler = supportFragmentManager.findFragmentById(IdRes.fragmentContainer) as? BackPressHandler
        }
    }

    override fun getBackPressHandler(): BackPressHandler? = backPressHandler

    override fun finishActivity() {
        finish()
    }

    /**
     * The default back action runs only if there is no handler or if the handler reports that the
     * web view had no history to go back to.
     */
    override fun onBackPressed() {
        val handler = getBackPressHandler()
        if (handler != null && handler.handleBackPress()) {
            return
        }
        super.onBackPressed()
    }

    open fun readIntentExtras() {
        val bundle = intent?.extras
        bundle?.run {
            isOpaqueToolbar = getBoolean("opaque_toolbar", true)
            toolbarHexColor = getString("toolbar_hex_color")
            isToolbarDark = getBoolean("is_toolbar_dark", false)
            title = getString("title", "")
        }
    }

    /**
     * Sets up the chosen mode, then applies the status-bar tint separately. The dark tint is
     * applied to the ZToolBar even when translucent mode has hidden it.
     */
    private fun setupToolbar() {
        val zToolBar = findViewById<ZToolBar>(IdRes.zToolbar)
        if (isOpaqueToolbar) {
            zToolBar.setTitleString(title)
            zToolBar.setOnLeftIconClickListener { onBackPressed() }
            ZToolBarActivity.applyToolbarInsets(zToolBar)
            zToolBar.visibility = View.VISIBLE
            toolbarHexColor?.let {
                // A hex string that fails to parse falls back to the theme's primary background
                // colour, which also colours the status bar.
                val backgroundColor = ViewUtils2.parseColorOrDefault(
                    it,
                    ViewUtils2.resolveColor(
                        zToolBar.context,
                        ColorToken.COLOR_BACKGROUND_PRIMARY
                    )
                )
                ScrollUtils.setStatusBarColor(this, backgroundColor)
                zToolBar.background = ColorDrawable(backgroundColor)
            }
            findViewById<LinearLayout>(IdRes.toolbarContainer).visibility = View.GONE
        } else {
            ScrollUtils.setTranslucentStatusBar(window)
            ScrollUtils.setStatusBarColorRes(this, ColorRes.statusBarColor)
            zToolBar.visibility = View.GONE
            findViewById<LinearLayout>(IdRes.toolbarContainer).visibility = View.VISIBLE
            // bindViews must run before setupActionBar, because setupActionBar reads headerView,
            // footerView, titleView and backIconView. Those would still be null otherwise, and
            // their adjustments would silently be skipped.
            bindViews()
            setupActionBar()
        }
        if (isToolbarDark == true) {
            zToolBar.setToolbarTextColor(ResourceUtils.getColor(zToolBar.context, ColorRes.darkToolbarTint))
            zToolBar.setLeftIconColor(ResourceUtils.getColor(zToolBar.context, ColorRes.darkToolbarTint))
            ActivityUtils.applyDarkStatusBar(this)
        } else {
            ActivityUtils.applyLightStatusBar(this)
        }
    }

    /**
     * The whole setup sits in a try that logs NoClassDefFoundError, and setHomeButtonEnabled has
     * its own guard for any Throwable. A failure at that point skips the rest of the block,
     * including the scrollOffset assignment.
     */
    private fun setupActionBar() = try {
        toolbar = findViewById(IdRes.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(false)
            try {
                setHomeButtonEnabled(false)
            } catch (t: Throwable) {
                AtomicLibInit.logException(t)
            }
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayUseLogoEnabled(false)
            setDisplayShowCustomEnabled(false)
            // This local shadows the property, hence the qualified assignment below. For example,
            // a 56px toolbar with an 8px inset gives a fade distance of 48px.
            val scrollOffset = resources.getDimensionPixelOffset(DimenRes.scrollOffsetInset)
            this@WebViewActivity.scrollOffset = toolbarHeight - scrollOffset
            ScrollUtils.setStatusBarColorRes(this@WebViewActivity, ColorRes.statusBarColor)
            val statusBarHeight = ViewUtils.getStatusBarHeight()
            // The title starts hidden, while header and footer take the status bar's height so
            // content sits below it.
            titleView?.alpha = 0f
            headerView?.layoutParams?.height = statusBarHeight
            footerView?.layoutParams?.height = statusBarHeight
            footerView?.background = null
            setStatusBarLight(!AppearanceProvider.isDarkMode())
            backIconView?.setShadowOnIconfont(true)
        }
    } catch (e: NoClassDefFoundError) {
        AtomicLibInit.logException(e)
    }

    private fun bindViews() {
        headerView = findViewById(IdRes.headerView)
        footerView = findViewById(IdRes.footerView)
        titleView = findViewById(IdRes.titleText)
        placeholderView = findViewById(IdRes.placeholderView)
        backIconView = findViewById(IdRes.backIcon)
        backIconView?.setOnClickListener { onBackPressed() }
    }

    /**
     * Open so subclasses can change it. It feeds straight into scrollOffset.
     */
    open val toolbarHeight: Int
        get() = resources.getDimensionPixelOffset(DimenRes.toolbarHeight)

    override fun onScrolled(scrollX: Int, scrollY: Int) {
        if (!isOpaqueToolbar) updateToolbarAlpha(scrollY)
    }

    /**
     * Divides by half of scrollOffset using integer halving, so full opacity is reached halfway
     * through the range. With scrollOffset 48 the divisor is 24: scrollY 12 gives 0.5, scrollY 30
     * gives 1.25 clamped to 1, and scrollY 60 goes past the offset and gives 1 directly.
     */
    open fun updateToolbarAlpha(scrollY: Int) {
        if (scrollY <= scrollOffset) {
            ScrollUtils.refreshStatusBar(this)
            val alpha = scrollY.toFloat() / (scrollOffset / 2)
            applyScrollAlpha(if (alpha >= 1f) 1f else alpha)
        } else applyScrollAlpha(1f)
    }

    /**
     * The header gets the raw alpha. The toolbar is recoloured only for alpha in 0..1, so a
     * negative scroll leaves it as it was. All six colour components are the same white-or-black
     * channel value. The alpha argument is capped at 0.85 and mapped from 0..1 onto 0..MAX_ALPHA,
     * so the toolbar never becomes fully opaque.
     */
    open fun applyScrollAlpha(alpha: Float) {
        headerView?.alpha = alpha
        (toolbar?.takeIf { 0f <= alpha && alpha <= 1f })?.setBackgroundColor(
            ColorBlendUtils.blendColors(
                getToolbarColorComponent(), getToolbarColorComponent(), getToolbarColorComponent(),
                getToolbarColorComponent(), getToolbarColorComponent(), getToolbarColorComponent(),
                ColorBlendUtils.mapRange(alpha.coerceAtMost(0.85f), 0f, 1f, 0f, MAX_ALPHA).toInt(),
                alpha.coerceAtMost(0.85f)
            )
        )
        setStatusBarLight(!AppearanceProvider.isDarkMode())
    }

    /**
     * A light appearance gives dark status-bar icons. Nothing happens if the window or decor view
     * is missing.
     */
    open fun setStatusBarLight(isLightStatusBar: Boolean) {
        window?.decorView?.let { WindowInsetsControllerCompat(window, it).isAppearanceLightStatusBars = isLightStatusBar }
    }

    companion object {
        /**
         * Upper end of the alpha range passed to mapRange in applyScrollAlpha.
         */
        private val MAX_ALPHA = 255

        // Colour channel value of the toolbar background: black in dark mode, white otherwise.
        private fun getToolbarColorComponent(): Int = if (AppearanceProvider.isDarkMode()) 0 else 255
    }
}
