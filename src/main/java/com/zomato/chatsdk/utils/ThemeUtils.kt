package com.zomato.chatsdk.utils

import com.zomato.chatsdk.R
import com.zomato.chatsdk.init.ChatSDKConfigProvider

/** The chat screens' theme helpers. */
object ThemeUtils {

    /** The style of the given name among the app's styles; null when there is none. */
    fun getStyleResId(styleName: String): Int? =
        runCatching { R.style::class.java.getField(styleName.replace('.', '_')).getInt(null) }.getOrNull()

    fun useAlternateStatusBar(): Boolean = ChatSDKConfigProvider.getConfig().alternateStatusBar
}
