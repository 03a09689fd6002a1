/*
 * Holds a server-sent title and two SIM-choice buttons, each nullable and filled by Gson from the
 * title, sim1_button and sim2_button keys.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DualSimButtonsData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("sim1_button")
    @Expose
    val sim1Button: ButtonData? = null,

    @SerializedName("sim2_button")
    @Expose
    val sim2Button: ButtonData? = null

) : Serializable
