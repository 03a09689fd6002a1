/*
 * Builds a ZToolBar in code and installs it as the support action bar's custom view. Each setup
 * method chooses a toolbar type, configures the toolbar and hands it to attachToolbar.
 * attachToolbar colours it, stores it for getToolbar and swaps it in for the action bar's title.
 * Without a support action bar, the toolbar is still stored and coloured but never shown.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.molecules.toolbar.ToolbarActionListener
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * The commons kit's screens that show a ZToolBar at their top. A page sets it up as its action
 * bar's view: a title with an optional text action, or a right icon beside toggle actions, on the
 * page's colour.
 */
open class ZToolBarActivity : BaseAppCompactActivity() {

    /**
     * Null until a setup method runs; each later setup replaces it.
     */
    private var zToolBar: ZToolBar? = null

    open fun getToolbar(): ZToolBar? = zToolBar

    fun setupToolbar(
        title: String,
        buttonText: String,
        buttonListener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        backListener: View.OnClickListener?,
        bgColor: ColorData?
    ) {
        // An empty buttonText picks the type without an action, e.g. "" gives
        // SINGLE_TITLE_NO_ACTION and "Done" gives SINGLE_TITLE_TEXT_ACTION.
        val type = if (buttonText.isEmpty()) ZToolBar.ToolBarType.SINGLE_TITLE_NO_ACTION else ZToolBar.ToolBarType.SINGLE_TITLE_TEXT_ACTION
        attachToolbar(ZToolBar(this, type).apply {
            setTitleString(title)
            setActionString(buttonText)
            setActionStringClickListener(buttonListener)
            setTitleLeftIndent(titleLeftIndent)
            setLeftIconType(leftIconType)
            setOnLeftIconClickListener(backListener ?: createBackClickListener())
        }, bgColor)
    }

    fun setupToolbarWithToggleActions(data: RightToggleActionsToolbarData, listener: ToolbarActionListener, bgColor: ColorData?) {
        attachToolbar(ZToolBar(this, ZToolBar.ToolBarType.RIGHT_TOGGLE_ACTIONS).apply {
            // Without left icon data, no first action icon or tap is set; with it, the listener
            // receives the icon data and the tapped view.
            data.leftIconData?.let { icon ->
                setFirstActionIconFontSource(icon.code)
                setOnFirstActionClickListener { view -> listener.onIconClicked(icon, view) }
            }
            setOnLeftIconClickListener(createBackClickListener())
        }, bgColor)
    }

    private fun attachToolbar(toolBar: ZToolBar, bgColor: ColorData?) {
        // A colour is applied only when the data resolves to one; otherwise the toolbar keeps its
        // own.
        ViewUtils2.getColorFromData(this, bgColor)?.let { toolBar.setCustomToolbarColor(it) }
        zToolBar = toolBar
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            customView = toolBar
            setDisplayShowCustomEnabled(true)
        }
    }

    companion object {
        /** Pads the toolbar by the status bar's height, for a screen drawn under the status bar. */
        @JvmStatic
        fun applyToolbarInsets(toolbar: View) {
            // The padding at attach time is captured once, so each insets pass adds the status bar
            // height to it. For example, 8 px plus a 24 px bar gives 32 px, and a repeat pass
            // gives 32 again, not 56.
            val top = toolbar.paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
                val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top + statusBar, view.paddingRight, view.paddingBottom)
                insets
            }
        }
    }
}
