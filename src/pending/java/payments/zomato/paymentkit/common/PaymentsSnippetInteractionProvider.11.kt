package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.utils.InteractionHandler
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * One implementer receives the general InteractionHandler callbacks and those of all six payment
 * snippet views.
 */
interface PaymentsSnippetInteractionProvider :
    InteractionHandler,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    PaymentSnippetType6View.PaymentSnippetType6Interaction {
    fun getOnErrorStateRetryActionClickHandler(): ((UniversalActionData) -> Unit)?

    override fun onV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        dataV2: ButtonData?,
    ) {
        // The shared InteractionHandler handling runs first; the snippet whose id matches this
        // action's id is then set back to the normal state.
        super<InteractionHandler>.onZV2ImageTextSnippetType40ButtonClicked(data, dataV2)
        getInternalSnipInterface()?.updateSnippetState(
            data,
            ValuesProvider.getSnippetDiffId(
                data?.id,
                ValuesProvider.STATE_NORMAL,
            ),
        )
    }

    override fun onV2ImageTextSnippetType19ImageClicked(
        data: ActionItemData?,
        dataType: V2ImageTextSnippetDataType19?,
    ) {
        // The qualified super call runs InteractionHandler's implementation, not one from the
        // other supertypes.
        super<InteractionHandler>.onZV2ImageTextSnippetType19ImageClicked(data, dataType)
    }

    override fun onZV3VideoSnippetType36VideoUrlChanged(videoUrl: String?) {
        super<InteractionHandler>.onZV3VideoSnippetType36VideoUrlChanged(videoUrl)
    }

    /**
     * These video events do nothing by default; an implementer must override them to react.
     */
    override fun onZV3VideoSnippetType36ConnectionToggled(connectionState: Int) {}
    override fun onZV3VideoSnippetType36ReplayClick() {}
    override fun onZV3VideoSnippetType36RetryClick(videoUrl: String?) {}
    override fun onZV3VideoSnippetType36SoundToggle(isSoundOn: Boolean) {}
    override fun onZV3VideoSnippetType36Toggle(isPlaying: Boolean) {}
}
