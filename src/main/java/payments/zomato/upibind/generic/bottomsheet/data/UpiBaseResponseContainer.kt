/*
 * Generic Gson wrapper whose nullable response field holds the payload read from a JSON "response"
 * key.
 */
package payments.zomato.upibind.generic.bottomsheet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpiBaseResponseContainer<T> {
    @Expose
    @SerializedName("response")
    val response: T? = null
}
