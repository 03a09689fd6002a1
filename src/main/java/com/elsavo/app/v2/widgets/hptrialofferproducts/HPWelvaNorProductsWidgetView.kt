/*
 * Shows a horizontal product row for a WelvaNorProductsWidgetConfig, built from an inflated
 * shimmer-and-content layout. bindConfig stores the config and either shows the shimmer or fills
 * the header, the see-all link and the list, then hands observableCallback to the config's owner.
 * When the owner calls it, dataObserver is registered on the given Observable. Each later update
 * puts the delivered category list into the stored config and resubmits it to productsAdapter.
 * Scrolling the list hides the keyboard.
 */
package com.elsavo.app.v2.widgets.hptrialofferproducts

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerListBinding3
import java.util.Observable
import java.util.Observer
import app.welvanor.WelvaNorProductsWidgetConfig
import app.text.hideKeyboard
import app.utilities.ViewUtils
import app.elsavo.utilities.copyList
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class HPWelvaNorProductsWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<WelvaNorProductsWidgetConfig> {

    private var config: WelvaNorProductsWidgetConfig? = null
    /**
     * Inflated without attaching to this layout; init adds its root here, and that is the first
     * access.
     */
    private val binding: ShimmerListBinding3 by lazy {
        ShimmerListBinding3.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    private val scrollListener = ScrollStateListener()

    @Suppress("LeakingThis")
    private val productsLayoutManager =
        object : LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        ) {
            // Both overloads return false without scrolling, so a child that takes focus does not
            // pull the list to bring itself on screen.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView, child: View, rect: Rect, immediate: Boolean
            ) = false

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean
            ) = false
        }

    @Suppress("LeakingThis")
    private val productsAdapter = ConfigAdapter()

    // Handed to the owner, which calls it with the observable that delivers the products.
    private val observableCallback: (Observable) -> Unit = { observable ->
        observable.addObserver(dataObserver)
    }
    /**
     * A delivered object that is not a WelvaNorProductsWidgetConfig sets categoryList to null, and
     * with no bound config the adapter receives null.
     */
    private val dataObserver = Observer { _, o ->
        config?.categoryList =
            (o as? WelvaNorProductsWidgetConfig)?.categoryList?.copyList()
        productsAdapter.submitList(config?.categoryList)
    }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.itemList.apply {
            layoutManager = productsLayoutManager
            // Lets items scroll into the list's padding instead of being clipped at its edge.
            clipToPadding = false
            addOnScrollListener(scrollListener)
            adapter = productsAdapter
        }
    }

    override fun bindConfig(config: WelvaNorProductsWidgetConfig) {
        this.config = config
        binding.run {
            // An enabled config shows only the shimmer; the content, the list and the observable
            // request are left untouched.
            if (config.enabled) {
                shimmerSfl.visibility = VISIBLE
                contentCl.visibility = GONE
            } else {
                shimmerSfl.visibility = GONE
                contentCl.visibility = VISIBLE
                leftSeparator.visibility = VISIBLE
                titleText.text = config.headerText
                titleText.visibility = ViewUtils.toVisibility(!config.headerText.isNullOrBlank())
                subHeaderHtv.visibility = GONE
                seeAllTv.text = config.rightText
                seeAllTv.visibility = if (!config.rightText.isNullOrBlank()) VISIBLE else GONE
                seeAllTv.setOnClickListener {
                    config.owner?.handleHorizontalAction(
                        "trial_offer_see_all",
                        config
                    )
                }
                productsAdapter.submitList(config.categoryList)
                // Asked on each bind; java.util.Observable ignores an observer that is already
                // registered, so repeated binds to the same observable add it once.
                config.owner?.handleHorizontalAction(
                    "action_get_trial_offer_products_observable", observableCallback
                )
            }
        }
    }


    class ScrollStateListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            recyclerView.hideKeyboard()
        }
    }
}
