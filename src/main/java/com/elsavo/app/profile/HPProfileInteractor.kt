/*
 * Holds interactor state and mutable form-field holders for the profile screens. The outlet and
 * password holders can be reset in place with clear(), so one instance is reused between edits
 * instead of being replaced.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.base.BaseHPInteractor

class HPProfileInteractor : BaseHPInteractor() {

    /**
     * Both pending fields start as null and are set only by code outside this class.
     */
    var pendingId: Int? = null
    var pendingName: String? = null


    /**
     * Profile edit fields, with old and new values for the name and email kept side by side.
     */
    data class EditProfileFieldsPOJO(
        var oldUserName: String? = null,
        var userName: String? = null,
        var userPhoneNo: String? = null,
        var oldUserEmail: String? = null,
        var userEmail: String? = null,
        var gstToggleStatus: String? = null
    )

    /**
     * Outlet edit fields that pair old and new values for the email and name, plus location and
     * delivery slot.
     */
    data class EditOutletFieldsPOJO(
        var selectDeliveryTimeSlot: Int? = null,
        var oldEmailId: String? = null,
        var emailId: String? = null,
        var oldOutletName: String? = null,
        var outletName: String? = null,
        var outletId: Int? = null,
        var latitude: Double? = null,
        var longitude: Double? = null
    ) {

        /**
         * Sets every field back to null, matching a freshly built instance.
         */
        fun clear() {
            selectDeliveryTimeSlot = null
            oldEmailId = null
            emailId = null
            oldOutletName = null
            outletName = null
            outletId = null
            latitude = null
            longitude = null
        }

    }

    data class ChangePasswordFieldsPOJO(
        var oldPassword: String? = null,
        var newPassword: String? = null,
        var confirmNewPassword: String? = null
    ) {

        /**
         * Wipes all three password fields, so no entered password stays in the holder after
         * clear().
         */
        fun clear() {
            oldPassword = null
            newPassword = null
            confirmNewPassword = null
        }

    }
}
