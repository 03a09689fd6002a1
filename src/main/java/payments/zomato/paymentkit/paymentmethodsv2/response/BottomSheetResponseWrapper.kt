/*
 * Wraps the bottom-sheet payload, which the JSON nests under a "response" key.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomSheetResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: BottomSheetData?
) : Serializable
