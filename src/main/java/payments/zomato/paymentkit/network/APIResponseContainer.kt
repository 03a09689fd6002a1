package payments.zomato.paymentkit.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "response" envelope of a kit call; responseContainer is null when the key is absent.
 */
class APIResponseContainer<T> {
    @Expose
    @SerializedName("response")
    val responseContainer: T? = null
}
