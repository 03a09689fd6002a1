/*
 * Keeps the refund details info for the refund view model and turns it into a list of widget
 * configs. The view model stores the info here, reads it back, and passes it to buildItems.
 */
package app.refund.viewmodel

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.widgets.BaseConfig
import com.elsavo.app.v2.refunddetails.HPRefundDetailsActivityV2.RefundDetailsInfo
import kotlinx.coroutines.CoroutineScope

class RefundItemsBuilder(scope: CoroutineScope) : ItemListBuilder(scope) {

    private var refundDetailsInfo: RefundDetailsInfo? = null

    fun getRefundDetailsInfo(): RefundDetailsInfo? = refundDetailsInfo

    fun setRefundDetailsInfo(refundDetailsInfo: RefundDetailsInfo?) {
       this.refundDetailsInfo = refundDetailsInfo
    }

    /**
     * Builds a new list from the info passed in rather than from the stored field. Since the loop
     * adds nothing, the result is empty for any refund list.
     */
    fun buildItems(refundDetailsInfo: RefundDetailsInfo, baseHPVM: BaseViewModel<*, *>): List<BaseConfig> {
        val items = mutableListOf<BaseConfig>()

        for (refund in refundDetailsInfo.refunds) {
            // Refund entries currently contribute no items
        }
        return items
    }
}
