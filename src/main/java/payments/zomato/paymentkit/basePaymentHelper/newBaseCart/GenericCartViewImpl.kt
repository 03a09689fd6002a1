package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.os.Bundle

/** The cart's side of the checkout button. */
class GenericCartViewImpl {
    /**
     * The extras of the host's personal details page when the phone must be verified first: where
     * it is asked from, the user's country, ISD code, number and name (keys chosen here).
     */
    fun getPhoneVerificationBundle(
        sourceType: String, countryId: Int, countryCode: Int, phoneNumber: String, userName: String?
    ): Bundle = Bundle().apply {
        putString("source", sourceType)
        putInt("country_id", countryId)
        putInt("country_isd_code", countryCode)
        putString("phone", phoneNumber)
        putString("user_name", userName)
    }
}
