/*
 * Gson-deserialized holder for a payload, URI and package name, whose getters turn null into empty
 * strings.
 */
package payments.zomato.utility.datakitutils.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PackageIntentData : Serializable {

    /**
     * Fields start empty, but an explicit JSON null can leave them null, so the getters below
     * apply orEmpty.
     */
    @Expose
    @SerializedName(value = "payload")
    private val payload: String? = ""

    @Expose
    @SerializedName(value = "uri")
    private val uri: String? = ""

    @Expose
    @SerializedName(value = "package_name")
    private val packageName: String? = ""

    /**
     * Recomputed on every read from isUpiSdk: true gives 7990, false gives 7997.
     */
    val resultCode: Int
        get() = if (isUpiSdk) 7990 else 7997

    @Expose
    @SerializedName(value = "is_upi_sdk")
    var isUpiSdk: Boolean = false
        private set

    fun getUri(): String = uri.orEmpty()

    fun getPayload(): String = payload.orEmpty()

    fun packageName(): String = packageName.orEmpty()

    /**
     * What a redirection to the app is tracked with: the app's package name.
     */
    fun getTrackingData(): String = packageName()

    companion object
}
