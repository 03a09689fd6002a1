/*
 * Shows an ImageTextSnippetDataType10 as an inflated constraint layout. The constructor finds the
 * child views and wires the bottom button, and setData binds each field to its view. setData also
 * has updateImageMargins turn the top-left image's marginEnd into a corner radius or a start
 * margin for the image container. Bottom-button taps go to whichever ImageTextType10Interaction
 * was last set, together with the data last passed to setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.applyRadius
import com.zomato.ui.atomiclib.utils.gravityFor
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.resolveDimen
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setImageConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.AnimatorIds
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.utils.loadImageWithSize
import com.zomato.ui.lib.utils.setImageFromData

class ZImageTextSnippetType10 : ConstraintLayout, DataConsumer<ImageTextSnippetDataType10> {

    private var interaction: ImageTextType10Interaction? = null
    private var data: ImageTextSnippetDataType10? = null

    private val bottomButton: ZButton?
    private val subtitle1View: ZTextView?
    private val subtitle2View: ZTextView?
    private val topLeftImageView: ZRoundedImageView?
    private val imageContainer: FrameLayout?
    private val extraView: ZTextView?
    private val subtitle3View: ZTextView?
    private val ratingImageView: ZRoundedImageView?
    private val subtitle5View: ZTextView?
    private val featureView: ZTextView?
    private val bottomRightImageView: ZRoundedImageView?
    private val helper: ResCardHelper
    /**
     * Aspect ratio passed to setImageFromData for the top-left image.
     */
    private val aspectRatio = 2.5f

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0)
    /**
     * The child-view fields are nullable because findViewById returns null when the inflated
     * layout has no view with that id.
     */
    constructor(ctx: Context, set: AttributeSet?, i: Int) : super(ctx, set, i) {
        View.inflate(context, LayoutIds.imageTextSnippetType10, this)
        bottomButton = findViewById(ViewIds.bottomButton)
        subtitle1View = findViewById(ViewIds.subtitle1)
        topLeftImageView = findViewById(ViewIds.topLeftImage)
        imageContainer = findViewById(ViewIds.imageContainer)
        extraView = findViewById(ViewIds.extraText)
        subtitle3View = findViewById(ViewIds.subtitle3)
        subtitle2View = findViewById(ViewIds.subtitle2)
        featureView = findViewById(ViewIds.featureText)
        subtitle5View = findViewById(ViewIds.subtitle5)
        ratingImageView = findViewById(ViewIds.ratingImage)
        bottomRightImageView = findViewById(ViewIds.bottomRightImage)
        helper = ResCardHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorIds.buttonStateAnimator)
        // The listener reads interaction and data when a tap happens, so later calls to
        // setInteraction or setData take effect without rewiring.
        bottomButton?.setOnClickListener { onBottomButtonClicked(this, it) }

    }

    private fun onBottomButtonClicked(type: ZImageTextSnippetType10, view: View) {
        type.interaction?.onImageTextType10BottomButtonClick(type.data)
    }

    fun setImageData(imageData: ImageData?, i:Int, i1: Int) {
        topLeftImageView.loadImageWithSize(imageData, i, i1)
    }

    /**
     * If marginEnd resolves to a negative value, its magnitude becomes the image container's start
     * margin and the radius is 0. Otherwise the value is used as the radius and the start margin
     * is 0. For example, -8 gives start margin 8 and radius 0, and 12 gives radius 12 and start
     * margin 0.
     */
    private fun updateImageMargins() {
        var topleftmarginValue = 0
        var leftMargin = 0
        data?.topLeftImage?.marginEnd?.let {
            val marginValue = data?.topLeftImage?.marginEnd?.let {
                resolveDimen(it)
            } ?: 0
            // A negative margin is applied to the image container's start instead
            if (marginValue < 0) {
                leftMargin = -1 * marginValue
            } else {
                topleftmarginValue = marginValue
            }
        }

        bottomRightImageView.applyRadius(topleftmarginValue)

        bottomRightImageView.setImageFromData(
            data?.topLeftImage,
            aspectRatio,
            DimenRes.topLeftImageDimen,
        )
        // post runs this from the view's message queue after the current work. Assigning
        // layoutParams again makes the new margins take effect.
        imageContainer?.post {
            val params = imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                 params.setMargins(
                     leftMargin,
                     params.topMargin,
                     params.marginEnd,
                     params.bottomMargin
                 )
                imageContainer?.layoutParams = params
            }
        }

    }

    fun setHelperState(state: Boolean, source: String) {
        helper.setState(state, source)
    }

    fun getHelper() = helper

    fun getImageTextType10Interaction() = interaction

    /**
     * Changes only the right margin and keeps the other three. The work is posted, so it runs
     * after any margin update posted earlier.
     */
    fun setImageContainerEndMargin(i: Int) {
        imageContainer?.post {
            val params = imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.setMargins(params.leftMargin, params.topMargin, i, params.bottomMargin)
                imageContainer?.layoutParams = params
            }
        }
    }

    fun setImageTextType10Interaction(imageTextType10Interaction: ImageTextType10Interaction?) {
        interaction = imageTextType10Interaction
    }

    /**
     * If d does not implement ImageTextType10Interaction, interaction becomes null and
     * bottom-button taps are dropped, but the helper still receives d.
     */
    fun setInteraction(d: SnippetInteraction?) {
        this.interaction = d as? ImageTextType10Interaction
        helper.setInteraction(d)
    }

    /**
     * data is stored before the null check, so setData(null) makes later bottom-button taps send
     * null while the views keep their previous content.
     */
    override fun setData(data: ImageTextSnippetDataType10?) {
        this.data = data
        if (data == null) return

        val primaryVisible = data.isPrimaryVisible
        val bgColor = data.bgColor
        val isSecondaryAvailable = bgColor == null || bgColor.type == "white"
        // True only when the image border width is present and not 0f. For example, 1.5f gives
        // true, while 0f or a missing width gives false.
        val isBorder = data.imageData?.border?.width?.let {
            data.imageData?.border?.width != 0f
        } ?: false
        // The title's voice-over flag is cleared before helper.bindData, so the helper receives
        // the data with the flag already off.
        data.title?.accessibilityVoiceOver?.allowViewAccessibility = false
        helper.bindData(
            data,
            isBorder,
            data.secondaryClickAction
        )
        subtitle1View?.gravity = gravityFor(data.subtitle1?.alignment)
        subtitle2View?.gravity = gravityFor(data.subtitle2?.alignment)
        // A numberOfLines of 0 means no line limit, and a missing value falls back to two lines.
        if (data.subtitle1?.numberOfLines == 0) {
            subtitle1View?.maxLines = Int.MAX_VALUE
        } else {
            subtitle1View?.maxLines = data.subtitle1?.numberOfLines ?: 2
        }
        if (data.imageData != null) {
            imageContainer?.visibility = View.VISIBLE
        } else {
            imageContainer?.visibility = View.GONE
        }
        subtitle3View?.setTextData(data.subtitle3)
        subtitle5View?.setTextData(data.subtitle5)
        // INVISIBLE keeps featureView's space in the layout, while GONE removes it.
        if (data.isRightInfoVisible) {
            featureView?.visibility = View.INVISIBLE
        } else {
            featureView?.visibility = View.GONE
        }

        // Must run after this.data is assigned above, because updateImageMargins reads the field
        // rather than a parameter.
        updateImageMargins()

        bottomRightImageView.loadImageData(
            data.topLeftImage,
        )

        bottomButton?.setButtonData(data?.bottomButton, DimenRes.bottomButtonDimen)

        // The rating image is built from subtitle1's image, not from the rating field.
        ratingImageView.setImageConfig(
            ImageDataConfig.Builder.build(
                data.subtitle1?.image
            )
        )

        // The main image is loaded into topLeftImageView, with the same dimension passed for width
        // and height.
        setImageData(data.imageData,DimenRes.imageSize, DimenRes.imageSize)

        // The whole snippet is announced as one element, reading contentDescription.textToRead or,
        // when that is missing, the title text.
        AccessibilityUtils.setAccessibilityImportance(this, IMPORTANT_FOR_ACCESSIBILITY_YES)
        AccessibilityUtils.setAccessibilityText(
            this,
            data.contentDescription?.textToRead ?: data.title?.text
        )

        // Clears the flag again after all the binding above, so any change made to it during
        // binding is overwritten.
        data.title?.accessibilityVoiceOver.let {
            it?.allowViewAccessibility = false
        }
    }
}
