package app.text

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Add value to HPMap from String Any pair.
 */
fun HPMap.addValue(key: String, value: Any?) {
    // Overwrites any existing value for the key.
    map[key] = value
}

/**
 * Add values to HPMap from another HPMap.
 */
fun HPMap.addValues(hpMap: HPMap) {
    // On a shared key, the value from hpMap replaces the one here. hpMap itself is not changed.
    hpMap.map.forEach {
        this.addValue(it.key, it.value)
    }
}

/**
 * Add a set of values to create an HPMap.
 */
fun hpMapOf(vararg pairs: Pair<String, Any?>): HPMap {
    val thisMap = HPMap()
    // If a key appears more than once, the later pair wins.
    pairs.forEach {
        thisMap.addValue(it.first, it.second)
    }
    return thisMap
}

/**
 * Convert a set of values to a JsonObject.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): JsonObject {
    val bundle = JsonObject()
    pairs.forEach {
        bundle.addValueSafely(it.first, it.second)
    }
    return bundle
}

/*
Helper method to add value safely
*/
fun JsonObject.addValueSafely(key: String, value: Any?) {
    // A null value is skipped, so the key is absent from the object rather than set to JSON null.
    if (value == null)
        return

    try {
        // Other objects are stored as their Gson JSON string, not as nested JSON. For example,
        // listOf(1, 2) becomes the string "[1,2]".
        when (value) {
            is Number -> addProperty(key, value)
            is Boolean -> addProperty(key, value)
            is Char -> addProperty(key, value)
            is String -> addProperty(key, value)
            else -> addProperty(key, toJson(value))
        }
    } catch (e: Exception) {
        // Do Nothing
    }
}

fun toJson(from: Any?): String? {
    from ?: return null
    return Gson().toJson(from)
}

/** The same JSON, called on the object itself. */
@JvmName("toJsonOf")
fun Any?.toJson(): String? = toJson(this)

/** The same copy, called on the string itself. */
@JvmName("copyOf")
fun String?.copyString(): String? = copyString(this)

fun copyString(original: String?): String? {
    if (original == null) {
        return null
    } else {
        var returnString = ""
        returnString += original

        return returnString
    }
}

fun Int?.formatMinutesSeconds(): String? {
    return this?.let {

        // For example, 125 gives minute 2 and second 5, which format as "02:05".
        val minute = it / 60
        val second = it % 60

        // One-digit values get a leading zero.
        val minuteString = if (minute / 10 == 0) "0$minute" else minute.toString()
        val secondString = if (second / 10 == 0) "0$second" else second.toString()
        minuteString + ":" + secondString
    }
}
