/*
 * Describes the VPA text input: a placeholder, a right label, an info label, the labels for the
 * available, not available and checking states, a loader image and a list of regex rules with
 * their error texts.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class VPASuggestionInputData (
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,

    @SerializedName("available_label")
    @Expose
    val availableLabel: TextData? = null,
    
    @SerializedName("right_label")
    @Expose
    val rightLabel: TextData? = null,

    @SerializedName("not_available_label")
    @Expose
    val notAvailableLabel: TextData? = null,

    @SerializedName("loader_label")
    @Expose
    val loaderLabel: TextData? = null,

    @SerializedName("checking_availability_loader")
    @Expose
    val checkingAvailabilityLoader: ZImageData? = null,

    @SerializedName("validation_regex_list")
    @Expose
    val validationRegexList: List<ValidationRegex>? = null,

    @SerializedName("info_label")
    @Expose
    val infoLabel: TextData? = null
): Serializable
