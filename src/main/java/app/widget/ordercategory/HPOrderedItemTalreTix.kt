/*
 * Renders an ordered-item row by inflating an icon-and-text layout and adding it as the only child
 * of this full-width, content-height ConstraintLayout. bindConfig then pushes the config's header
 * text and blur flag into that layout.
 */
package app.widget.ordercategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconBinding3
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget

class HPOrderedItemTalreTix(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPOrderedItemTalreTixConfig> {
    private val binding by lazy {
        IconBinding3.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        addView(binding.root)
    }

    override fun bindConfig(config: HPOrderedItemTalreTixConfig) {
        binding.iconText.applyStyle(config.headerText)
        // A null isBlur is passed as false, so it is handled the same as an explicit false.
        binding.disabledBg.visibility = DialogHelper.getVisibility(config.isBlur == true)
    }
}
