/*
 * Shows a header, an optional icon and a horizontal row of products, and keeps that row in step
 * with later updates pushed through a java.util.Observable. bindConfig stores the config, fills
 * the views and submits its productList, then asks the config's owner for an observable. The owner
 * hands it to observableCallback, which registers observer. When the observable fires, observer
 * swaps in the new product list only if its header text matches the bound config. Scroll position
 * is saved and restored through the optional ScrollStateHolder, keyed by the header text.
 */
package com.elsavo.app.v2.widgets.hpfbtproducts

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.MediaRecyclerBinding
import app.elsavo.utilities.copyList
import app.scroll.ScrollStateHolder
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import widgets.TelteVioWidgetConfig
import java.util.Observable
import java.util.Observer

class HPTelteVioWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val callback: ScrollStateHolder? = null
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<TelteVioWidgetConfig> {

    private var config: TelteVioWidgetConfig? = null
    /**
     * Inflated on first access in init without attaching to this view, so init adds its root
     * explicitly.
     */
    private val binding by lazy {
        MediaRecyclerBinding.inflate(LayoutInflater.from(context), this, false)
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

            // RecyclerView may call either overload, so both return false for the no-auto-scroll
            // rule to hold.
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
     * The lambda reads observer only when the owner runs it, after construction, so declaring
     * observer below it is fine. Observable.addObserver ignores an observer it already holds, so
     * repeated binds do not stack registrations.
     */
    private val observableCallback: (Observable) -> Unit = { observable ->
        observable.addObserver(observer)
    }
    private val observer = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            val newConfig = arg as? TelteVioWidgetConfig ?: return
            // Only an update for the widget with the same header applies here
            if (newConfig.headerText == config?.headerText) {
                // Writing the list back onto the bound config keeps config in step with what the
                // adapter shows.
                config?.productList = newConfig.productList?.copyList()
                adapter.submitList(config?.productList)
            }
        }
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        with(binding.productsRv) {
            layoutManager = productsLayoutManager
            clipToPadding = false
            callback?.attachRecyclerView(this, this@HPTelteVioWidgetView)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = this@HPTelteVioWidgetView.adapter
        }
    }

    override fun bindConfig(config: TelteVioWidgetConfig) {
        this.config = config
        val iconUrl = config.iconURL
        binding.headerHtv.text = config.headerText
        binding.mediaHmv.visibility = visibilityOf(!iconUrl.isNullOrBlank())
        binding.mediaHmv.setMedia(
            mediaUrl = iconUrl
        )
        adapter.submitList(config.productList)
        // Restored after submitList so there are items to scroll to; the saved state is found
        // through getScrollStateKey.
        callback?.restoreScrollState(binding.productsRv, this)
        config.owner?.handleHorizontalAction(
            "ACTION_GET_FBT_PRODUCTS_OBSERVABLE",
            observableCallback
        )
    }

    /**
     * Null until bindConfig runs, and two widgets with the same header text share one saved
     * position.
     */
    override fun getScrollStateKey(): String? {
        return config?.headerText
    }
}
