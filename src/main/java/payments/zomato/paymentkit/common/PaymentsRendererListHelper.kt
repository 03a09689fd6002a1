/*
 * Builds renderer lists from a snippet interaction provider. The horizontal list is delegated
 * entirely to RendererListUtils. The vertical list puts the payment snippet renderers and an
 * empty-snippet renderer first, then appends the shared vertical renderers.
 */
package payments.zomato.paymentkit.common

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.utils.RendererListUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6VR

object PaymentsRendererListHelper {
    /**
     * A null item list becomes an empty list, so RendererListUtils always receives a non-null
     * list. needDivider is passed through unchanged, including null.
     */
    fun getCommonHorizontalVR(snippetInteractionProvider: PaymentsSnippetInteractionProvider, item: List<Any>?, needDivider: Boolean?): ArrayList<Any> {
        val actionItem: List<Any> = item ?: ArrayList()
        return RendererListUtils.getHorizontalRenderers(snippetInteractionProvider, actionItem, needDivider )
    }

    /**
     * Only bottomItems is replaced with an empty list when null. topItems is passed through as
     * given and may be null, and the two null arguments below fill getVerticalRenderers parameters
     * that this helper never sets.
     */
    fun getCommonVerticalRendererList(
        snippetInteractionProvider: PaymentsSnippetInteractionProvider,
        topItems: List<Any>? = null,
        bottomItems: List<Any>? = null,
        showTopShadow: Boolean? = false,
        showTopSpacing: Boolean? = false,
        lifecycleOwner: LifecycleOwner? = null
    ): ArrayList<Any> {
        val renderers = ArrayList<Any>()
        val bottomList: List<Any> = bottomItems ?: ArrayList()

        renderers.add(PaymentSnippetType2VR(snippetInteractionProvider))
        renderers.add(PaymentSnippetType3VR(snippetInteractionProvider))
        renderers.add(PaymentSnippetType4VR(snippetInteractionProvider))
        renderers.add(PaymentSnippetType5VR(snippetInteractionProvider))
        renderers.add(PaymentSnippetType6VR(snippetInteractionProvider))
        // Types 2 to 6 extend type 1's data and the adapter takes the first renderer that can
        // render an item, so type 1's renderer comes after theirs.
        renderers.add(PaymentSnippetType1VR(snippetInteractionProvider))
        renderers.add(EmptySnippetVR())

        // The shared renderers are appended last, so under the first-match rule noted above, the
        // payment renderers win over any shared renderer that accepts the same data.
        renderers.addAll(
            RendererListUtils.getVerticalRenderers(
                snippetInteractionProvider,
                topItems,
                bottomList,
                null,
                null,
                showTopShadow,
                showTopSpacing,
                lifecycleOwner
            )
        )
        return renderers
    }
}
