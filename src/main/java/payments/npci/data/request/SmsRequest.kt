package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A binding SMS request: the SIM's carrier and the server's payload that named it. */
class SmsRequest : Serializable {
    @SerializedName("sim_carrier")
    @Expose
    private var simCarrier: String? = null

    @SerializedName("payload")
    @Expose
    private var payload: String? = null

    fun setSimCarrier(simCarrier: String?) {
        this.simCarrier = simCarrier
    }

    fun setPayload(payload: String?) {
        this.payload = payload
    }
}
