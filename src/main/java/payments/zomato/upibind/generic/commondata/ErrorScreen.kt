/*
 * Holds an error screen's data as read by Gson: an image, a bottom button, a scroll-to-bottom flag
 * and button data. Every field defaults to null, so missing keys stay null. It extends
 * BaseOnboardingScreenResponse, so it fits wherever that type is expected.
 */
package payments.zomato.upibind.generic.commondata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextButtonsData

data class ErrorScreen(
    @SerializedName("image") @Expose var image: ZImageData? = null,
    @SerializedName("bottom_button_data") @Expose var bottomButtonData: V2ImageTextSnippetType79Data? = null,
    @SerializedName("should_scroll_to_bottom") @Expose var shouldScrollToBottom: Boolean? = null,
    @SerializedName("button_data") @Expose var buttonData: ImageTextButtonsData? = null
) : BaseOnboardingScreenResponse()
