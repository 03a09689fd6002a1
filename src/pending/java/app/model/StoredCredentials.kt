package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Only the first three values are stored; the remaining parameters are accepted but ignored.
class StoredCredentials(
    @Expose @SerializedName(value = "V_A001")
    val userId: String,
    @Expose @SerializedName(value = "V_A002")
    val credentials: Token,
    @Expose @SerializedName(value = "V_A003")
    val deviceId: String,
    lastLoginTime: String,
    clientId: String = System.currentTimeMillis().toString(),
    refreshToken: String = ""
) : Serializable
