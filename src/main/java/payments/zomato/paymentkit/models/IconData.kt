package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * This must be Serializable because TokenisationInfoData, which is Serializable, holds an IconData
 * field.
 */
data class IconData(

    @c_2("code")
    @a_2
    val code: String?,

    @c_2("color_hex")
    @a_2
    val color: String?

) : Serializable
