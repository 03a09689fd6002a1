/*
 * Wraps the payment options response that arrives under the JSON key response.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ZaltaVanOptionsPOJO(
    @SerializedName("response")
    val response: PaymentOptionsResponse? = null
): Parcelable
