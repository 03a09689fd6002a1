/*
 * Pairs a regex pattern string with its error text, and either one is null when its key is missing
 * from the JSON.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValidationRegex(
    @SerializedName("regex")
    @Expose
    val regex: String? = null,

    @SerializedName("error")
    @Expose
    val error: String? = null
): Serializable
