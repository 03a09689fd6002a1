/*
 * Card view that shows one category from an `HPTalreTixConfig`: its name, an icon and a tap
 * action. The binding is lazy, but `init` forces it by adding its root, so it exists before any
 * `bindConfig` call. `bindConfig` sizes the card, fills the views and installs a listener that
 * forwards taps to the config's owner.
 */
package talretix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.CardBinding
import app.elsavo.utilities.AppUtils
import app.text.hapticFeedback
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class TalreTixView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPTalreTixConfig> {

    private val bindingLazy = lazy { CardBinding.inflate(LayoutInflater.from(context), this, false) }

    private val binding: CardBinding by bindingLazy

    init {
        addView(binding.rootLayout)
    }

    override fun bindConfig(config: HPTalreTixConfig) {
        // The width must be set in the config, because a null width throws here. The height always
        // wraps content.
        layoutParams = LayoutParams(config.getWidth()!!, LayoutParams.WRAP_CONTENT)
        val category = config.getCategory()
        binding.textTv.text = category?.name
        // A null category leaves the text empty and skips the image. Icon paths that
        // `AppUtils.isHttpUrl` rejects are not loaded.
        category?.iconPath?.let { url ->
            if (AppUtils.isHttpUrl(url)) {
                Glide.with(context).load(url)
                        .placeholder(R.drawable.ic_group)
                        .into(binding.thumbnailImage)
            }
        }
        binding.cardLayout.setOnClickListener(CategoryClickListener(config))
    }

    private class CategoryClickListener(private val config: HPTalreTixConfig) : OnClickListener {
        override fun onClick(view: View) {
            view.hapticFeedback()
            // With no owner, a tap only gives haptic feedback. Otherwise the owner receives the
            // fixed action string together with this card's config.
            config.owner?.handleHorizontalAction(ACTION, config)
        }

        companion object {
            private const val ACTION = "action_category_click"
        }
    }
}
