/*
 * Shows a horizontal product strip from a TelviDorConfig, with either a shimmer placeholder or the
 * full content. bindConfig stores the config, fills the views, and asks the owner for an
 * Observable through configCallback. configObserver then swaps in new product lists that are
 * published for the same header. A ScrollStateHolder, when given, keeps the strip's scroll
 * position across rebinds, keyed by headerText.
 */
package app.telvidor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ShimmerGridBinding
import java.util.Observable
import java.util.Observer
import app.scroll.ScrollStateHolder
import app.text.hapticFeedback
import app.text.visibilityOf
import app.elsavo.utilities.copyList
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class TelviDorWidget(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val scrollStateHolder: ScrollStateHolder? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<TelviDorConfig> {

    /**
     * Inflated without attaching to the parent; init adds the root to this layout itself.
     */
    private val binding by lazy { ShimmerGridBinding.inflate(LayoutInflater.from(context), this, false) }

    private val productsAdapter = ConfigAdapter()

    /**
     * Passed to the owner, which calls it with an Observable. java.util.Observable skips an
     * observer it already holds, so repeated binds do not register it twice.
     */
    private val configCallback: (Observable) -> Unit = { configObservable -> configObservable.addObserver(configObserver) }

    /**
     * Updates for a different header are ignored. A match replaces the stored list with a copy
     * made by copyList and resubmits it.
     */
    private val configObserver: Observer = Observer { _, arg ->
        if (arg is TelviDorConfig && arg.headerText == config?.headerText) {
            config?.categoryList = arg.categoryList?.copyList()
            productsAdapter.submitList(config?.categoryList)
        }
    }

    private var config: TelviDorConfig? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.run {

            productsRv.clipToPadding = false

            scrollStateHolder?.attachRecyclerView(targetRecyclerView = productsRv, newParentView = this@TelviDorWidget)

            (productsRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            productsRv.adapter = productsAdapter
        }
    }

    override fun bindConfig(config: TelviDorConfig) {
        this.config = config

        binding.run {

            // While isEnabled is true only the shimmer shows, and no content, listener or
            // observable request is set up.
            if (config.isEnabled) {
                shimmerSfl.isVisible = true
                contentCl.isVisible = false
            } else {
                shimmerSfl.isVisible = false
                contentCl.isVisible = true

                mediaHmv.visibility = visibilityOf(!config.iconUrl.isNullOrBlank())
                mediaHmv.setMedia(config.iconUrl)

                backButton.applyStyle(config.headerText)

                footerText.applyStyle(config.subHeaderText, visible = !config.subHeaderText.isNullOrBlank())

                seeAllTv.text = config.seeAllCta?.text

                seeAllTv.isVisible = !seeAllTv.text.isNullOrBlank()

                seeAllTv.setOnClickListener {
                    it.hapticFeedback()
                    config.owner?.handleHorizontalAction("ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK", config)
                }

                // The grid scrolls horizontally, so spans are rows: isMultiline true gives two
                // rows, and false or null gives one.
                val spanCount = if (config.isMultiline == true) 2 else 1

                productsRv.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)

                productsAdapter.submitList(config.categoryList)

                // Restored after the list is submitted, so the saved position applies to the new
                // items.
                scrollStateHolder?.restoreScrollState(targetRecyclerView = productsRv, newParentView = this@TelviDorWidget)

                config.owner?.handleHorizontalAction("ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE", configCallback)
            }
        }
    }

    /**
     * Scroll state is kept per headerText, so two sections with the same header share one saved
     * position.
     */
    override fun getScrollStateKey(): String? = config?.headerText
}
