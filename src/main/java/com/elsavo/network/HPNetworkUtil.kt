package com.elsavo.network

import com.google.gson.Gson

/** The Gson that reads and writes API bodies. */
object HPNetworkUtil {

    val gson: Gson = Gson()

    val parser: Gson
        get() = gson
}
