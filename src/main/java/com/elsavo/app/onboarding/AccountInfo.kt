package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Groups the organization name with its three documents; each defaults to null.
 */
@Parcelize
data class AccountInfo(var organizationName: String? = null,
					   var accountPAN: AccountPAN? = null,
					   var accountGSTIN: AccountGSTIN? = null,
					   var accountFSSAI: AccountFSSAI? = null) : Parcelable
