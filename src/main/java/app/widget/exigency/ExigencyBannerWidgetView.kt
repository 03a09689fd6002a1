/*
 * On each bind, sizes itself to a fraction of the screen width and then takes one of two paths. It
 * either shows the shimmer, or loads the banner image with Glide and sets a click that reports to
 * the config's owner. The layout is inflated once, lazily, and attached in init, so every bind
 * reuses the same child views.
 */
package app.widget.exigency

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShimmerLoaderBinding
import app.drawables.DrawableIds
import app.text.hapticFeedback
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

/**
 * ExigencyBannerWidgetView
 *
 * Renders a tappable banner image. Width is
 * `DialogHelper.getScreenWidth(context) * 0.94f` (or `* 0.72f` when
 * `showFullWidthBanner != true && !config.isEnabled`). While
 * `config.isEnabled` is set, a shimmer is shown instead of the content.
 */
class ExigencyBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<ExigencyBannerWidgetConfig> {

    private val binding: ShimmerLoaderBinding by lazy {
        // attachToParent is false, so init attaches the root itself through addView.
        ShimmerLoaderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    override fun bindConfig(config: ExigencyBannerWidgetConfig) {
        // On a screen 1080 px wide, 0.94f gives 1015 px and 0.72f gives 777 px after toInt
        // truncation.
        val scaleFactor = if (config.showFullWidthBanner == true || config.isEnabled) 0.94f else 0.72f
        val layoutParams = LayoutParams(
            (DialogHelper.getScreenWidth(context) * scaleFactor).toInt(),
            LayoutParams.WRAP_CONTENT,
        ).apply {
            // The first item (sortOrder 0) gets a 12 dp leading margin, and every later item gets
            // 4 dp.
            marginStart = DialogHelper.dpToPx(context = context, dp = if (config.sortOrder == 0) 12f else 4f)
            marginEnd = DialogHelper.dpToPx(context = context, dp = 4f)
            topMargin = DialogHelper.dpToPx(context = context, dp = 4f)
            bottomMargin = DialogHelper.dpToPx(context = context, dp = 4f)
        }
        this.layoutParams = layoutParams

        val viewBinding = binding
        if (config.isEnabled) {
            viewBinding.shimmerSfl.visibility = View.VISIBLE
            viewBinding.contentCl.visibility = View.GONE
            // Clears any listener left by an earlier bind, so a card that is still loading does
            // not respond to taps.
            setOnClickListener(null)
        } else {
            viewBinding.shimmerSfl.visibility = View.GONE
            viewBinding.contentCl.visibility = View.VISIBLE
            Glide.with(context)
                .load(config.banner?.imageURL)
                .placeholder(DrawableIds.DEFAULT_PLACEHOLDER)
                .into(viewBinding.imageView)

            setOnClickListener { view: View ->
                view.hapticFeedback()
                // Nothing is sent when owner is null; the config passed along is the one captured
                // when this bind ran.
                config.owner?.handleHorizontalAction("action_exigency_banner_click", config)
            }
        }
    }
}
