package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same shape as AccountPAN and AccountFSSAI; all fields default to null.
 */
@Parcelize
data class AccountGSTIN(var name: String? = null,
						var imageName: String? = null,
						var imagePath: String? = null) : Parcelable
