/*
 * Shows one summary note as an icon-and-text line. The layout is inflated once when the view is
 * built. bindConfig styles its text view from config.note's text and imageUrl, then sets that
 * view's padding.
 */
package app.widget.welvelia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconBinding4
import app.elsavo.utilities.DialogHelper
import app.res.ViewIds
import app.widgets.ConfigWidget
import com.elsavo.app.hpuikit.atom.HPIconTextView

class WelveLiaSummaryNoteWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<WelveLiaSummaryNoteWidgetConfig> {

    private val bindingLazy: IconBinding4 by lazy {
        IconBinding4.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Reading bindingLazy here forces the inflation, so the root can be added to this layout
        // before any bind.
        val binding = bindingLazy

        addView(binding.root)
    }

    override fun bindConfig(config: WelveLiaSummaryNoteWidgetConfig) {
        if (config.note != null) {
            findViewById<HPIconTextView>(ViewIds.text).apply {
                applyStyle(
                    text = config.note.text,
                    startDrawableUrl = config.note.imageUrl
                )
            }

            // The last item gets extra bottom padding
            findViewById<TextView>(ViewIds.text).apply {
                // Start, top and end padding are 4, 6 and 4, passed through DialogHelper.dpToPx.
                // The bottom is 12 only when isLastItem is true, so false and null both give 6.
                setPadding(
                    DialogHelper.dpToPx(context, 4f),
                    DialogHelper.dpToPx(context, 6f),
                    DialogHelper.dpToPx(context, 4f),
                    DialogHelper.dpToPx(context, if (config.isLastItem == true) 12f else 6f)
                )
            }
        }
    }
}
