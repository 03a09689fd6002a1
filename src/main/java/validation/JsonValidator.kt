package validation

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Tells whether a string is a JSON object or array, before it is handed to a client that parses
 * it.
 */
object JsonValidator {

    @JvmStatic
    fun isValidJson(json: String?): Boolean {
        if (json == null) return false
        try {
            JSONObject(json)
        } catch (e: JSONException) {
            try {
                JSONArray(json)
            } catch (e2: JSONException) {
                return false
            }
        }
        return true
    }
}
