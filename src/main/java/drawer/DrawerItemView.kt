/*
 * A drawer menu row that inflates its layout once and fills it from a drawer item config's
 * section. It sets the name, an optional text color, a main icon and a side icon, an amount, and a
 * "NEW" badge. Taps are reported to the config's owner as "action_drawer_click".
 */
package drawer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ImageTextBinding4
import app.text.onClickListener
import app.widgets.ConfigWidget

import com.bumptech.glide.Glide

class DrawerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPDrawerItemWidgetConfig> {
    /**
     * Inflated without attaching, because the init block adds the root itself. The first access
     * there triggers the inflation.
     */
    private val binding: ImageTextBinding4 by lazy { ImageTextBinding4.inflate(LayoutInflater.from(context), this, false) }

    init {
        // The row spans the parent's width and wraps its content height.
        layoutParams= ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
       addView(binding.root)
    }

    override fun bindConfig(config: HPDrawerItemWidgetConfig) {
        binding.menuItemHtv.text = config.section?.name
        // A null or blank color leaves the current text color unchanged. Color.parseColor throws
        // IllegalArgumentException on strings it cannot parse.
        if (!config.section?.textColor.isNullOrBlank()) {
            binding.menuItemHtv.setTextColor(Color.parseColor(config.section?.textColor))
        }
        if (!config.section?.iconURL.isNullOrBlank()) {
            Glide.with(context).load(config.section?.iconURL).into(binding.image)
        }
        binding.menuItemSpecialHtv.text = config.section?.amountStr
        // Shown only when showAmount is true; a null value hides the amount like false does.
        binding.menuItemSpecialHtv.visibility = if (config.section?.showAmount == true) View.VISIBLE else View.GONE
        binding.menuItemNewHtv.text = "NEW"
        binding.menuItemNewHtv.visibility = if (config.section?.new == true) View.VISIBLE else View.GONE

        // Re-registered on every bind, so the click always reports the most recently bound config.
        binding.menuItemCl.onClickListener {
            config.owner?.handleHorizontalAction("action_drawer_click", config)
        }
        if (!config.section?.sideIcon.isNullOrBlank()) {
            Glide.with(context).load(config.section?.sideIcon).into(binding.image2)
        }
    }
}
