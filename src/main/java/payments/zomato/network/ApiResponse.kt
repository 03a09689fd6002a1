/*
 * Generic Gson wrapper that exposes the JSON "response" field as a nullable body.
 */
package payments.zomato.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName("response")
    @Expose
    val body: T? = null
}
