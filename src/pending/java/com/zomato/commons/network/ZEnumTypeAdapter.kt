/*
 * Converts WireEnum enums to and from JSON strings through an EnumJsonFormatter, and reports
 * unknown values as an IOException.
 */
package com.zomato.commons.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.squareup.wire.WireEnum
import java.io.IOException

/**
 * A [TypeAdapter] which reads and writes Enums from strings according to their serialize names
 */
internal class ZEnumTypeAdapter<E> constructor(private val enumJsonFormatter: EnumJsonFormatter<E>) :
        TypeAdapter<E>() where E : Enum<E>, E : WireEnum {

    @Throws(IOException::class)
    override fun read(input: JsonReader): E {
        // The path is captured before nextString advances the reader, so the error names where the
        // bad value sat. A null from fromString becomes that IOException.
        val pathName = input.path
        val value = input.nextString()
        return enumJsonFormatter.fromString(value)
                ?: throw IOException("Unexpected " + value + " at path " + pathName)
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: E) {
        out.value(enumJsonFormatter.toName(value))
    }
}
