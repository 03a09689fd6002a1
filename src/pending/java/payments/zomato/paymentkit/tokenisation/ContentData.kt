package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import r6.a_2
import r6.c_2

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
