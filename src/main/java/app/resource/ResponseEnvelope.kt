/*
 * Gson target for JSON whose payload sits under a "response" key.
 */
package app.resource

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseEnvelope<T> {
    @Expose
    @SerializedName("response")
    val response: T? = null
}
