/*
 * Renders one ViewPagerSnippetType6ItemData as a rounded card with an image, a tag and a title.
 * The init block inflates the layout, finds the three child views and sets padding, image aspect
 * ratio, outline clipping and the stroked background once; setData then binds each item into those
 * views. A null item hides the card, and a markdown title is converted first and capped at three
 * lines.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getMarkdownText
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView

class ZViewPagerType6Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<ViewPagerSnippetType6ItemData> {

    private val imageView : ZRoundedImageView
    private val tagView : ZUniversalTagView
    private val titleView : ZTextView

    private val aspectRatio = 1.67f


    private var itemData : ViewPagerSnippetType6ItemData? = null

    init {
        View.inflate(context, LayoutIds.viewPagerType6Item, this)
        imageView = findViewById(ViewIds.image)
        tagView = findViewById(ViewIds.tag)
        titleView = findViewById(ViewIds.title)

        // Vertical spacing pads the content container's top and bottom, horizontal spacing its
        // end, and start spacing its start.
        val playV = resources.getDimensionPixelOffset(DimenRes.verticalSpacing)
        val playH = resources.getDimensionPixelOffset(DimenRes.horizontalSpacing)

        val tagStart = resources.getDimensionPixelSize(DimenRes.startSpacing)

        val sizeCardStroke = resources.getDimensionPixelOffset(DimenRes.cardStrokeWidth)
        val bgRadius = resources.getDimensionPixelOffset(DimenRes.cornerRadius).toFloat()

        // The card is inset on every side by the stroke width, the same width passed to
        // setRoundedBackground below, so content does not sit under the drawn stroke.
        this.setPadding(sizeCardStroke, sizeCardStroke, sizeCardStroke, sizeCardStroke)
        imageView.aspectRatio = aspectRatio
        (findViewById<LinearLayout>(ViewIds.contentContainer)).setPadding(tagStart, playV, playH, playV)


        this.outlineProvider = RoundedOutlineProvider(bgRadius)
        val bgColor = resources.getColor(ColorResources.cardBackground)
        val strokeColor = resources.getColor(ColorResources.cardStroke)
        setRoundedBackground(
            this, bgColor, bgRadius, strokeColor, sizeCardStroke
        )


    }


    override fun setData(data: ViewPagerSnippetType6ItemData?) {
        // A null item only hides the card; the child views keep whatever they showed before.
        if (data == null) {
            visibility = GONE
            return
        }
        // Visibility is set back because a reused view may have been hidden by an earlier null
        // item.
        visibility = VISIBLE
        itemData = data

        imageView.loadImage(ImageDataConfig.create(
            imageData = data.imageData,
            placeholderResId = ColorResources.placeholder,
            scaleType = 5
        ))

        tagView.setData(data.tag)

        data.titleData?.let {
            // Only titles whose isMarkdown equals 1 are parsed; any other value falls through to
            // the plain path below.
            if (it.isMarkdown == 1) {

                val spanned = getMarkdownText(
                    context,
                    data.titleData.text,
                    false,
                    data.titleData.markdownVersion
                )

                titleView.applyTextData(TextData2.create(
                    type = 23, data = data.titleData,
                    text = spanned, maxLines = 3
                ))
                // Returning here keeps the plain apply below from replacing the markdown text just
                // set.
                return
            }
        }

        // Plain path, reached when titleData is null or not markdown, with no three-line limit.
        titleView.applyTextData(TextData2.create(
            type = 23, data = data.titleData
        ))
    }


      /**
       * Outlines the card as a rounded rectangle over the view's full current width and height,
       * using the given radius.
       */
      class RoundedOutlineProvider(private val cornerRadius : Float) : android.view.ViewOutlineProvider() {
          override fun getOutline(view: View?, outline: Outline?) {
              if (view == null) return
              outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius)
              // Clipping is switched on each time the outline is requested, so no other code has
              // to set clipToOutline.
              view.clipToOutline = true
          }
      }
}
