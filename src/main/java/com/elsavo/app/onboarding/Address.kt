/*
 * Parcelable address holding a line, zip code and whole City and State objects, every field
 * nullable.
 */
package com.elsavo.app.onboarding

import android.os.Parcelable
import app.model2.City
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(var addressLine: String? = null,
				   var zipCode: String? = null,
				   var city: City? = null,
				   var state: State? = null) : Parcelable
