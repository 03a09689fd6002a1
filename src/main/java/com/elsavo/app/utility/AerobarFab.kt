/*
 * A floating bar view that inflates its own layout, styles a card from a FABAerobar, and lists
 * widget configs in a RecyclerView. Each constructor inflates the layout into itself and builds an
 * AerobarHolder. setupView must run before setList, because only setupView creates the adapter
 * that setList fills. The holder owns the expand and collapse behaviour: tapping the card grows a
 * dimmed overlay with a circular reveal, and tapping the card or the root again shrinks it.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.LayoutIds
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.commons.helpers.ResourceUtils
import androidx.recyclerview.widget.DividerItemDecoration
import kotlin.math.hypot

class AerobarFab : FrameLayout {

    /**
     * Set in every constructor through initView, so it is null only while the superclass
     * constructor is still running.
     */
    private var holder : AerobarHolder? = null
    /**
     * Stays null until setupView runs, and each setupView call replaces it.
     */
    private var adapter: HPWidgetAdapter? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, inflate returns this FrameLayout itself, so the holder's
        // rootView is this view.
        val view = inflater.inflate(LayoutIds.aerobar_fab, this, true)
        holder = AerobarHolder(view)
    }

    fun setList(list : List<HPWidgetConfig?>?) {
        // When the list counts as empty, the RecyclerView is hidden and the adapter keeps whatever
        // it held before.
        if(ListUtils.isEmpty(list)) {
            holder?.recyclerView?.visibility = GONE
            return
        }

        holder?.recyclerView?.visibility = VISIBLE
        // Does nothing if setupView has not created the adapter yet, which leaves a visible but
        // empty list.
        adapter?.submitList(list)
    }

    fun setupView(aerobar: FABAerobar?) {
        // Each call installs a new layout manager and a new adapter, so any list submitted earlier
        // is dropped and must be sent again through setList.
        holder?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = HPWidgetAdapter()

        holder?.recyclerView?.let {
            // This guard stops repeated setupView calls from stacking one divider on top of
            // another.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { ContextCompat.getDrawable(context,
                    DrawableIds.aerobar_divider)?.let { divider -> setDrawable(divider) } })
            }
        }
        holder?.recyclerView?.adapter = adapter

        aerobar?.textColor?.let {
            // Title text is set only when a nonblank textColor is present. Each color string must
            // be in a format Color.parseColor accepts, such as #RRGGBB.
            if (it.isNotBlank()) {
                val parsedColor = Color.parseColor(it)
                holder?.titleView?.text = aerobar?.text ?: ""
                holder?.titleView?.setTextColor(parsedColor)
            }
        }

        aerobar?.bgColor?.let {
            if (it.isNotBlank()) {
                val parsedColor = Color.parseColor(it)
                holder?.cardView?.setCardBackgroundColor(parsedColor)
            }
        }

        aerobar?.counterBg?.let {
            // The badge gets a 16dp rounded background, its text and its text color only when
            // counterBg is nonblank. A null counterTextColor falls back to white.
            if (it.isNotBlank()) {
                val parsedColor = Color.parseColor(it)
                holder?.iconView?.let { view ->
                    ViewUtils2.setRoundedBackground(
                        view,
                        parsedColor,
                        HeaderUtils.dpToPx(16f),
                        null)
                }
                holder?.iconView?.text = aerobar?.counterText
                holder?.iconView?.setTextColor(Color.parseColor(aerobar?.counterTextColor ?: "#FFFFFF"))
            }
        }

        val icon = aerobar?.icon
        // Glide loads the icon center-cropped. The !! relies on the null check of holder.imageView
        // just above.
        if (icon != null && holder?.imageView != null) {
            val imageView = holder?.imageView
            val requestBuilder = Glide.with(context).load(icon).centerCrop()
            requestBuilder.into(imageView!!)
        }
    }

    /**
     * Looks up the child views once and holds the overlay animation state. Its init sets the card
     * to expand on the first tap.
     */
    private class AerobarHolder(val rootView : View) {

        val cardView : MaterialCardView = rootView.findViewById(AppIds.aerobar_card)

        val titleView : HPIconTextView = rootView.findViewById(AppIds.aerobar_title)

        val iconView : HPIconTextView = rootView.findViewById(AppIds.aerobar_counter)

        val imageView : HPImageView = rootView.findViewById(AppIds.aerobar_icon)

        val recyclerView : RecyclerView = rootView.findViewById(AppIds.aerobar_list)

        val overlayView : View = rootView.findViewById(AppIds.aerobar_reveal)

        /**
         * The overlay color at 0.9 alpha, applied to the root while the bar is expanded.
         */
        private val dimmedColor = ResourceUtils.getColorWithAlpha(
            ColorRes.aerobar_overlay, 0.9f)

        /**
         * The most recently started reveal animator. The end listener checks against it, so that
         * an older collapse animation cannot hide the overlay after a newer animation has started.
         */
        private var revealAnimator: Animator? = null

        private var collapseListener = View.OnClickListener {
            collapse()
        }

        private var expandListener = View.OnClickListener {
            expand()
        }

        init {
            cardView.setOnClickListener(expandListener)
        }

        private fun applyBackgroundColor(color: Int) {
            rootView.setBackgroundColor(color)
        }

        private fun animateReveal(reveal : Boolean, runnable: Runnable? = null) {
            // The reveal circle is centred at the overlay's right and bottom values.
            val cx = overlayView.right
            val cy = overlayView.bottom

            // Compute max radius
            val fullWidth = overlayView.width
            val fullHeight = overlayView.height

            // The diagonal is long enough to cover the whole rectangle from a corner. For example,
            // 300 by 400 gives 500.
            val maxRadius = hypot(fullWidth.toDouble(), fullHeight.toDouble()).toInt()

            // Start with 0 radius (collapsed) or maxRadius (expanded)
            val start = if (reveal) 0 else maxRadius
            val end = if (reveal) maxRadius else 0

            val anim = ViewAnimationUtils.createCircularReveal(overlayView, cx, cy,
                start.toFloat(), end.toFloat()
            )

            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Only a collapse that is still the current animation hides the overlay and
                    // clears the dim.
                    if (!reveal && animation === revealAnimator) {
                        overlayView.visibility = View.INVISIBLE

                        // A color value of 0 is fully transparent, which removes the dimmedColor
                        // that expand applied.
                        rootView.setBackgroundColor(0)
                        applyBackgroundColor(0)
                    }
                    // Runs after either direction ends, including for an animation that a newer
                    // one has replaced.
                    runnable?.run()
                }
            })

            if (reveal) {
                // Shown before the animation starts so that the growing circle is visible. On
                // collapse the overlay stays visible until the animation ends.
                overlayView.visibility = View.VISIBLE
            }

            revealAnimator = anim
            anim.start()
        }

        private fun expand() {
            // Making the root clickable lets taps outside the card reach collapseListener.
            rootView.isClickable = true
            rootView.setOnClickListener(collapseListener)
            cardView.setOnClickListener(collapseListener)
            animateReveal(true)
            applyBackgroundColor(
                dimmedColor)
        }

        fun collapse(runnable: Runnable? = null) {
            // Turning off clickable stops the root from catching taps, even though
            // collapseListener stays attached.
            rootView.isClickable = false
            animateReveal(false, runnable)
            // The card switches back to expand right away, so a tap during the collapse animation
            // starts a new expand, and the revealAnimator check then keeps the overlay shown.
            cardView.setOnClickListener(expandListener)
        }
    }
}
