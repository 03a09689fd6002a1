/*
 * Supplies Gson TypeAdapters for Wire-style JSON: formatter-backed scalars, lists, maps keyed by
 * formatted strings, and an Any adapter that writes nulls. Each factory wraps its adapter in
 * nullSafe, so a JSON null is read and written as null outside the inner adapter. Each result is
 * cast to TypeAdapter<Any?> so all factories share one type. The list and map adapters delegate
 * each element or value to the adapter passed in, which lets the factories nest.
 */
package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.squareup.wire.internal.JsonFormatter
import java.io.IOException
import java.lang.reflect.Type

object ZGsonJsonIntegration : ZJsonIntegration<Gson, TypeAdapter<Any?>>() {

    internal override fun createFromFormatter(jsonStringAdapter: JsonFormatter<*>): TypeAdapter<Any?> =
            FormatterJsonAdapter<Any>(jsonStringAdapter as JsonFormatter<Any>).nullSafe() as TypeAdapter<Any?>

    internal override fun createFromGson(framework: Gson, type: Type): TypeAdapter<Any?> =
            framework.getAdapter(TypeToken.get(type)).nullSafe() as TypeAdapter<Any?>

    internal override fun createList(elementAdapter: TypeAdapter<Any?>): TypeAdapter<Any?> =
            ListJsonAdapter<Any?>(elementAdapter).nullSafe() as TypeAdapter<Any?>

    internal override fun createMap(framework: Gson, keyFormatter: JsonFormatter<*>, valueAdapter: TypeAdapter<Any?>): TypeAdapter<Any?> =
            MapJsonAdapter<Any, Any?>(keyFormatter as JsonFormatter<Any>, valueAdapter).nullSafe() as TypeAdapter<Any?>

    /**
     * The Any adapter is wrapped twice: serializeNulls makes null fields inside a value get
     * written, and nullSafe handles a top-level null.
     */
    internal override fun createAny(framework: Gson): TypeAdapter<Any?> =
            framework.getAdapter(Any::class.java).serializeNulls().nullSafe() as TypeAdapter<Any?>

    /**
     * Wraps an adapter so that writes run with the writer's serializeNulls turned on. The old
     * setting is restored in finally, even if the inner write throws. Reads pass through
     * unchanged.
     */
    fun <T> TypeAdapter<T>.serializeNulls(): TypeAdapter<T> {
        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T) {
                val originalSerializeNulls = writer.serializeNulls
                writer.serializeNulls = true
                try {
                    this@serializeNulls.write(writer, value)
                } finally {
                    writer.serializeNulls = originalSerializeNulls
                }

            }

            override fun read(reader: JsonReader): T {
                return this@serializeNulls.read(reader)
            }
        }
    }

    /** Uses a formatter to convert JSON elements to Wire values and vice versa.  */
    private class FormatterJsonAdapter<T : Any> constructor(private val formatter: JsonFormatter<T>) :
            TypeAdapter<T>() {

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, value: T) {
            // A Number result is written as a JSON number, and anything else as a string.
            val jsonObject = formatter.toStringOrNumber(value)
            if (jsonObject is Number)
                writer.value(jsonObject as Number)
            else
                writer.value(jsonObject as String)
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): T? {
            // Gson's nextString also accepts a number token and returns its text, so numeric
            // values reach fromString as strings. Any RuntimeException from decoding becomes a
            // JsonSyntaxException naming the value and path.
            val json = reader.nextString()
            try {
                return formatter.fromString(json)
            } catch (runtimeException: RuntimeException) {
                throw JsonSyntaxException("decode failed: $json at path ${reader.path}")
            }

        }
    }

    /** Reads and writes lists as JSON arrays using the element adapter.  */
    private class ListJsonAdapter<T> constructor(private val single: TypeAdapter<T>) :
            TypeAdapter<List<T>>() {

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, list: List<T>?) {
            writer.beginArray()
            // The !! relies on the nullSafe wrapper, which writes null itself and never passes a
            // null list here.
            for (element in list!!) {
                single.write(writer, element)
            }
            writer.endArray()
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): List<T> {
            val result = mutableListOf<T>()
            reader.beginArray()
            while (reader.hasNext()) {
                val element = single.read(reader)
                result.add(element)
            }
            reader.endArray()
            return result
        }
    }

    /** Reads and writes maps as JSON objects, formatting keys with the key formatter.  */
    private class MapJsonAdapter<K : Any, V> constructor(private val keyFormatter: JsonFormatter<K>, private val valueAdapter: TypeAdapter<V>) :
            TypeAdapter<Map<K, V>>() {

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, map: Map<K, V>?) {
            writer.beginObject()
            for ((key, value) in map!!) {
                // Keys are written as the text of the formatter's string or number, so a numeric
                // key 5 becomes the name "5".
                writer.name(keyFormatter.toStringOrNumber(key).toString())
                valueAdapter.write(writer, value)
            }
            writer.endObject()
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): Map<K, V> {
            // mutableMapOf gives a LinkedHashMap, which keeps the JSON key order. A repeated key
            // keeps its last value.
            val result = mutableMapOf<K, V>()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = keyFormatter.fromString(reader.nextName()) as K
                val value = valueAdapter.read(reader)
                result[key] = value
            }
            reader.endObject()
            return result
        }
    }
}
