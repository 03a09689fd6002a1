/*
 * Shows a titled horizontal row of offer categories, or a shimmer placeholder while config.enabled
 * is true, and refreshes the row from a java.util.Observable. bindConfig either shows the shimmer
 * and stops there, or styles the content block by isHighlighted, fills the title, footer and
 * see-all text, submits categoryList, restores the saved scroll position and asks the owner for an
 * observable. The owner passes that observable to observableCallback, which registers observer,
 * and each notification replaces the config's categoryList and resubmits it. Scrolling the row
 * hides the soft keyboard, and the see-all label reports clicks back to the owner.
 */
package com.elsavo.app.v2.widgets.hpofferproducts

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerListBinding3
import app.utilities.ViewUtils
import app.elsavo.utilities.copyList
import app.res.DrawableIds
import app.res.FontIds
import app.scroll.ScrollStateHolder
import app.text.hideKeyboard
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import widgets.offerproducts.OfferProductsWidgetConfig
import java.util.Observable
import java.util.Observer

class HPOfferProductsWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val callback: ScrollStateHolder? = null
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<OfferProductsWidgetConfig> {

    private var config: OfferProductsWidgetConfig? = null

    private val binding by lazy {
        ShimmerListBinding3.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Fires on every change of scroll state, such as idle to dragging, so the keyboard closes as
     * soon as the user starts moving the row.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            recyclerView.hideKeyboard()
        }
    }
    private var productsLayoutManager: LinearLayoutManager =
        object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            // Keeps the list from scrolling on its own to bring a focused child into view
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean
            ): Boolean {
                return false
            }

            // RecyclerView may call either overload, so both return false to keep focus changes
            // from scrolling the row.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return false
            }
        }
    private val adapter = ConfigAdapter()
    /**
     * Runs only when the owner invokes it, after construction, so referring to observer declared
     * below is fine. Observable.addObserver skips an observer it already holds.
     */
    private val observableCallback: (Observable) -> Unit = { observable ->
        observable.addObserver(observer)
    }
    private val observer = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            // There is no header check here, so every notification applies. An arg that is not an
            // OfferProductsWidgetConfig sets categoryList to null, and null is then submitted to
            // the adapter.
            config?.categoryList = (arg as? OfferProductsWidgetConfig)?.categoryList?.copyList()
            adapter.submitList(config?.categoryList)
        }
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        binding.productsRv.run {
            layoutManager = productsLayoutManager
            clipToPadding = false
            callback?.attachRecyclerView(this, this@HPOfferProductsWidgetView)
            addOnScrollListener(scrollListener)
            adapter = this@HPOfferProductsWidgetView.adapter
        }
    }

    override fun bindConfig(config: OfferProductsWidgetConfig) {
        this.config = config
        // While enabled is true only the shimmer is shown. None of the content binding, scroll
        // restore or observable request below runs in that case.
        if (config.enabled) {
            binding.shimmerSfl.visibility = View.VISIBLE
            binding.contentCl.visibility = View.GONE
        } else {
            binding.shimmerSfl.visibility = View.GONE
            binding.contentCl.visibility = View.VISIBLE
            // A null isHighlighted counts as false, so the separator stays hidden and no highlight
            // background is set.
            val highlighted = config.isHighlighted == true
            binding.leftSeparator.visibility = ViewUtils.toVisibility(highlighted)
            binding.contentCl.background =
                if (highlighted) {
                    ContextCompat.getDrawable(context, DrawableIds.highlightedBackground)
                } else {
                    null
                }
            binding.titleText.run {
                val headerText = config.headerText
                text = headerText
                visibility = ViewUtils.toVisibility(!headerText.isNullOrBlank())
            }
            binding.footerText.run {
                val subHeaderText = config.subHeaderText
                text = subHeaderText
                visibility = ViewUtils.toVisibility(!subHeaderText.isNullOrBlank())
                // Footer color and font both follow highlighted, so a highlighted offer gets its
                // own text style alongside the separator and background.
                setTextColor(Color.parseColor(if (highlighted) "#363636" else "#4F4F4F"))
                typeface = ResourcesCompat.getFont(context, if (highlighted) FontIds.highlightedFont else FontIds.regularFont)
            }
            binding.seeAllTv.run {
                val rightText = config.rightText
                text = rightText
                isVisible = !rightText.isNullOrBlank()
                // The whole bound config goes to the owner with the click, so the handler receives
                // this widget's data along with the action name.
                setOnClickListener {
                    config.owner?.handleHorizontalAction(
                        "action_offers_see_all_click",
                        config
                    )
                }
            }
            adapter.submitList(config.categoryList)
            // Comes after submitList so the restored offset applies to the newly submitted items.
            callback?.restoreScrollState(binding.productsRv, this)
            config.owner?.handleHorizontalAction(
                "action_get_offer_products_observable",
                observableCallback
            )
        }
    }

    override fun getScrollStateKey(): String? {
        return config?.headerText
    }
}
