package com.zomato.android.zcommons.utils

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * The one Gson instance that the commons kit parses its network data and stored records with.
 * Callers reach it as GsonProvider.gson, getGson(), get(), getInstance() or instance.gson().
 */
object GsonProvider {

    @JvmField
    val gson: Gson = GsonBuilder().registerTypeHierarchyAdapter(Bundle::class.java, BundleAdapter).create()

    /**
     * A Bundle as a JSON object of its entries, and back: the screens hand Bundles on as JSON
     * (credit onboarding's plans, read back by RedirectionController). Strings, booleans and
     * numbers keep their kind; other values are written as their JSON and read back as strings.
     */
    private object BundleAdapter : JsonSerializer<Bundle>, JsonDeserializer<Bundle> {
        override fun serialize(src: Bundle, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                src.keySet().forEach { key ->
                    when (val value = src.get(key)) {
                        null -> add(key, JsonNull.INSTANCE)
                        is String -> addProperty(key, value)
                        is Boolean -> addProperty(key, value)
                        is Number -> addProperty(key, value)
                        else -> add(key, context.serialize(value))
                    }
                }
            }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Bundle =
            Bundle().apply {
                json.asJsonObject.entrySet().forEach { (key, value) ->
                    when {
                        value.isJsonNull -> putString(key, null)
                        value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> putBoolean(key, value.asBoolean)
                        value.isJsonPrimitive && value.asJsonPrimitive.isNumber -> putDouble(key, value.asDouble)
                        value.isJsonPrimitive -> putString(key, value.asString)
                        else -> putString(key, value.toString())
                    }
                }
            }
    }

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
