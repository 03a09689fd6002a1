package payments.zomato.paymentkit.common

import com.zomato.ui.lib.utils.InteractionHandler
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * Interface for handling events from payments components snippets and passing those events to the common interaction handlers
 */
interface PaymentsSnippetInteractionProvider :
    InteractionHandler,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    PaymentSnippetType6View.PaymentSnippetType6Interaction
