/*
 * Posts at most one cart popup to the view model's notification event. A popup parsed from the
 * given response comes first; failing that, when config enables it, the "CART" popup config is
 * fetched from the view model's repository and parsed. Any missing piece or exception ends the
 * call with nothing posted.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.utilities.GetConfigTask

class FetchModalPopupConfigCoroutine(
    private val response: PopupResponse?,
    private val vm: HPCartV4VM
) {

    suspend operator fun invoke() {
        try {
            if (response != null) {
                val popupNotification = PopupController.parsePopup(response)
                if (popupNotification != null) {
                    // Returning skips the remote fetch, so no second popup is posted.
                    vm.notificationEvent.postStrict(popupNotification)
                    return
                }
            }

            val config = GetConfigTask.getConfig() ?: return

            // Comparing with true makes a null flag count as disabled.
            if (config.callPopupApiFromCart == true) {
                val testAPIRepository = vm.repository

                val hpResponse = testAPIRepository.getPopupConfig("CART")

                val popupResponse = hpResponse.data?.response ?: return

                val popupNotification =
                    PopupController.parsePopup(popupResponse) ?: return

                vm.notificationEvent.postStrict(popupNotification)
            }

        } catch (exception: Exception) {
            // Popup failures are ignored; the cart works without it.
        }
    }
}
