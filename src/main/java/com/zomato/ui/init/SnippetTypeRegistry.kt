package com.zomato.ui.init

import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.GsonProvider
import java.lang.reflect.Type

/**
 * The payload types of the snippets, headers, footers and background layouts that a network
 * tag's responses carry, by their type name, and the types of their ui_config. A kit registers
 * the types it shows; the library's JSON deserializers look them up and leave the data null for
 * a type that is not registered.
 */
object SnippetTypeRegistry {

    private val dataTypes = HashMap<String, MutableMap<String, Type>>()
    private val footerTypes = HashMap<String, MutableMap<String, Type>>()
    private val uiConfigTypes = HashMap<String, MutableMap<String, Type>>()

    @JvmStatic
    fun register(tag: String, typeName: String, type: Type) = put(dataTypes, tag, typeName, type)

    @JvmStatic
    fun registerFooter(tag: String, typeName: String, type: Type) = put(footerTypes, tag, typeName, type)

    @JvmStatic
    fun registerUiConfig(tag: String, typeName: String, type: Type) = put(uiConfigTypes, tag, typeName, type)

    @JvmStatic
    fun getSnippetDataType(tag: String?, typeName: String?): Type? = get(dataTypes, tag, typeName)

    @JvmStatic
    fun getDataType(tag: String?, typeName: String?): Type? = get(dataTypes, tag, typeName)

    @JvmStatic
    fun typeFor(tag: String?, typeName: String?): Type? = get(dataTypes, tag, typeName)

    @JvmStatic
    fun getFooterDataType(tag: String?, typeName: String?): Type? = get(footerTypes, tag, typeName)

    /** The ui_config parsed as the type registered for the snippet type, or null when none is. */
    @JvmStatic
    fun deserializeUiConfig(tag: String?, element: JsonElement?, typeName: String?): Any? {
        val type = get(uiConfigTypes, tag, typeName) ?: return null
        return GsonProvider.getGson(tag)?.fromJson<Any>(element, type)
    }

    private fun put(table: HashMap<String, MutableMap<String, Type>>, tag: String, typeName: String, type: Type) {
        synchronized(table) { table.getOrPut(tag) { HashMap() }[typeName] = type }
    }

    private fun get(table: HashMap<String, MutableMap<String, Type>>, tag: String?, typeName: String?): Type? {
        if (tag == null || typeName == null) return null
        return synchronized(table) { table[tag]?.get(typeName) }
    }
}
