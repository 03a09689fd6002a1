package com.zomato.chatsdk.chatuikit.init

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** The chat UI kit's colours: its accent is the app's brand colour. */
object ResourceResolver {

    fun getAccentColor(): ColorData = ColorData(ColorToken.COLOR_TEXT_BRAND)

    fun defaultColorData(): ColorData = getAccentColor()

    fun defaultColor(context: Context?): Int = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_TEXT_BRAND)

    /** The colour that [colorData] names, or null when it names none that resolves. */
    fun resolveColor(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

    /** A dimension of the app's resources in pixels. */
    fun getDimension(dimenRes: Int): Float = AtomicLibInit.getDimension(dimenRes)

    /** A dimension of the app's resources in whole pixels. */
    fun getDimen(dimenRes: Int): Int = AtomicLibInit.getDimensionPixelSize(dimenRes)

    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The chat kit's views report their events through the chat's tracker. */
    fun trackEvent(eventName: String, vars: Map<String, String>? = null) = AnalyticsTracker2.trackEvent(eventName, vars)

    fun resolveColorData(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)
}
