/*
 * Serializable so AlertBoxType2Fragment can carry it in its arguments Bundle; a null cancelable
 * counts as false, showBorder applies only when true, and a null textAppearance keeps the layout's
 * own style.
 */
package payments.zomato.molecules.alertboxtype2

import java.io.Serializable

import payments.zomato.ui.android.PaymentStyles

class AlertBoxType2Data(val iconText: String? = null,
                        val message: String? = null,
                        val iconColor: String? = null,
                        val buttonText: String? = null,
                        val showBorder: Boolean? = null,
                        val cancelable: Boolean? = null,
                        val highlighted: Boolean = false,
                        val textAppearance: Int? = PaymentStyles.alert_box_message): Serializable
