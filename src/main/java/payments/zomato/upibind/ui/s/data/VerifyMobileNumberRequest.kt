/*
 * Bundles an optional device id, VPA and nested DualSim, which Gson maps to the keys device_id,
 * vpa and dual_sim.
 */
package payments.zomato.upibind.ui.s.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyMobileNumberRequest(
    @Expose
    @SerializedName("device_id") val deviceId: String? = null,
    @Expose
    @SerializedName("vpa") val vpa:String? = null,
    @Expose
    @SerializedName("dual_sim") val dualSim: DualSim? = null
) : Serializable
