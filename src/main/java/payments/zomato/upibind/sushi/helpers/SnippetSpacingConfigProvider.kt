/*
 * Supplies a SpacingItemDecoration with the left and right spacing of each row, chosen by the kind
 * of item the UniversalAdapter holds at that position. The decoration asks once per row, and the
 * provider keeps no state of its own.
 */
package payments.zomato.upibind.sushi.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.ZTransactionDetailTableViewData
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewData

/**
 * The side spacing of a UPI list's rows: the transaction rows keep [transactionSpacing] from the
 * list's edges, every other row [spacing].
 */
class SnippetSpacingConfigProvider(
    private val adapter: UniversalAdapter,
    private val spacing: Int,
    private val transactionSpacing: Int
) : SpacingItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A position with no item gets null instead of a configuration.
        val item = adapter.getItem(position) ?: return null
        val side = if (item is ZTransactionDetailTableViewData || item is ZTransactionTopImageViewData) {
            transactionSpacing
        } else {
            spacing
        }
        // Both sides get the same value, so transactionSpacing 16 gives 16 on the left and 16 on
        // the right.
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = side
            override fun getRightSpacing(): Int = side
        }
    }
}
