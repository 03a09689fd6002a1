/*
 * Gson address body in which @SerializedName pins each JSON key, so renaming a property keeps the
 * key, and the city is sent only as an integer cityId.
 */
package com.elsavo.app.onboarding

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressAPIRequest(@SerializedName("addressLine")
							 var addressLine: String? = null,
							 @SerializedName("zipCode")
							 var zipCode: String? = null,
							 @SerializedName("cityId")
							 var cityId: Int? = null,
							 @SerializedName("state")
							 var state: StateAPIRequest? = null) : Parcelable
