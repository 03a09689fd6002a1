package app.widget.orderedheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconButtonsBinding
import app.widgets.ConfigWidget
import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * OrderedItemHeaderWidgetView
 *
 * Renders an icon+text header row with three [HPIconTextView] slots
 * (rightCTA / subTitleCTA / titleCTA), bound to an [IconButtonsBinding]
 * lazily inflated on first access.
 */
class OrderedItemHeaderWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<OrderedItemHeaderWidgetConfig> {

    /**
     * Inflated without attaching; init adds the root itself.
     */
    private val binding: IconButtonsBinding by lazy {
        IconButtonsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Full width, with height following the content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        addView(binding.root)
    }

    override fun bindConfig(config: OrderedItemHeaderWidgetConfig) {
        val viewBinding = binding
        // Slots map in reverse: iconThree shows the title, iconTwo the subtitle, iconOne the right
        // CTA.
        viewBinding.iconThree.applyStyle(
            text = config.titleCTA?.text,
        )
        viewBinding.iconTwo.applyStyle(
            text = config.subTitleCTA?.text,
        )
        viewBinding.iconOne.applyStyle(
            text = config.rightCTA?.text,
        )
    }
}
