/*
 * Shows a reward banner made of a background image, an animation loaded from a URL and three HTML
 * text lines, all driven by the config's loyalty reward. Each bind sets every view, so a reused
 * widget drops earlier content. A null reward gives empty images and hidden title and subtitle.
 * Optional color strings are parsed, and bad ones fall back to a default color.
 */
package app.tordenix

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LottieTextBinding
import app.melneren.ColorRes
import app.text.setHtmlText
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPTextView

class TordeNixWidget(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ConfigWidget<TordeNixWidgetConfig> {
    private val binding: LottieTextBinding by lazy {
        LottieTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * The reward may be null. Every access is null-safe, so Glide and the animation view get null
     * URLs in that case.
     */
    override fun bindConfig(config: TordeNixWidgetConfig) {
        val binding = binding
        val reward = config.loyaltyReward
        Glide.with(context).load(reward?.bgImageUrl).into(binding.imageView)

        binding.animationView.setAnimationFromUrl(reward?.animationUrl)

        // The title is shown only when its text is non-null. An empty string still counts and
        // shows an empty line.
        if (reward?.text != null) {
            binding.titleHtv.setHtmlText(reward.text)
            binding.titleHtv.setVisibility(View.VISIBLE)
        } else {
            binding.titleHtv.setVisibility(View.GONE)
        }

        // The color is applied only when present. Without it the title keeps the color set by an
        // earlier bind or by the layout.
        reward?.textColor?.let { binding.titleHtv.setTextColorFromString(it) }

        if (reward?.subText != null) {
            binding.subtitleHtv.setHtmlText(reward.subText)
            binding.subtitleHtv.setVisibility(View.VISIBLE)
        } else {
            binding.subtitleHtv.setVisibility(View.GONE)
        }

        reward?.subTextColor?.let { binding.subtitleHtv.setTextColorFromString(it) }
        // The description is never hidden. A missing message just clears it.
        binding.descriptionHtv.setHtmlText(reward?.message ?: "")
    }

    /**
     * Color.parseColor throws for strings it cannot read, for example "blue-ish". Catching any
     * exception maps such cases to the default text color instead of crashing the bind.
     */
    private fun HPTextView.setTextColorFromString(
        colorString: String
    ) {
        val parsedColor = try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            resources.getColor(ColorRes.defaultTextColor)
        }
        this.setTextColor(parsedColor)
    }
}
