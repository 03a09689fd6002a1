/*
 * Draws a vertical, bordered box of rows, each row an optional image followed by text, with a thin
 * separator line between rows. Default colours, corner radius, spacing and text size are read from
 * resources once, at construction. setData clears the box and styles its background from the data
 * or those defaults. It then builds one row per usable item through createItemLayout, and puts a
 * createSeparator line before every row after the first.
 */
package payments.zomato.snippets.multiimagetext

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadImage

import payments.zomato.ZTextViewUtils
import payments.zomato.ui.android.Dimens
import payments.zomato.ui.android.Fonts
import payments.zomato.ui.android.utils.CommonLib
import payments.zomato.ui.android.utils.ViewUtils

class MultiImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Default styling values used when data doesn't override
    private val defaultTextSize = context.resources.getDimensionPixelSize(Dimens.item_text_size).toFloat()
    /**
     * This colour is used for the container border, and for separator lines, when the data's
     * colour parses to 0.
     */
    private val borderColor = ContextCompat.getColor(context, payments.zomato.ui.android.R.color.sushi_grey_200)
    private val separatorColor: Int =
        ContextCompat.getColor(context, payments.zomato.ui.android.R.color.sushi_grey_400)
    private val cornerRadius = resources.getDimensionPixelSize(Dimens.corner_radius).toFloat()

    // Layout values for spacing and dimensions
    private val itemSpacing: Int = resources.getDimensionPixelSize(Dimens.item_spacing)
    private val separatorHeight: Int = resources.getDimensionPixelSize(Dimens.separator_height)
    private val imageSize: Int = resources.getDimensionPixelSize(Dimens.item_spacing)

    private val typeface: Typeface? = ResourcesCompat.getFont(context, Fonts.item_text)

    /**
     * configureLayout runs after the property initialisers above, so the box is vertical and fills
     * its parent's width before setData adds any rows.
     */
    init {
        configureLayout()
    }

    /**
     * Creates the appropriate view for each item
     */
    private fun createItemLayout(item: MultiImageTextItem): LinearLayout {
        // Each row places its image and its text side by side.
        val itemLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }

        // Add image view
        val imageView = ImageView(context).apply {
            // The image is a square, imageSize pixels on each side, centred vertically and inset
            // from the left by itemSpacing.
            layoutParams = LayoutParams(imageSize, imageSize).apply {
                leftMargin = itemSpacing
                gravity = Gravity.CENTER_VERTICAL
            }
            itemLayout.addView(this)
            // Without an image the view is set to GONE, so it takes no space and the text sits
            // alone in the row.
            item.image?.let {
                loadImage(this, ZImageData(it))
            } ?: run {
                visibility = GONE
            }
        }

        // Add text view
        val textView = ZTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = itemSpacing
                rightMargin = itemSpacing
                topMargin = itemSpacing
                bottomMargin = itemSpacing
            }
            setTypeface(this@MultiImageTextSnippetView.typeface)
            itemLayout.addView(this)
            ZTextViewUtils.setTextWithColor(this, item.txt, item.mi_color)
            // text_size is read as pixels, not sp: a text_size of 14 gives a 14 px font. A null
            // text_size falls back to item_text_size, already converted to pixels.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.text_size?.toFloat() ?: defaultTextSize)
        }

        return itemLayout
    }

    /**
     * Creates separator view between items
     */
    private fun createSeparator(data: MultiImageTextData): View {
        // A parsed value of 0 counts as no colour, and the view's default border colour is used
        // instead.
        val dataColor = CommonLib.parseColorOrDefault(data.separatorColor)
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                separatorHeight
            ).apply {
                rightMargin = itemSpacing
                leftMargin = itemSpacing
            }
            if (dataColor != 0) {
                setBackgroundColor(dataColor)
            } else {
                setBackgroundColor(borderColor)
            }
        }
    }

    /**
     * Main configuration function
     */
    private fun configureLayout() {
        // LayoutParams resolves here to LinearLayout.LayoutParams through inheritance. The width
        // fills the parent and the height wraps the rows.
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: MultiImageTextData) {
        // Clearing the children first means setData can be called again without stacking old rows
        // and separators.
        removeAllViews()

        // Set container styles from data or defaults
        val dataBorderColor = CommonLib.parseColorOrDefault(data.borderColor)

        // The background gets the default separator colour, the data's corner radius or the
        // default, the data's border colour unless it parsed to 0, and separatorHeight as the last
        // argument.
        ViewUtils.setBorderedBackground(
            this,
            separatorColor,
            data.cornerRadius?.toFloat() ?: cornerRadius,
            if (dataBorderColor != 0) dataBorderColor else borderColor,
            separatorHeight
        )

        // Add items
        data.items?.forEachIndexed { index, item ->
            if (item.txt != null || item.image != null) {
                // Add separator between items
                if (childCount > 0)
                    // childCount is 0 only before the first row is kept, so a separator goes
                    // before every row except the first.
                    addView(createSeparator(data))
                // Items with neither txt nor image never reach this line. For example, items A,
                // empty, B yield A, a separator and B, three children in all.
                addView(createItemLayout(item))
            }
        }

    }
}
