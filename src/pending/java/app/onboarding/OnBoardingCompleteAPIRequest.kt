/*
 * Builds the request body, with Gson field names, that completes onboarding from the collected
 * OnBoardingData. fromOnBoardingData copies the user's details into an OutletUserRequest and takes
 * the organization name from accountInfo. salesLeadInfo, deliveryTime and the phone-verified flag
 * are not carried over.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName

data class OnBoardingCompleteAPIRequest(
    @SerializedName("salesLeadId")
    private val salesLeadId: String? = null,
    @SerializedName("organizationName")
    private val organizationName: String? = null,
    @SerializedName("outletUser")
    private val outletUser: OutletUserRequest? = null,
    @SerializedName("outletCreditPeriod")
    private val outletCreditPeriod: Long? = null,
    @SerializedName("referralCode")
    private val referralCode: String? = null,
) {
    companion object {
        fun fromOnBoardingData(
            onBoardingData: OnBoardingData,
        ): OnBoardingCompleteAPIRequest {
            val outletUser = onBoardingData.userDetails
            // An OutletUserRequest is built even when userDetails is null, and then each of its
            // fields is null.
            val userDetailsRequest = OutletUserRequest(
                name = outletUser?.name,
                phoneNo = outletUser?.phoneNo,
                otpNo = outletUser?.otpNo,
                email = outletUser?.email,
                password = outletUser?.password,
                confirmPassword = outletUser?.confirmPassword,
                designation = outletUser?.designation
            )
            return onBoardingData.run {
                // Inside run, accountInfo resolves to onBoardingData's property; the other values
                // are read through onBoardingData explicitly.
                OnBoardingCompleteAPIRequest(
                    salesLeadId = onBoardingData.salesLeadId,
                    organizationName = accountInfo?.organizationName,
                    outletUser = userDetailsRequest,
                    outletCreditPeriod = onBoardingData.outletCreditPeriod,
                    referralCode = onBoardingData.referralCode
                )
            }
        }
    }

}
