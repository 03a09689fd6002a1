/*
 * Gson maps the lowercase "sections" JSON key into this Parcelable wrapper, with no default.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalkthroughResponse(
        @SerializedName("sections")
        val sections: Sections?
): Parcelable
