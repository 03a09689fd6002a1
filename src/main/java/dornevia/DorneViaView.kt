/*
 * Shows one DorneViaConfig as a fixed-width cell with a title, subtitle, image and two side lines.
 * The layout is inflated lazily and attached once in init. bindConfig then sets the width and the
 * content on every call, so the same view can be rebound with another config.
 */
package dornevia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat as DrawableLoader
import app.databinding.IconTextItemBinding
import resources.Strings
import app.text.visibilityOf
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.scaleIntToInt
import app.widgets.ConfigWidget
import kotlin.math.max

class DorneViaView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<DorneViaConfig> {

    // Inflated with attachToParent false, so that init adds only the container view to this
    // layout.
    private val binding by lazy {
        IconTextItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {

        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.container)
    }

    override fun bindConfig(config: DorneViaConfig) {

        // a fifth of the screen width less margins, but never narrower than 70 scaled units
        val widthPx: Int = max(

            scaleIntToInt(70),
            (DialogHelper.getScreenWidth(context) - scaleIntToInt(32)) / 5
        )

        // Replaces the ConstraintLayout params set in init with plain ViewGroup params of the
        // computed width. For example, on a 1080 px screen where 32 and 70 scale to 96 and 210,
        // (1080 - 96) / 5 = 196 loses to 210, so the cell is 210 px wide.
        layoutParams = ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.trailingIcon.applyStyle(text = config.title)
        binding.iconText.applyStyle(text = config.subTitle)
        // Glide is given the application context, not the view's own context, and receives
        // mediaURL as is, even when it is null.
        Glide.with(context.applicationContext).load(config.mediaURL).into(binding.image)

        // The binding holds the left line (startSeparator) as divider and the right line
        // (endSeparator) as separator.
        binding.divider.run {

            visibility = config.leftLineVisibility.visibilityOf
            // The color field is passed to getDrawable as a drawable resource id; when it is null,
            // Strings.lineBackground is used in its place.
            background = DrawableLoader.getDrawable(context, config.leftLineColorInt ?: Strings.lineBackground)
        }

        binding.separator.run {

            visibility = config.rightLineVisibility.visibilityOf
            background = DrawableLoader.getDrawable(context, config.rightLineColorInt ?: Strings.lineBackground)
        }
    }
}
