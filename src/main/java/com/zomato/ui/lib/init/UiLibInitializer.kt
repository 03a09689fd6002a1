package com.zomato.ui.lib.init

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** What the UI library asks of the app that hosts it. */
object UiLibInitializer {

    /** Opens one of the app's deeplinks. */
    fun interface DeeplinkProvider {
        fun openDeeplink(context: Context, deeplink: String)
    }

    /** A deeplink goes to the screen that claims its address; none claiming it, nothing opens. */
    private val deeplinkProvider = DeeplinkProvider { context, deeplink ->
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
        } catch (e: ActivityNotFoundException) {
            AtomicLibInit.logException(e)
        }
    }

    @JvmStatic
    fun getDeeplinkProvider(): DeeplinkProvider? = deeplinkProvider
}
