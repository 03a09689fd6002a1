/*
 * Callbacks the popup view calls when its positive or negative button is clicked, passing that
 * button's data.
 */
package payments.zomato.paymentkit.popup

import com.zomato.ui.atomiclib.data.button.ButtonData

interface PaymentsCustomPopupType1DialogCommunicator {

    fun onPositiveButtonClicked(data: ButtonData?)

    fun onNegativeButtonClicked(data: ButtonData?)
}
