/*
 * Turns credit responses into ordered widget configs. mapWidgets builds the first page and reuses
 * mapMoreWidgets for its transactions, while later pages call mapMoreWidgets alone. The
 * back-button state and the period dates are kept here between calls for the screen to set and
 * read.
 */
package com.elsavo.app.v2.credit

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditheader.HPCreditHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditnotransactions.HPCreditNoTransactionsWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditperiod.HPCreditPeriodWidgetConfig
import com.elsavo.app.v2.widgets.hpcredittpt.HPCreditTPTWidgetConfig
import com.elsavo.app.v2.widgets.hpcredittransaction.HPCreditTransactionWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The credit screen's interactor: it keeps the period filter and the back button's state, and
 * turns a page of the credit response into the screen's widgets.
 */
class CreditWidgetMapper(scope: CoroutineScope) : BaseHPInteractor(scope) {

    class BackButtonState(val showBack: Boolean?)

    var backButtonState: BackButtonState? = null
    var startDate: String? = null
    var endDate: String? = null

    /**
     * With no state set, showBack comes out null rather than false.
     */
    fun buildHeaderState(): BackButtonState = backButtonState ?: BackButtonState(null)

    /** The first page: header, nudge and period, then its transactions or the empty cycle. */
    fun mapWidgets(response: CreditResponse, vm: BaseHPVM<*, *>): MutableList<HPWidgetConfig> {
        val widgets = mutableListOf<HPWidgetConfig>()
        widgets.add(HPCreditHeaderWidgetConfig(response))
        // The TPT widget is added only when the response has tptInfo.
        response.tptInfo?.let { widgets.add(HPCreditTPTWidgetConfig(it)) }
        response.creditTransactions?.let {
            // The period widget needs creditTransactions; its neighbours are the first entries of
            // the previous and next lists, or null.
            widgets.add(
                HPCreditPeriodWidgetConfig(
                    it.text,
                    response.previousTransactions?.firstOrNull(),
                    response.nextTransactions?.firstOrNull()
                )
            )
        }
        val transactions = mapMoreWidgets(response, vm)
        // The empty-cycle widget appears only with zero transactions and emptyCycleInfo set; three
        // transactions leave it out.
        if (transactions.isEmpty() && response.emptyCycleInfo != null) {
            widgets.add(HPCreditNoTransactionsWidgetConfig(response.emptyCycleInfo))
        }
        widgets.addAll(transactions)
        // sortOrder follows the final position: with TPT and period present, header 0, TPT 1,
        // period 2, first transaction 3. The vm is set on every config, including the header ones.
        widgets.forEachIndexed { index, config ->
            config.sortOrder = index
            config.vm = vm
        }
        return widgets
    }

    /** A later page: its transactions alone. */
    fun mapMoreWidgets(response: CreditResponse, vm: BaseHPVM<*, *>): List<HPWidgetConfig> =
        response.creditTransactions?.transactions.orEmpty().map { transaction ->
            HPCreditTransactionWidgetConfig(transaction).also { it.vm = vm }
        }
}
