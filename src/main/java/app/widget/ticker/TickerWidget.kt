/*
 * Shows one ticker card: a media view plus title and subtitle labels on a drawn background. The
 * card width is set at construction from the screen width, and the lazily inflated media layout is
 * added then. Each bindConfig call redraws the background, sets the media URL and applies both
 * labels.
 */
package app.widget.ticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.R
import app.databinding.MediaBinding
import app.text.inflateBackground
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.scaleFloat
import app.elsavo.utilities.scaleFloatToInt
import app.widgets.ConfigWidget

class TickerWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<TickerWidgetConfig> {

    private val binding by lazy {
        MediaBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        val screenWidth = DialogHelper.getScreenWidth(context)
        // Each ticker item takes 85% of the screen width
        layoutParams = ViewGroup.LayoutParams((screenWidth * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: TickerWidgetConfig) {
        // The resolved color int is turned into hex and prefixed with # because inflateBackground
        // takes the color as a string.
        val backgroundColor = Integer.toHexString(
            ContextCompat.getColor(context, R.color.backgroundColor)
        )
        binding.rootLayout.inflateBackground(
            color = "#$backgroundColor",
            tlr = 16f.scaleFloat(),
            trr = 16f.scaleFloat(),
            bll = 16f.scaleFloat(),
            brr = 16f.scaleFloat(),
            strokeWidth = 1f.scaleFloatToInt()
        )
        binding.mediaView.setMedia(mediaUrl = config.mediaUrl)
        val hasTitle = !config.title.isNullOrBlank()
        // Each label gets its text and is shown only when that text is non-blank. The title goes
        // to rightIcon and the subtitle to leftIcon.
        binding.rightIcon.applyStyle(
            text = config.title,
            visible = hasTitle
        )

        val hasSubTitle = !config.subtitle.isNullOrBlank()
        binding.leftIcon.applyStyle(
            text = config.subtitle,
            visible = hasSubTitle
        )
    }
}
