/*
 * Wraps one nullable text string parsed from the "text" key.
 */
package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TitleData(

    @SerializedName("text")
    @Expose
    val text: String?

) : Serializable
