/*
 * Renders the ordered item category separator as a card layout that spans the parent's width. The
 * binding is lazy but is first read in init, so the card is inflated with attachToParent false and
 * then added as this view's child during construction.
 */
package app.widget.orderedcategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ConstraintCardBinding
import app.widgets.ConfigWidget

class OrderedItemCategorySeparatorWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPOrderedItemCategorySeparatorWidgetConfig> {

    private val binding by lazy {
        ConstraintCardBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPOrderedItemCategorySeparatorWidgetConfig) {
    }
}
