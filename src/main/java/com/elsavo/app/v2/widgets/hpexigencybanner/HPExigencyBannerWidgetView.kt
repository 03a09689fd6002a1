/*
 * Shows a banner inside a ConstraintLayout, inflating its layout lazily and attaching it once in
 * init. Each bind() rebuilds the widget's own layout params and then picks one of two states. With
 * no banner, only the loading view shows. With a banner, the content view shows: Glide loads the
 * image, the separator and corner radius are set, and a click listener is installed. Clicks reach
 * config.vm through onBannerClick, with a fixed action key and the whole config.
 */
package com.elsavo.app.v2.widgets.hpexigencybanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ExigencyBannerBinding
import com.elsavo.app.hpuikit.utilities.preventDoubleClick
import app.text.visibilityOf as toVisibility
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.HPWidget

class HPExigencyBannerWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidget<HPExigencyBannerWidgetConfig> {

    /**
     * The layout is inflated without attaching to this view, so its root must be added by hand in
     * init.
     */
    private val binding by lazy { ExigencyBannerBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // This first access to the lazy binding inflates the layout, and bind() relies on that
        // having happened.
        addView(binding.root)
    }


    override fun bind(config: HPExigencyBannerWidgetConfig) {

        // Full-width banners drop the outer margins and the corner radius
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Only an explicit true removes the 16dp margins; a null isZeroMarginBanner is treated like
            // false.
            marginStart = DimensionUtils.toPx(if (config.isZeroMarginBanner == true) 0f else 16f)
            marginEnd = DimensionUtils.toPx(if (config.isZeroMarginBanner == true) 0f else 16f)
            topMargin = DimensionUtils.toPx(if (config.isZeroMarginBanner == true) 0f else 16f)
            bottomMargin = DimensionUtils.toPx(if (config.isZeroMarginBanner == true) 0f else 16f)

        }

        // Until the banner arrives only the loading view shows; that state skips image and corner setup and
        // clears any click listener set by an earlier bind.
        if (config.banner == null) {
            binding.loadingView.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
            setOnClickListener(null)
        } else {
            binding.loadingView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
            Glide.with(context)
                .load(config.banner?.imageURL)
                .into(binding.bannerIv)
            binding.indicatorView.visibility = config.showBottomSeparator.toVisibility()

            // Corners follow the same rule as the margins: a null flag keeps the 12dp rounding,
            // just as it keeps the 16dp margins.
            if (config.isZeroMarginBanner == true) {
                binding.bannerCv.radius = 0.toFloat()
            } else {
                binding.bannerCv.radius = 12f.dpToPx().toFloat()
            }

            // The listener sits on this whole widget, so `it` is this view, and each bind replaces
            // the previous listener.
            setOnClickListener {
                onBannerClick(config, it)
            }
        }


    }

    private fun onBannerClick(
        config: HPExigencyBannerWidgetConfig,
        view: View
    ) {
        // The double-click guard runs on the clicked view before the action is sent.
        view.preventDoubleClick()
        // With no vm this click does nothing, and the payload is the full config rather than only
        // the banner.
        config.vm?.handleWidgetAction(
            "action_exigency_banner_click",
            config
        )

    }
}
