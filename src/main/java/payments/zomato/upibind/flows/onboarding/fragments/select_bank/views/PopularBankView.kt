/*
 * Rebuilds a horizontal row of bank tiles on every bind. setData first drops the old tiles, then
 * adds one ZPopularBankView for each entry in the data's list, each handing its taps to the same
 * listener.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import payments.zomato.upibind.upiui.popularbankview.PopularBankClickListener
import payments.zomato.upibind.upiui.popularbankview.ZPopularBankView

/** The popular banks' row: one ZPopularBankView tile per bank, side by side, each tap handed to [interaction]. */
class PopularBankView(
    context: Context,
    private val interaction: PopularBankClickListener? = null
) : LinearLayout(context), DataBindable<PopularBankData> {

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: PopularBankData?) {
        // Clearing first means null data or a null list leaves the row empty.
        removeAllViews()
        data?.list?.forEach { bank ->
            val tile = ZPopularBankView(context, clickListener = interaction)
            tile.setData(bank)
            // Width 0 with weight 1 splits the row evenly, so three banks each take a third.
            addView(tile, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
