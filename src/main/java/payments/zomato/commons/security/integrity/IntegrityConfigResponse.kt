/*
 * Gson-mapped, serializable response carrying the nonce from the Play Integrity nonce endpoint.
 */
package payments.zomato.commons.security.integrity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IntegrityConfigResponse(
    @SerializedName("nonce")
    @Expose
    val nonce: String? = null) : Serializable
