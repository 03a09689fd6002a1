package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A UPI page's header: the toolbar's title and its action button.
 */
data class OnboardingData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null
) : Serializable {
    fun getButtonData(): ButtonData? = button
}
