/*
 * Request body built from OnBoardingData for JSON. fromOnBoardingData copies the outlet name,
 * phone, email, address and delivery time under the keys that SerializedName gives.
 */
package com.elsavo.app.onboarding

import com.google.gson.annotations.SerializedName

data class SalesLeadAPIRequest(
        @SerializedName("outletName")
        private var outletName: String? = null,

        @SerializedName("phoneNumber")
        private var phoneNo: String? = null,

        @SerializedName("email")
        private var email: String? = null,

        @SerializedName("address")
        private var address: AddressAPIRequest? = null,

        @SerializedName("deliveryTime")
        private var deliveryTime: Long? = null) {
    companion object {
        /**
         * Every read uses safe calls, so a missing salesLeadInfo or address gives null members
         * rather than an exception. An AddressAPIRequest and a StateAPIRequest are always built,
         * so address is never null. Only the city's id and the state's name are copied from those
         * objects.
         */
        fun fromOnBoardingData(onBoardingData: OnBoardingData) : SalesLeadAPIRequest {
            return SalesLeadAPIRequest(
                    outletName = onBoardingData.salesLeadInfo?.outletName,
                    phoneNo = onBoardingData.salesLeadInfo?.phoneNo,
                    email = onBoardingData.salesLeadInfo?.email,
                    address = AddressAPIRequest(
                            addressLine = onBoardingData.salesLeadInfo?.address?.addressLine,
                            zipCode = onBoardingData.salesLeadInfo?.address?.zipCode,
                            cityId = onBoardingData.salesLeadInfo?.address?.city?.id,
                            state = StateAPIRequest(
                                    name = onBoardingData.salesLeadInfo?.address?.state?.name
                            )
                    ),
                    deliveryTime = onBoardingData.deliveryTime
            )
        }
    }

}
