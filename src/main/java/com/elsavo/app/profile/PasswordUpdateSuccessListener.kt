/*
 * Once the password-update success popup is dismissed, posts a LOGOUT redirection to the profile
 * view model, with data whose showConfirmationPopup is false.
 */
package com.elsavo.app.profile

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup

class PasswordUpdateSuccessListener(
    private val vm: HPProfileVM
) : HPSuccessPopup.DismissListener {

    override fun onDismiss() {
        vm.redirectionEvent.value =
            RedirectionController.RedirectionAction(
                "LOGOUT",
                JsonUtils.toJson(
                    JsonUtils.toJsonObject("showConfirmationPopup" to false)
                )
            )
    }
}
