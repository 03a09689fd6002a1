package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable document record whose number, filePath (the picked file) and previewUrl (the uploaded copy) may each be null.
 */
@Parcelize
data class AccountPAN(var number: String? = null,
					  var filePath: String? = null,
					  var fileName: String? = null,
					  var previewUrl: String? = null) : Parcelable
