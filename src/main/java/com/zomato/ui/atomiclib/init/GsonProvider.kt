package com.zomato.ui.atomiclib.init

import com.google.gson.Gson
import com.zomato.commons.network.BaseGsonParser
import java.lang.reflect.Type

/**
 * What the library's JSON deserializers parse with, per network tag: the tag's Gson (the one its
 * kit registered with BaseGsonParser, holding the kit's deserializers) and the payload types of
 * the actions that the tag's responses carry, by action type name.
 */
object GsonProvider {

    private val types = HashMap<String, MutableMap<String, Type>>()

    @JvmStatic
    fun getGson(tag: String?): Gson? = BaseGsonParser.getGson(tag)

    @JvmStatic
    fun gsonFor(tag: String?): Gson? = getGson(tag)

    @JvmStatic
    fun registerType(tag: String, typeName: String, type: Type) {
        synchronized(types) { types.getOrPut(tag) { HashMap() }[typeName] = type }
    }

    /**
     * The payload type of an action of the given type under the tag; a deserializer type, when
     * the action names one, is looked up in its place. Null when none is registered.
     */
    @JvmStatic
    fun getType(tag: String?, typeName: String?, deserializerType: String?): Type? {
        val key = deserializerType ?: typeName ?: return null
        return synchronized(types) { types[tag ?: return null]?.get(key) }
    }
}
