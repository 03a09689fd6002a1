/*
 * Wraps the whole popular-bank list as a single recycler item, so it renders in one row.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

data class PopularBankData(
    val list: List<PopularBankViewData>? = null,
) : UniversalRvData
