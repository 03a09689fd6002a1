/*
 * Adds an optional sim_slot_id number to the shared onboarding fields; it stays null when the key
 * is absent.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceBindingResponseData : BaseOnboardingResponseData() {

    @SerializedName("sim_slot_id")
    @Expose
    var simSlotId: Int? = null
        private set

}
