package app.popup

/**
 * The failed-payment pop-up's data and the listener that it answers: the title, icon and two
 * lines that it shows, and a retry or a choice of another method.
 */
class ZaltaVanFailedDialog {

    data class PaymentFailedData(
        val title: String?,
        val icon: Int,
        val subtitle1: String?,
        val subtitle2: String?
    )

    interface PaymentFailedListener {
        fun onRetry()
        fun onChooseAnother()
    }
}
