/*
 * Builds a vertical card with a white fill, rounded corners and a border, listing image-and-text
 * rows with thin separator lines between them. setData clears the layout and draws the background
 * from the data's border color and radius. It then goes through the items and, for each one with a
 * title or an image, adds a separator (except before the first row) and a horizontal row.
 * Dimensions, colors and the font are read from resources once at construction and reused for
 * every row. Calling setData again rebuilds the whole content.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.getParsedColor

class MultiImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val defaultTitleSize =
        context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat()
    private val defaultSeparatorColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val colorWhite = ContextCompat.getColor(context, R.color.sushi_white)
    private val cornerRadiusBase = resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
    private val spacingExtra = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val spacingPico = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val imageSize = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val font = ResourcesCompat.getFont(context, R.font.okra_medium)

    init {
        setupViews()
    }

    /**
     * Builds one horizontal row: a square image that is set to GONE when the item has no URL, then
     * the title text with the same margin on all four sides.
     */
    private fun getContentItem(contentData: ImageTextSnippetData) = LinearLayout(context).apply {
        orientation = HORIZONTAL
        addView(ImageView(context).apply {
            layoutParams = LayoutParams(imageSize, imageSize).apply {
                leftMargin = spacingExtra
                gravity = Gravity.CENTER_VERTICAL
            }
            contentData.imageURL?.let {
                ViewUtils2.setImageData(
                    this,
                    ImageData(it)
                )
            } ?: run {
                visibility = View.GONE
            }
        })
        addView(ZTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = spacingExtra
                rightMargin = spacingExtra
                topMargin = spacingExtra
                bottomMargin = spacingExtra
            }
            typeface = font
        }.apply {
            setTextDataOrVanish(contentData.title, contentData.titleColor)
            // Sizes are applied in raw pixels, so a titleTextSize of 42f means 42 px, not sp.
            // Without one, the pixel size of the resource dimension is used.
            contentData.titleTextSize?.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            } ?: setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize)
        })
    }

    /**
     * A color that parses to Color.TRANSPARENT is swapped for the grey default, so a fully
     * transparent separator cannot be requested.
     */
    private fun getSeparatorView(data: MultiImageTextSnippetData) = data.separatorColor.getParsedColor().let { separatorColor ->
        View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                spacingPico
            ).apply {
                rightMargin = spacingExtra
                leftMargin = spacingExtra
            }
            setBackgroundColor(if (separatorColor != Color.TRANSPARENT) separatorColor else defaultSeparatorColor)
        }
    }

    private fun setupViews() {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: MultiImageTextSnippetData) {
        // Clearing first stops repeated calls from stacking new rows under the old ones.
        removeAllViews()
        val borderColor = data.borderColor.getParsedColor()
        // The border width is spacingPico. As with the separators, a border color that parses to
        // transparent falls back to the grey default.
        ViewUtils2.setRoundedBackground(
            this,
            colorWhite,
            data.cornerRadius ?: cornerRadiusBase, if (borderColor != Color.TRANSPARENT) borderColor else defaultSeparatorColor, spacingPico
        )

        // Items with neither a title nor an image are skipped. Separators depend on childCount,
        // not index, so skipped items add no extra lines. For example, the items [empty, A, B]
        // give A, then a separator, then B.
        data.multiImageTextList?.forEachIndexed { index, contentData ->
            if (contentData.title != null || contentData.imageURL != null) {
                // Only the first row actually added is shown without a separator above it.
                if (childCount != 0) {
                    addView(getSeparatorView(data))
                }

                addView(getContentItem(contentData))
            }
        }
    }
}
