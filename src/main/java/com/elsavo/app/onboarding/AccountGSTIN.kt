/*
 * Parcelable holder for a number, file path, file name and preview URL, each defaulting to null.
 */
package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountGSTIN(var number: String? = null,
						var filePath: String? = null,
						var fileName: String? = null,
						var previewUrl: String? = null) : Parcelable
