package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * This wraps a single response field, which stays null when not supplied.
 */
@Parcelize
data class ZaltaVanOptionsPOJO(
    @c_2("response")
    val response: PaymentOptionsResponse? = null
): Parcelable
