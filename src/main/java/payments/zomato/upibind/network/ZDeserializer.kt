/*
 * Parses JSON text into an instance of a given class through one shared Gson instance, logging
 * parse failures rather than throwing them.
 */
package payments.zomato.upibind.network

import com.google.gson.JsonParseException
import payments.zomato.upibind.utils.UpiLogger

class ZDeserializer {
    companion object {
        private val gson = ApiClient.Gson2.build()

        // Returns null when json is null or cannot be parsed
        fun <T> fromJson(json: String?, clazz: Class<T>): T? {
            var type: T? = null
            if (json == null) return null
            try {
                type = gson.fromJson(json, clazz)
            } catch (e: JsonParseException) {
                // Only JsonParseException and its subclasses reach this block. In that case the
                // error is logged and type stays null, which is what the method returns.
                UpiLogger.log(e)
            }
            return type
        }
    }

}
