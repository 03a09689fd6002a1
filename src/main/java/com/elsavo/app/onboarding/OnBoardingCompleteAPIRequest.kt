/*
 * Gson request body for finishing onboarding; the companion factory builds it from OnBoardingData
 * and flattens the user details into an OutletUserAPIRequest.
 */
package com.elsavo.app.onboarding

import com.google.gson.annotations.SerializedName

data class OnBoardingCompleteAPIRequest(@SerializedName("salesLeadId")
										var salesLeadId: String? = null,
										@SerializedName("organizationName")
										var organizationName: String? = null,
										@SerializedName("outletUser")
										var outletUser: OutletUserAPIRequest? = null,
										@SerializedName("outletCreditPeriod")
										var outletCreditPeriod: Long? = null,
										@SerializedName("referralCode")
										var referralCode: String? = null)
{
	companion object
	{
		fun fromOnBoardingData(onBoardingData: OnBoardingData): OnBoardingCompleteAPIRequest
		{
			// Each user field is read through a null-safe call, so a missing userDetails gives a
			// user request whose seven fields are all null instead of failing.
			val outletUserAPIRequest = OutletUserAPIRequest(
					onBoardingData.userDetails?.name,
					onBoardingData.userDetails?.phoneNo,
					onBoardingData.userDetails?.otpNo,
					onBoardingData.userDetails?.email,
					onBoardingData.userDetails?.password,
					onBoardingData.userDetails?.confirmPassword,
					onBoardingData.userDetails?.designation)
			// The arguments are positional, so their order must match the constructor; the
			// organisation name comes from accountInfo, and the outlet user is always non-null,
			// even when all its fields are empty.
			return OnBoardingCompleteAPIRequest(
					onBoardingData.salesLeadId,
					onBoardingData.accountInfo?.organisationName,
					outletUserAPIRequest,
					onBoardingData.outletCreditPeriod,
					onBoardingData.referralCode)
		}
	}
}
