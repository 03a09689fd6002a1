package payments.zomato.upibind.generic.commondata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An onboarding page's footer ("footer_data"): its submit and bottom buttons, a line with an image
 * above them and an info row, on its background colour.
 */
class OnboardingFooterData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("submit_button") @Expose val submitButton: ButtonData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("top_label") @Expose val topLabel: TextData? = null,
    @SerializedName("info_data") @Expose val infoData: FooterInfoData? = null,
) : Serializable

/** The footer's info row: a line and its image. */
class FooterInfoData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
) : Serializable
