package com.elsavo.network

import app.networking.BaseUrlHolder
import com.google.gson.Gson

class HPNetworkUtil {

    companion object {
        /** The Gson that reads and writes API bodies. */
        val gson: Gson = Gson()

        val parser: Gson
            get() = gson

        /** The app's base URL, from the "network_info" setting (BaseUrlHolder). */
        fun getBaseUrl(): String = BaseUrlHolder.baseUrl!!
    }
}
