/*
 * Sends the snippet callbacks that carry an action to the host app and ignores the rest.
 * fireDeeplink wraps its string as a deeplink action and passes it to handleClickAction.
 * handleClickAction hands the action and the stored activity to the communicator in
 * PaymentsGlobalStore. The class keeps no state besides the activity, and a subclass that
 * overrides handleClickAction also changes how deeplinks are handled.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6Data

/**
 * The payment kit's snippet callbacks on a screen of [activity]. A click action, or a deeplink
 * (as a deeplink action), goes to the app that hosts the kit, which opens it from the activity.
 * Every other callback keeps the provider's empty default, and the payment snippets' own callbacks
 * do nothing here: a screen that acts on them overrides them.
 */
open class PaymentsSnippetInteractionProviderImpl(
    private val activity: FragmentActivity
) : PaymentsSnippetInteractionProvider {

    override fun handleClickAction(actionData: ActionItemData?) {
        // A null action is dropped before the communicator is looked up.
        actionData ?: return
        // When PaymentsGlobalStore holds no communicator, the safe call skips the call and the
        // action is lost without notice.
        PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(activity, actionData)
    }

    override fun fireDeeplink(deeplink: String?) {
        // Null and empty strings are ignored.
        if (deeplink.isNullOrEmpty()) return
        handleClickAction(ActionItemData("deeplink", DeeplinkActionData(deeplink)))
    }

    /**
     * Each of these bodies is empty on purpose, so a screen overrides only the callbacks it acts
     * on.
     */
    override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) {}
    override fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?) {}
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {}
    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {}
    override fun onPaymentSnippetType1SubtitleRightIconClicked(actionItemData: ActionItemData?) {}
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {}
    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {}
    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {}
    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {}
    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?) {}
    override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?) {}
    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {}
    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {}
    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {}
    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {}
    /**
     * This parameter, like those of the other non-null callbacks, is null-checked by Kotlin on
     * entry, so a Java caller passing null gets an exception.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data) {}
    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {}
    override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData) {}
    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {}
    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data) {}
    override fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data) {}
    override fun onPaymentSnippetType6BottomContainerClicked(bottomContainerData: PaymentSnippetType6Data.PaymentSnippetType6BottomContainerData?) {}
    override fun onPaymentSnippetType6CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {}
    override fun onPaymentSnippetType6ContainerClicked(data: PaymentSnippetType6Data?) {}
    override fun onPaymentSnippetType6IconClicked(iconData: IconData?) {}
}
