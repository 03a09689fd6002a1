/*
 * Represents one stack frame as file path, function name and line number, which can be serialized
 * through Gson annotations or by hand into a JSONObject with the same keys.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONObject

/**
 * Java callers get overloads that drop trailing arguments, which then default to empty text and
 * zero.
 */
class StackTrace @JvmOverloads constructor(
        @Expose @SerializedName("file_path") private val filePath: String = "",
        @Expose @SerializedName("function_name") private val functionName: String = "",
        @Expose @SerializedName("line_number") private val lineNumber: Int = 0
) : Serializable {

    fun toJson(): JSONObject {
        val stackTraceJsonObject = JSONObject()
        stackTraceJsonObject.put("file_path", filePath)
        stackTraceJsonObject.put("function_name", functionName)
        stackTraceJsonObject.put("line_number", lineNumber)
        return stackTraceJsonObject
    }

}
