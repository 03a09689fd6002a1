/*
 * Serializable base for UPI request bodies that carries flow type, flow id, device id and mobile
 * number under snake_case JSON keys.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseUpiRequest() : Serializable {
    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null

    @SerializedName("flow_id")
    @Expose
    var flowId: String? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: String? = null

    /**
     * Only this class or deserialization can set this, because the setter is private.
     */
    @SerializedName("mobile_number")
    @Expose
    var mobileNumber: String? = null
        private set
}
