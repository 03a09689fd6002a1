package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable String, so either one may be absent without breaking serialization.
 */
data class ContentData(
    @a_2
    @c_2("left_image")
    val leftImage: String?,
    @a_2
    @c_2("message")
    val message: String?
) : Serializable
