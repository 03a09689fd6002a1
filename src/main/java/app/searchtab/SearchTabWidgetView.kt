/*
 * Shows a search suggestion as a tappable card with its name rendered as HTML and an optional
 * image, and forwards taps to the config's owner as a tab-click action.
 */
package app.searchtab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardImageBinding4
import app.resources.DrawableIds
import app.text.hapticFeedback
import app.text.setHtmlText
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager

class SearchTabWidgetView(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrSet, defStyleAttr), ConfigWidget<SearchTabWidgetConfig> {

    /**
     * The binding is lazy but forced in init by addView, so the layout is inflated as soon as the
     * view is constructed.
     */
    private val binding = lazy {
        // Inflated without attaching, so that init can add its root as a child of this layout.
        CardImageBinding4.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    override fun bindConfig(config: SearchTabWidgetConfig) {
        // Replaced on every bind with Flexbox layout parameters sized to the content.
        layoutParams = FlexboxLayoutManager.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        config.suggestion?.name?.let { binding.value.textView.setHtmlText(it) }

        val image = config.suggestion?.image
        // A null or empty image URL hides the image view entirely; otherwise Glide loads the image
        // and shows a placeholder meanwhile.
        if (!image.isNullOrEmpty()) {
            binding.value.image.visibility = View.VISIBLE
            Glide.with(context).load(image)
                .placeholder(DrawableIds.image_placeholder)
                .into(binding.value.image)
        } else {
            binding.value.image.visibility = View.GONE
        }

        // The listener is replaced on each bind, so a tap reports the most recently bound config.
        // When there is no owner, a tap only gives haptic feedback.
        binding.value.cardView.setOnClickListener {
            it.hapticFeedback()
            config.owner?.handleHorizontalAction(
                "action_tab_click",
                config
            )
        }


    }

    init {
        addView(binding.value.root)
    }

}
