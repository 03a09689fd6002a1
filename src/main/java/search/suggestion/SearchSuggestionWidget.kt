/*
 * Shows either a loading shimmer or a suggestion title, depending on the bound config. The shimmer
 * layout is inflated once, lazily, and attached in init. bindConfig then switches which child is
 * visible. When a suggestion is present, it also makes a click on the whole widget pass a copy of
 * the current config to that config's owner.
 */
package search.suggestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShimmerLoadingBinding
import app.widgets.ConfigWidget

class SearchSuggestionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle), ConfigWidget<SearchSuggestionWidgetConfig> {

    private var config: SearchSuggestionWidgetConfig? = null

    private val bindingLazy by lazy {
        ShimmerLoadingBinding.inflate(LayoutInflater.from(context), this, false)
    }

    override fun bindConfig(config: SearchSuggestionWidgetConfig) {
        this.config = config
        with(bindingLazy) {
            // An enabled config shows the shimmer and hides the content, while a disabled one
            // shows the content.
            if (config.enabled) {
                shimmerSfl.visibility = View.VISIBLE
                contentCl.visibility = View.GONE
            } else {
                shimmerSfl.visibility = View.GONE
                contentCl.visibility = View.VISIBLE
                config.suggestion?.let { suggestion ->
                    titleHtv.text = suggestion.name
                    // The listener reads the config field when the click happens, so a later
                    // bindConfig changes what gets sent without setting a new listener.
                    setOnClickListener {
                        this@SearchSuggestionWidget.config?.owner?.handleHorizontalAction("action_suggestion_click", this@SearchSuggestionWidget.config?.asConfig())
                    }
                }
            }
        }
    }

    init {
        // Width of MATCH_PARENT, Height of WRAP_CONTENT
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The binding is inflated without attaching, and addView here attaches its root as this
        // layout's only child.
        addView(bindingLazy.root)
    }
}
