/*
 * A floating action button that inflates its layout once and styles its pill from collapsed or
 * expanded state data. It also toggles a circular-reveal overlay that holds a list of widgets.
 * bindData stores the data, gives the view model to the holder, creates a fresh adapter and
 * applies the styling. setList then fills or hides the list through that adapter, so it only
 * submits after bindData has run. FabViewHolder owns the expanded flag and the click listeners
 * that switch between show and hide, while setupFabData reads that flag to pick which state to
 * draw.
 */
package com.elsavo.app.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.LayoutIds
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.HPGenericFabData
import com.elsavo.app.v2.utilities.copyList as toAdapterList
import com.zomato.ui.atomiclib.utils.dpToPxFloat as toRadiusPx
import com.elsavo.app.hpuikit.utilities.setBackgroundWithStroke
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.dpToPx as dpToPixels
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class HPGenericFabView : FrameLayout {

    constructor(context: Context) : super(context) { inflateLayout() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { inflateLayout() }

    companion object {}

    private var fabAdapter: HPWidgetAdapter? = null
    private var fabData: HPGenericFabData? = null
    private var fabViewHolder : FabViewHolder? = null

    /**
     * With attachToRoot true, inflate returns this FrameLayout itself, so the holder's rootView is
     * this view and its background and clicks cover the whole FAB.
     */
    private fun inflateLayout() {
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.layout_generic_fab_view,
            this,
            true
        )
        fabViewHolder = FabViewHolder(view)
    }


    /**
     * Each call builds a new layout manager and adapter, dropping any list submitted earlier, so
     * setList must be called again after rebinding.
     */
    fun bindData(data: HPGenericFabData? , hpvm: BaseHPVM<*, *>?) {
        fabData = data

        fabViewHolder?.apply {
            setViewModel(hpvm)
            recyclerView.layoutManager = LinearLayoutManager(context)
            fabAdapter = HPWidgetAdapter()
            recyclerView.adapter = fabAdapter

            setupFabData(data)
        }
    }

    fun setList(list: List<HPWidgetConfig>?) {

        // An empty list hides the recycler view instead of submitting it; a later non-empty list
        // makes it visible again.
        if (ListUtils.isEmpty(list)) {
            fabViewHolder?.recyclerView?.visibility = View.GONE
        } else {
            fabViewHolder?.recyclerView?.visibility = View.VISIBLE

            // Before bindData, fabAdapter is null, so the list is not submitted even though the
            // recycler view was just made visible.
            fabAdapter?.submitList(list?.toAdapterList())
        }
    }

    fun setupFabData(data: HPGenericFabData?) {
        val config = data?.fabConfig

        // Picks the state from the holder's current flag; the holder does not call this method on
        // toggle, so the caller must call it again to restyle after show or hide.
        val fabStateData =
            if (fabViewHolder?.isExpanded == true)
                config?.expandedState
            else
                config?.collapsedState

        fabViewHolder?.let { vh ->
            vh.titleText.setTextData(
                ZTextData.create(12, fabStateData?.textData)
            )

            vh.iconImage.setImageData(fabStateData?.image)
            val bg = fabStateData?.bgColor
            val border = fabStateData?.border

            vh.containerLayout.apply {
                // Missing values fall back: both colors use color_fab_fallback, the radius uses
                // 100 dp (a pill for normal button heights) and the stroke width uses 0. For
                // example, a null border gives a 100 dp radius and no visible stroke.
                setBackgroundWithStroke(
                    bgColor = context.resolveColor(bg)
                        ?: ContextCompat.getColor(context, ColorRes.color_fab_fallback),
                    cornerRadius = (border?.cornerRadius ?: 100f).toRadiusPx(),
                    strokeColor = context.resolveColor(border?.strokeColor)
                        ?: ContextCompat.getColor(context, ColorRes.color_fab_fallback),
                    strokeWidth = border?.strokeWidth
                        ?.dpToPixels()
                        ?: 0.0f.dpToPixels(),
                )
            }

            // Padding comes from fabConfig directly, not from the chosen state, so it is the same
            // whether collapsed or expanded; each missing side becomes 0.
            val padding = data?.fabConfig?.rvPaddingConfig

            vh.recyclerView.applyPadding(
                padding?.marginLeft?.dpToPx() ?: 0.0f.dpToPixels(),
                padding?.marginTop?.dpToPx() ?: 0.0f.dpToPixels(),
                padding?.marginRight?.dpToPx() ?: 0.0f.dpToPixels(),
                padding?.marginBottom?.dpToPx() ?: 0.0f.dpToPixels()
            )

            val text = fabStateData?.textData?.text

            // An 8 dp gap separates the icon from non-blank text; with no text the icon gets no
            // start margin.
            if (!text.isNullOrBlank()) {
                vh.iconImage.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 8.0f.dpToPixels() }
            } else {
                vh.iconImage.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 0.0f.dpToPixels() }
            }
        }
    }

    fun getFabVH(): FabViewHolder? {
        return fabViewHolder
    }

    /**
     * Holds the inflated child views and runs the open/close interaction: isExpanded, the view
     * model notification and the reveal animation change together in show and hide.
     */
    class FabViewHolder(
        val rootView : View
    ){

        val containerLayout: ConstraintLayout = rootView.findViewById(AppIds.fab_container)
        val titleText: ZTextView = rootView.findViewById(AppIds.fab_title)
        val iconImage: ZRoundedImageView = rootView.findViewById(AppIds.fab_icon)
        val recyclerView: RecyclerView = rootView.findViewById(AppIds.fab_recycler_view)
        val revealView: View = rootView.findViewById(AppIds.fab_reveal_view)

        private var viewModel: BaseHPVM<*, *>? = null

        /** Whether the FAB is open, showing its list; setupFabData then shows the expanded state. */
        var isExpanded = false
            private set

        fun setViewModel(vm: BaseHPVM<*, *>?) {
            this.viewModel = vm
        }

        /**
         * Computed once when the holder is created and used as the dimmed backdrop while expanded.
         */
        private val backgroundColor = ResourceUtils.getColorWithAlpha(ColorRes.color_fab_overlay, 0.90f)

        /**
         * Installed while expanded, on both the container and the root, so tapping either one
         * closes the FAB.
         */
        private var expandClickListener: View.OnClickListener = View.OnClickListener {
            hide()
        }

        private var collapseClickListener = View.OnClickListener {
            show()
        }

        /**
         * The holder starts collapsed, so the first tap on the container opens it.
         */
        init {
            containerLayout.setOnClickListener(collapseClickListener)
        }

        /**
         * Public so callers can close the FAB from outside; onEnd runs only after the closing
         * reveal finishes.
         */
        fun hide(onEnd: Runnable? = null) {
            viewModel?.handleWidgetAction("FAB_CLICK", false)
            isExpanded = false
            // The root is made non-clickable so touches on the transparent area stop being
            // consumed after closing.
            rootView.isClickable = false
            animateReveal(false, onEnd)
            containerLayout.setOnClickListener(collapseClickListener)
        }

        /**
         * Reports the open action to the view model before animating, then dims the root at once
         * while the reveal grows.
         */
        private fun show() {
            viewModel?.handleWidgetAction("FAB_CLICK", true)
            isExpanded = true
            rootView.isClickable = true
            rootView.setOnClickListener(expandClickListener)
            containerLayout.setOnClickListener(expandClickListener)
            animateReveal(true)
            setViewBackground(backgroundColor)
        }

        private fun setViewBackground(color: Int) {
            rootView.setBackgroundColor(color)
        }

        // Circular reveal anchored at the reveal view's bottom-right corner
        private fun animateReveal(visible: Boolean, onEnd: Runnable? = null) {
            // Example: a 300×400 px reveal view gives a diagonal of 500, so opening grows the
            // circle radius from 0 to 500 and closing shrinks it from 500 to 0.
            val cx = revealView.right
            val cy = revealView.bottom
            val diagonal = Math.hypot(revealView.width.toDouble(), revealView.height.toDouble()).toInt()

            val startRadius = if (visible) 0 else diagonal
            val endRadius = if (visible) diagonal else 0

            val anim = ViewAnimationUtils.createCircularReveal(revealView, cx, cy, startRadius.toFloat(), endRadius.toFloat())
            anim.addListener(RevealAnimatorListener(visible, this@FabViewHolder, onEnd))

            // The view is shown before starting so the growing circle is visible; when closing it
            // stays visible until the listener hides it at the end.
            if (visible) revealView.visibility = View.VISIBLE
            anim.start()
        }

        private class RevealAnimatorListener(
            private val visible: Boolean,
            private val holder: FabViewHolder,
            private val onEnd: Runnable?
        ) : AnimatorListenerAdapter() {
            /**
             * Only the closing animation hides the reveal view and clears the backdrop; onEnd,
             * when given, runs after either direction.
             */
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!visible) holder.apply {
                    revealView.visibility = View.INVISIBLE
                    rootView.setBackgroundColor(Color.TRANSPARENT)
                    setViewBackground(Color.TRANSPARENT)
                }
                onEnd?.run()
            }
        }
    }
}
