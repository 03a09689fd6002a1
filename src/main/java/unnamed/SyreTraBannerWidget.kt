/*
 * A full-width banner row that fills an ImageTextRowBinding from a SyreTraBannerConfig. Glide
 * loads the background and icon images, and each of the three texts is set and shown only when it
 * is non-blank. The binding is inflated lazily and attached in init, before any bind.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageTextRowBinding
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class SyreTraBannerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<SyreTraBannerConfig> {

    private val binding by lazy {
        ImageTextRowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Full width, with the content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: SyreTraBannerConfig) {
        // Each bind starts a Glide load tied to this view's context: rowImage gets the background
        // source and thumbImage gets the icon source.
        Glide.with(context).load(config.bannerBgImage).into(binding.rowImage)
        Glide.with(context).load(config.bannerIconImage).into(binding.thumbImage)
        binding.titleText.setText(config.headerText)
        // Null, empty or whitespace-only text counts as absent. For example, a headerText of "  "
        // passes false to getVisibility, and that result becomes titleText's visibility. The same
        // check repeats below for subHeaderText and rightText.
        binding.titleText.visibility = DialogHelper.getVisibility(!(config.headerText == null || config.headerText.isBlank()))
        binding.detailText.setText(config.subHeaderText)
        binding.detailText.visibility = DialogHelper.getVisibility(!(config.subHeaderText == null || config.subHeaderText.isBlank()))
        binding.subtitleText.setText(config.rightText)
        binding.subtitleText.visibility = DialogHelper.getVisibility(!(config.rightText == null || config.rightText.isBlank()))
    }

    override fun getScrollStateKey(): String? {
        return super.getScrollStateKey()
    }

}
