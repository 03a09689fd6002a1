/*
 * Renders a drawer section as an inflated list panel, with an optional header text above a
 * vertical RecyclerView whose rows come from the config's child list through one ConfigAdapter
 * reused across binds.
 */
package widgets.drawersection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListPanelBinding
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class DrawerSectionWidgetView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultAttrs: Int = 0,
) : LinearLayout(context, attributeSet, defaultAttrs), ConfigWidget<DrawerSectionWidgetConfig> {

    /**
     * Inflated without attaching to this layout; init adds the root itself, and that access is
     * what triggers the inflation.
     */
    private val binding by lazy {
        ListPanelBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val adapter = ConfigAdapter()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: DrawerSectionWidgetConfig) = with(binding) {
        // The header is set to GONE when it is null or empty, so it takes no space instead of
        // showing as a blank row.
        if (!config.sectionHeader.isNullOrEmpty()) {
            sectionHeaderHitv.text = config.sectionHeader
            sectionHeaderHitv.visibility = View.VISIBLE
        } else {
            sectionHeaderHitv.visibility = View.GONE
        }

        listView.layoutManager = layoutManager
        adapter.submitList(config.sectionItemConfigList)
        listView.adapter = adapter
    }
}
