package com.zomato.commons.helpers

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Java serialization of an object to bytes and back, as deep copies are made; a value that cannot
 * be written or read gives null.
 */
object SerializationHelper {

    @JvmStatic
    fun serialize(value: Any?): ByteArray? {
        if (value == null) return null
        return try {
            ByteArrayOutputStream().use { bytes ->
                ObjectOutputStream(bytes).use { it.writeObject(value) }
                bytes.toByteArray()
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun deserialize(bytes: ByteArray?): Any? {
        if (bytes == null) return null
        return try {
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }
}
