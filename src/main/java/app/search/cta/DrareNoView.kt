/*
 * Renders a DrareNoConfig as a card with the suggestion's name and, when it has one, its image
 * loaded through Glide. A tap gives haptic feedback and reports action_cta_click with the config
 * to the config's owner.
 */
package app.search.cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.LayoutIds
import app.databinding.CardImageBinding2
import app.resources.DrawableIds
import app.text.hapticFeedback
import app.text.setHtmlText
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

/** A search suggestion shown as a call to action: its name and image; a tap goes to its owner. */
class DrareNoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<DrareNoConfig> {

    /**
     * Inflated without attaching, so init adds the root itself.
     */
    private val binding: CardImageBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.item_card_image, this, false)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: DrareNoConfig) {
        // A null suggestion or name sets empty text, so a reused view does not keep the previous
        // name.
        binding.iconView.setHtmlText(config.suggestion?.name ?: "")
        val image = config.suggestion?.image
        // A null or empty image URL hides the image view rather than showing the placeholder.
        if (!image.isNullOrEmpty()) {
            binding.imageView.visibility = View.VISIBLE
            Glide.with(context).load(image).placeholder(DrawableIds.image_placeholder).into(binding.imageView)
        } else {
            binding.imageView.visibility = View.GONE
        }
        binding.cardView.setOnClickListener {
            it.hapticFeedback()
            config.owner?.handleHorizontalAction("action_cta_click", config)
        }
    }
}
