package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable document record whose name, imageName and imagePath may each be null.
 */
@Parcelize
data class AccountPAN(var name: String? = null,
					  var imageName: String? = null,
					  var imagePath: String? = null) : Parcelable
