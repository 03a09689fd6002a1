/*
 * Parcelable holder for a document's number, file path, file name and preview URL, all nullable.
 */
package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountFSSAI(var number: String? = null,
                        var filePath: String? = null,
						var fileName: String? = null,
						var previewUrl: String? = null) : Parcelable
