package com.zomato.android.zcommons.tabbed.home.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity

/** The commons kit's screens that show a ZToolBar at their top. */
open class ZToolBarActivity : BaseAppCompactActivity() {

    companion object {
        /** Pads the toolbar by the status bar's height, for a screen drawn under the status bar. */
        @JvmStatic
        fun applyToolbarInsets(toolbar: View) {
            val top = toolbar.paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
                val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top + statusBar, view.paddingRight, view.paddingBottom)
                insets
            }
        }
    }
}
