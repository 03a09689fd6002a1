package com.zomato.chatsdk.utils.helpers

import android.content.Context
import android.net.ConnectivityManager
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** The chat screens' app-wide lookups: a string of the app, and whether the device is online. */
object ChatUtils {

    fun getString(resId: Int): String = AtomicLibInit.getProvider()?.context?.getString(resId).orEmpty()

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val context = AtomicLibInit.getProvider()?.context ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
