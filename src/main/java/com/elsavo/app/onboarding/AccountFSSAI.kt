package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in Bundles; every field defaults to null.
 */
@Parcelize
data class AccountFSSAI(var name: String? = null,
                        var imageName: String? = null,
						var imagePath: String? = null) : Parcelable
