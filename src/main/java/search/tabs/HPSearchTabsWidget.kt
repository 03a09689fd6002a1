/*
 * A ConstraintLayout widget that shows a heading, a wrapping list of suggestion items and a clear
 * button, all filled from an HPSearchTabsWidgetConfig in bindConfig. The layout is inflated once,
 * and the same adapter and layout manager are reused on every bind.
 */
package search.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RecyclerTextBinding2
import app.text.hapticFeedback
import app.text.setHtmlText
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import com.google.android.flexbox.FlexboxLayoutManager

class HPSearchTabsWidget(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<HPSearchTabsWidgetConfig> {
    /**
     * Inflated without attaching to this view, because init adds its root explicitly; that is also
     * where the lazy value is first read.
     */
    private val binding by lazy { RecyclerTextBinding2.inflate(LayoutInflater.from(context), this, false) }
    private val tabLayoutManager by lazy { FlexboxLayoutManager(context) }
    private val adapter = ConfigAdapter()

    init {
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPSearchTabsWidgetConfig) {
        // A null heading leaves whatever text the view already shows.
        config.headingText?.let { binding.tvHeading.setHtmlText(it) }

        binding.recyclerView.run {
            layoutManager = tabLayoutManager
            adapter = this@HPSearchTabsWidget.adapter
            // Nested scrolling is off and item animations are removed, so the list moves with the
            // outer page and updates without animation.
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        // Both null and false hide the button, and INVISIBLE still keeps its space in the layout.
        if (config.showClearHistory == true) {
            binding.tvClear.visibility = View.VISIBLE
        } else {
            binding.tvClear.visibility = View.INVISIBLE
        }

        binding.tvClear.setOnClickListener {
            it.hapticFeedback()
            // With no owner, a tap only gives haptic feedback.
            config.owner?.handleHorizontalAction("action_delete_click", null)
        }

        adapter.submitList(config.suggestionList)
    }
}
