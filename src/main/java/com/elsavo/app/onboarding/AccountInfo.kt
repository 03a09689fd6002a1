/*
 * Parcelable account record grouping an organisation name with nullable PAN, GSTIN and FSSAI
 * document records.
 */
package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfo(var organisationName: String? = null,
					   var panInfo: AccountPAN? = null,
					   var gstinInfo: AccountGSTIN? = null,
					   var fssaiInfo: AccountFSSAI? = null) : Parcelable
