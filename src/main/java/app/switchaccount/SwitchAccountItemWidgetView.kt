/*
 * Lays out an account card as a vertical stack built in code: the name text, an outlet
 * RecyclerView fed by a ConfigAdapter, and a see-more text. bindConfig refreshes all three from
 * the config. Taps on the name and on see-more go to the config's owner as action_account_click
 * and action_see_more_click.
 */
package app.switchaccount

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widgets.ConfigAdapter
import app.R

/**
 * Shows the account's name, its outlet rows and a see-more row.
 */
class SwitchAccountItemWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<SwitchAccountItemWidgetConfig> {
    private val accountName = TextView(context)
    private val outletAdapter = ConfigAdapter()
    private val outletList = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = outletAdapter
    }
    private val seeMore = TextView(context).apply { setText(R.string.see_more) }

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(accountName)
        addView(outletList)
        addView(seeMore)
    }

    override fun bindConfig(config: SwitchAccountItemWidgetConfig) {
        accountName.show(config.account?.organizationName)
        // The list handed in here is also what the see-more check counts. An account with 5
        // outlets and 2 listed rows shows see-more; null on both sides gives 0 > 0, which hides
        // it.
        outletAdapter.submitList(config.outletConfigList)
        // The see-more row shows while the account has outlets beyond those listed.
        seeMore.isVisible = (config.account?.outlets?.size ?: 0) > (config.outletConfigList?.size ?: 0)
        accountName.setOnClickListener { config.owner?.handleHorizontalAction("action_account_click", config) }
        seeMore.setOnClickListener { config.owner?.handleHorizontalAction("action_see_more_click", config) }
    }

    /**
     * A null or blank value also hides the TextView, so an account without a name shows no empty
     * row.
     */
    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
