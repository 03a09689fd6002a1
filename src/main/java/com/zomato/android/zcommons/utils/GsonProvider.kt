package com.zomato.android.zcommons.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson instance that the commons kit parses its network data and stored records with.
 */
object GsonProvider {

    @JvmField
    val gson: Gson = GsonBuilder().create()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun getGsonBuilder(): Gson = gson

    @JvmStatic
    fun getDefaultGson(): Gson = gson
}
