package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.lib.utils.InteractionHandler
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * Combines the shared snippet interaction handler with the payment snippet interactions.
 * Callbacks not overridden here use the default implementations of the parent interfaces.
 */
interface PaymentsSnippetInteractionProvider :
    InteractionHandler,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    PaymentSnippetType6View.PaymentSnippetType6Interaction {

    /**
     * Empty bodies turn these callbacks into no-ops for every implementer, so a screen overrides
     * only the events it reacts to.
     */
    override fun onHorizontalProgressUpdated(item: BackgroundColorProvider?) {}

    /**
     * A finished timer is ignored and its action data dropped unless an implementer overrides
     * this.
     */
    override fun onTimerFinished(data: ActionItemData?) {}

    override fun onButtonInteraction(buttonData: ButtonData?) {}

    /**
     * Frame clicks do nothing by default.
     */
    override fun onFrameLayoutClicked() {
        /* DO NOTHING */
    }
}
