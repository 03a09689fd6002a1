package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Two instances are equal when their text matches, including when both are null.
 */
data class TitleData(

    @c_2("text")
    @a_2
    val text: String?

) : Serializable
