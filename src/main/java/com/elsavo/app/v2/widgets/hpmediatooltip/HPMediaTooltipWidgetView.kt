/*
 * Renders a tooltip card from an HPMediaTooltipWidgetConfig, with a pointer triangle, title and
 * subtitle, two icons, an optional image, a rounded background and an optional star rating bar.
 * bind drives everything: it first sets up the container and triangle, then fills each child view
 * from the config's tooltipData. setupInteraction and clearInteraction set and drop the one shared
 * listener. The click and rating callbacks read that field only when they fire, so the listener
 * can be set before or after bind. A rating change is written into the config's own rating data
 * before the listener is told.
 */
package com.elsavo.app.v2.widgets.hpmediatooltip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.HpMediaTooltipBinding
import com.elsavo.app.hpuikit.HPConstraintSet
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.data.text.TextData2 as StyledTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar as HpStarRatingBar
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx as doubleDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxFloat as floatDpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxFloat as intDpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPx as floatDpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class HPMediaTooltipWidgetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), BindableWidget<HPMediaTooltipWidgetConfig> {

    /**
     * Nothing in init touches the binding, so the layout is inflated and attached to this view on
     * the first bind.
     */
    private val binding: HpMediaTooltipBinding by lazy {
        HpMediaTooltipBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * This field can be null, and then clicks and rating changes reach no one.
     */
    private var listener: TooltipListener? = null

    /**
     * Only onSecondaryClick has to be implemented; the other two default to doing nothing.
     */
    interface TooltipListener {
        fun onSecondaryClick(config: HPMediaTooltipWidgetConfig)
        fun onTooltipClick(config: HPMediaTooltipWidgetConfig) {}
        fun onRatingChanged(config: HPMediaTooltipWidgetConfig) {}
    }

    /**
     * The widget fills its parent's width and wraps its content's height.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun setupInteraction(listener: TooltipListener) {
        this.listener = listener
    }

    private fun applyEndConstraints(set: HPConstraintSet, viewId: Int) {
        set.connectTopToTop(viewId, ConstraintLayout.LayoutParams.PARENT_ID)
        set.connectEndToEnd(viewId, ConstraintLayout.LayoutParams.PARENT_ID)
    }

    private fun applyStartConstraints(set: HPConstraintSet, viewId: Int) {
        set.connectTopToTop(viewId, ConstraintLayout.LayoutParams.PARENT_ID)
        set.connectStartToStart(viewId, ConstraintLayout.LayoutParams.PARENT_ID)
    }

    /**
     * With no tooltipData, both the container and the triangle are hidden and the rest of this
     * method is skipped.
     */
    private fun setupTriangleView(config: HPMediaTooltipWidgetConfig) {
        val tooltipData = config.tooltipData
        if (tooltipData != null) {
            binding.tooltipContainerCl.visibility = true.toVisibility()
            binding.tooltipTriangle.visibility = true.toVisibility()
            // If the background color can't be resolved, the triangle is tinted #FFFFFF.
            binding.tooltipTriangle.backgroundTintList = ColorStateList.valueOf(
                resolveColor(context, tooltipData.bgColor) ?: Color.parseColor("#FFFFFF")
            )
            // Each side with no margin value becomes 0 px. For example, marginTop 8 with the other
            // sides null gives only a top margin of 8 dp in pixels.
            val marginConfig = tooltipData.marginConfig
            val right = marginConfig?.marginRight?.let { dpToPx(it) } ?: floatDpToPx(0f)
            val top = marginConfig?.marginTop?.let { dpToPx(it) } ?: floatDpToPx(0f)
            val left = marginConfig?.marginLeft?.let { dpToPx(it) } ?: floatDpToPx(0f)
            val bottom = marginConfig?.marginBottom?.let { dpToPx(it) } ?: floatDpToPx(0f)

            setMargins(binding.tooltipTriangle, left, top, right, bottom)

            // Pin the triangle to the top start or top end of the tooltip container
            if (tooltipData.triangleAlignment == "start") {
                // Cloning copies the container's current constraints, so only the triangle's top
                // and start links change before the set is applied back.
                HPConstraintSet().also {
                    it.cloneFrom(binding.tooltipContainerCl)
                    applyStartConstraints(it, AppIds.tooltipTriangle)
                    it.applyToLayout(binding.tooltipContainerCl)
                }
            } else {
                HPConstraintSet().also {
                    it.cloneFrom(binding.tooltipContainerCl)
                    applyEndConstraints(it, AppIds.tooltipTriangle)
                    it.applyToLayout(binding.tooltipContainerCl)
                }
            }

            // The triangle stays visible when hideTriangle is null or false.
            if (tooltipData.hideTriangle == true) {
                binding.tooltipTriangle.visibility = false.toVisibility()
            } else {
                binding.tooltipTriangle.visibility = true.toVisibility()
            }

        } else {
            binding.tooltipContainerCl.visibility = false.toVisibility()
            binding.tooltipTriangle.visibility = false.toVisibility()
        }
    }

    override fun bind(config: HPMediaTooltipWidgetConfig) {
        setupTriangleView(config)
        val data = config.tooltipData
        // The title and subtitle may be null here; the numbers are passed to StyledTextData.create
        // as they stand.
        setTextData(binding.titleTv, StyledTextData.create(12, data?.title))
        setTextData(binding.subtitleTv, StyledTextData.create(32, data?.subtitle))
        setIconData(binding.leftIconTv, data?.leftIcon)
        setIconData(binding.rightIconTv, data?.rightIcon)

        // These click handlers are set again on every bind, so they always report the config from
        // the latest bind.
        binding.subtitleTv.setOnClickListener {
            listener?.onSecondaryClick(config)
        }

        binding.tooltipContainerCl.setOnClickListener {
            listener?.onTooltipClick(config)
        }

        val mediaUrl = data?.mediaData?.url
        // The load runs on every bind, before the URL check.
        Glide.with(binding.mediaView).load(mediaUrl).into(binding.mediaView)
        if (mediaUrl.isNullOrEmpty()) {
            binding.mediaView.visibility = false.toVisibility()
        } else {
            binding.mediaView.visibility = true.toVisibility()
            val width = data?.mediaData?.width
            val height = data?.mediaData?.height
            // Both width and height are needed for a custom size. A width of 120 with a null
            // height falls back to 90 × 34 dp.
            if (width != null && height != null) {
                binding.mediaView.layoutParams = LinearLayout.LayoutParams(
                    doubleDpToPx(width), doubleDpToPx(height)
                )
            } else {
                binding.mediaView.layoutParams = LinearLayout.LayoutParams(floatDpToPx(90f), floatDpToPx(34f))
            }
        }

        // The fill falls back to the app's default tooltip color, and the stroke color may stay
        // null. The stroke is always 1 dp, and the radius defaults to 12 dp.
        binding.backgroundView.run {
            val solidColor = resolveColor(context, data?.bgColor)
                ?: ContextCompat.getColor(context, ColorRes.tooltipDefaultBackground)
            val strokeColor = resolveColor(context, data?.borderColor)
            val strokeWidth = floatDpToPx(1f)
            val radius = data?.cornerRadius?.let { intDpToPxFloat(it) } ?: floatDpToPxFloat(12f)
            setRoundedBackground(solidColor, radius, strokeColor, strokeWidth)
        }

        val rating = data?.ratingConfig
        if (rating != null) {
            binding.ratingBar.run {
                visibility = true.toVisibility()
                setStarColors(rating.activeColor, rating.inactiveColor, rating.strokeColor)
                // A missing rating shows as 0 stars.
                setRating(rating.rating ?: 0)
                // Each bind sets a new listener tied to the current config and its rating data.
                setOnRatingChangeListener(
                    RatingListener(rating, this@HPMediaTooltipWidgetView, config)
                )
            }
        } else {
            binding.ratingBar.visibility = false.toVisibility()
        }
    }

    /**
     * It holds the same rating object that the config's tooltipData refers to, so onRatingChanged
     * changes that config in place.
     */
    private class RatingListener(
        private val data: HpRatingType1Data,
        private val view: HPMediaTooltipWidgetView,
        private val config: HPMediaTooltipWidgetConfig
    ) : HpStarRatingBar.OnRatingChangeListener {
        override fun onRatingChanged(newRating: Int) {
            // The new rating is stored before the listener is called, so the config the listener
            // gets already holds it.
            data.rating = newRating
            view.listener?.onRatingChanged(config)
        }
    }

    /**
     * This drops the listener; later clicks and rating changes are then ignored.
     */
    fun clearInteraction() {
        listener = null
    }
}
