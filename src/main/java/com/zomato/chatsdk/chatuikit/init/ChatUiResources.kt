package com.zomato.chatsdk.chatuikit.init

import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The chat UI kit's resources, read from the app's context. */
object ChatUiResources {

    fun getColorFromRes(colorRes: Int): Int = ContextCompat.getColor(AtomicLibInit.getContext(), colorRes)

    /** The colour of the kit's icons: the app's brand colour. */
    fun getDefaultIconColor(): Int = ResourceResolver.defaultColor(AtomicLibInit.getContext())

    fun getDimension(dimenRes: Int): Float = AtomicLibInit.getContext().resources.getDimension(dimenRes)

    fun getDimensionPixelSize(dimenRes: Int): Int = AtomicLibInit.getDimensionPixelSize(dimenRes)

    /** The colour that [colorData] names, or null when it names none that resolves. */
    fun resolveColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(AtomicLibInit.getContext(), colorData)

    fun getThemeColors(): ThemeColors = ThemeColors

    /** The theme's colours that the kit's views take for their states. */
    object ThemeColors {
        /** The colour of a control that cannot be used now. */
        fun getDisabledColor(): Int = ViewUtils2.getColorFromToken(AtomicLibInit.getContext(), ColorToken.COLOR_BUTTON_SECONDARY_BORDER_DISABLED)
    }
}
