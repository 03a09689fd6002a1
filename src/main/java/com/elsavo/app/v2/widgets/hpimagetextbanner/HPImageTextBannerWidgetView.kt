/*
 * Renders a banner from HPImageTextBannerWidgetConfig: a background image, a foreground image, a
 * heading and a subheading, each shown only when its value is non-blank. The layout is inflated
 * lazily and attached once in init. bind fills the views on each call, and a tap on the text
 * container sends the config to the widget's view model as a banner click action.
 */
package com.elsavo.app.v2.widgets.hpimagetextbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.elsavo.app.databinding.HpImageTextBannerBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.widgets.BindableWidget

class HPImageTextBannerWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), BindableWidget<HPImageTextBannerWidgetConfig> {

    /**
     * Inflated without attaching to the parent. The init block adds the root, and that first
     * access triggers the inflation.
     */
    private val binding by lazy { inflateBinding(context, this) }

    private var config: HPImageTextBannerWidgetConfig? = null

    private fun inflateBinding(
        context: Context, view: HPImageTextBannerWidgetView
    ) = HpImageTextBannerBinding.inflate(LayoutInflater.from(context), view, false)

    init {
        addView(binding.root)
    }

    private fun onBannerClick(
        config: HPImageTextBannerWidgetConfig, view: View
    ) {
        // When getVm() returns null, the tap does nothing.
        config.getVm()?.handleWidgetAction("action_banner_click", config)
    }

    override fun bind(config: HPImageTextBannerWidgetConfig) {
        this.config = config
        binding.apply {
            textViewContainer.visibility = View.VISIBLE
            Glide.with(context).load(config.imageTextBanner?.backgroundImage).into(imgBackground)
            // For example, a backgroundImage of "  " is blank, so the image view is hidden even
            // though Glide was still asked to load it.
            imgBackground.visibility =
                ViewUtils2.toVisibility(!config.imageTextBanner?.backgroundImage.isNullOrBlank())

            Glide.with(context).load(config.imageTextBanner?.image).into(img)
            img.visibility = ViewUtils2.toVisibility(!config.imageTextBanner?.image.isNullOrBlank())

            tvHeading.setIconText(
                text = config.imageTextBanner?.heading,
                updateVisibility = true,
                isVisible = !config.imageTextBanner?.heading.isNullOrBlank()
            )

            tvSubHeading.setIconText(
                text = config.imageTextBanner?.subheading,
                updateVisibility = true,
                isVisible = !config.imageTextBanner?.subheading.isNullOrBlank()
            )

            // The listener is replaced on every bind, so a reused view reports the config from its
            // latest bind.
            textViewContainer.setOnClickListener {
                onBannerClick(
                    config,
                    it
                )
            }
        }
    }
}
