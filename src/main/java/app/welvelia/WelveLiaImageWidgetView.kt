/*
 * Shows an image card from a WelveLiaImageWidgetConfig: a loaded picture when a URL exists, and a
 * choose-picture area otherwise. The card layout is inflated and added once at construction.
 * bindConfig then switches visibility, loads the image with Glide and wires click listeners that
 * report action strings to the config's owner.
 */
package app.welvelia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.DrawableIds
import app.utilities.ViewUtils
import app.databinding.RoundedCardBinding
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class WelveLiaImageWidgetView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<WelveLiaImageWidgetConfig> {

    // The binding is inflated without attaching, and init adds its root once under this layout.
    private val binding: RoundedCardBinding by lazy {
        RoundedCardBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // The widget fills the parent's width and wraps its height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: WelveLiaImageWidgetConfig) { with(binding) {
        // A null or empty url selects the chooser branch below.
        val imageAvailable = !config.url.isNullOrEmpty()
        // A null flag counts as false, which hides the cross icon.
        val showCloseIcon = config.showCloseIcon ?: false
        if (imageAvailable) {
            showPictureCL.visibility = View.VISIBLE
            choosePictureCl.visibility = View.GONE
            Glide.with(context).load(config.url).placeholder(DrawableIds.placeholder_image)
                .into(prImage)
            crossIv.visibility = ViewUtils.toVisibility(showCloseIcon)
            // Each bind sets these listeners again, replacing earlier ones. When the config has no
            // owner, a click does nothing.
            crossIv.setOnClickListener {
                config.owner?.handleHorizontalAction("ACTION_IMAGE_CROSS_ICON_CLICK", config)
            }
            cardProfileImage.setOnClickListener {
                config.owner?.handleHorizontalAction("ACTION_IMAGE_CLICK", config)
            }
        } else {
            showPictureCL.visibility = View.GONE
            choosePictureCl.visibility = View.VISIBLE
            choosePictureCl.setOnClickListener {
                config.owner?.handleHorizontalAction("ACTION_CHOOSE_IMAGE_CLICK", config)
            }
        }
    }

}
}
