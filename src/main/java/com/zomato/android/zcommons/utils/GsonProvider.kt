package com.zomato.android.zcommons.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson instance that the commons kit parses its network data and stored records with.
 * Callers reach it as GsonProvider.gson, getGson(), get(), getInstance() or instance.gson().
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

    @JvmStatic
    fun get(): Gson = gson

    @JvmStatic
    fun getInstance(): Gson = gson

    fun gson(): Gson = gson

    fun create(): Gson = gson

    val instance: GsonProvider
        @JvmName("instanceValue") get() = this
}
