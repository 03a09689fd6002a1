package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import com.zomato.ui.atomiclib.Appearance

/**
 * The appearance the UI library draws in, set by the app (AppearanceUtils) when it changes.
 */
object AppearanceProvider {
    @Volatile
    private var appearance: Appearance = Appearance.LIGHT

    /** Whether screens draw under a transparent navigation bar; off unless the app sets it. */
    @JvmStatic
    var transparentNavigationBar: Boolean = false

    /**
     * Whether screens keep the default status bar instead of tinting it to their toolbar's colour;
     * off unless the app sets it.
     */
    @JvmStatic
    var defaultStatusBar: Boolean = false

    @JvmStatic
    fun shouldUseDefaultStatusBar(): Boolean = defaultStatusBar

    /** Whether the device's system UI is Samsung's One UI, which the host sets; its screens style their navigation bar for it. */
    var isOneUiSupported: Boolean = false

    @JvmStatic
    fun setAppearance(appearance: Appearance) {
        this.appearance = appearance
    }

    @JvmStatic
    fun isDarkMode(): Boolean = appearance == Appearance.DARK

    @JvmStatic
    fun isTransparentNavigationBar(): Boolean = transparentNavigationBar

    /** A picture of the screen before a theme switch, shown while the new theme is revealed. */
    @Volatile
    private var snapshotBitmap: Bitmap? = null

    @JvmStatic
    fun getSnapshotBitmap(): Bitmap? = snapshotBitmap

    @JvmStatic
    fun setSnapshotBitmap(bitmap: Bitmap?) {
        snapshotBitmap = bitmap
    }
}
