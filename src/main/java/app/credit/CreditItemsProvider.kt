/*
 * Builds widget configs for the credit screen: five enabled shimmer placeholders to show while
 * loading, then one credit widget. The view model fills paymentOptions, either from an intent or
 * from the repository, before it asks for items.
 */
package app.credit

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.model2.CreditInfo
import app.model2.PaymentOptionsResponse
import app.widgets.BaseConfig
import kotlinx.coroutines.CoroutineScope
import shimmer.ShimmerWidgetConfig
import unnamed.CreditWidgetConfig

class CreditItemsProvider(scope: CoroutineScope) : ItemListBuilder(scope) {

    fun createDefaultItems(): List<BaseConfig> = arrayListOf(
        ShimmerWidgetConfig().apply { enabled = true },
        ShimmerWidgetConfig().apply { enabled = true },
        ShimmerWidgetConfig().apply { enabled = true },
        ShimmerWidgetConfig().apply { enabled = true },
        ShimmerWidgetConfig().apply { enabled = true }
    )
    var paymentOptions:PaymentOptionsResponse?=null
    fun createItems(credit: CreditInfo, baseHPVM:BaseViewModel<*,*>):List<BaseConfig> {
        val items=arrayListOf<BaseConfig>()
        items+=CreditWidgetConfig(credit).also {
            it.owner=baseHPVM
            // sortOrder reads items.size before += adds the widget, so the credit widget always
            // gets 0.
            it.sortOrder=items.size

        }
        return items
    }
}
