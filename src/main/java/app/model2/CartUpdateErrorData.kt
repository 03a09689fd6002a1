/*
 * Holds an optional alternate product suggestion that Gson reads from the
 * "AlternateCartProductSuggestion" JSON key, Parcelable so it fits in bundles.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartUpdateErrorData(
		@SerializedName("AlternateCartProductSuggestion")
		val alternateProductSuggestion: AlternateProductSuggestion? = null
) : Parcelable
