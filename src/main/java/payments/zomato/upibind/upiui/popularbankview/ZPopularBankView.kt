/*
 * Renders one popular-bank tile: a bank logo inside a container that may have padding, a border
 * and elevation, with a tag or a secondary image pushed down to straddle the container's bottom
 * edge, plus visible heading texts and invisible text views that reserve space. setData stores the
 * item, restyles the logo and container depending on whether the image data carries a background
 * color, binds texts and the tag, and then sizes the invisible views. The overlap offsets are
 * computed in posted runnables because they read view heights that only exist after layout. A
 * click reports the last bound item to the optional listener.
 */
package payments.zomato.upibind.upiui.popularbankview

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageDataFactory
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImageWithAspectRatio
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageSizeWithRatio
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView
import payments.zomato.upibind.Animators
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts

class ZPopularBankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val clickListener: PopularBankClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<PopularBankViewData> {

    /**
     * Holds whatever setData last received, null included, so a click before any binding or after
     * a null binding reports null.
     */
    private var bankData: PopularBankViewData? = null

    /**
     * Resolved on first access, which happens in init for the logo padding. It is reused in
     * setData for the container padding when the image has a background color.
     */
    private val imagePaddingValue: Int by lazy {
        resources.getDimensionPixelSize(Dimens.imagePadding)
    }

    private val imageNoPaddingValue: Int by lazy {
        resources.getDimensionPixelSize(Dimens.imageNoPadding)
    }

    /**
     * Stands in for a height or a y offset inside the posted layout callbacks when the view it
     * would be read from is null.
     */
    private val fallbackDimenValue: Int by lazy {
        resources.getDimensionPixelOffset(Dimens.defaultSize)
    }

    /**
     * Shared by setImageSizeWithRatio and loadImageWithAspectRatio, so the secondary image is
     * sized and loaded with the same proportions.
     */
    private val imageAspectRatio = 2.5f

    /**
     * Each view is looked up once in init and may be null if the inflated layout lacks that id.
     * Every later use goes through ?., so a missing view is simply skipped.
     */
    private val container: FrameLayout?
    private val bankImage: ZRoundedImageView?
    private val secondaryImage: ZRoundedImageView?
    private val tagView: ZFontExtraMarginTagView?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val detailView: ZTextView?
    private val headingView: ZTextView?
    private val subheadingView: ZTextView?
    private val footerView: ZTextView?

    init {
        // inflate attaches the layout under this FrameLayout, so the findViewById calls below
        // search its children.
        inflate(context, Layouts.popularBankView, this)
        container = findViewById(Ids.container)
        bankImage = findViewById(Ids.bankImage)
        secondaryImage = findViewById(Ids.secondaryImage)
        tagView = findViewById(Ids.tagView)
        titleView = findViewById(Ids.titleView)
        subtitleView = findViewById(Ids.subtitleView)
        detailView = findViewById(Ids.detailView)
        headingView = findViewById(Ids.headingView)
        subheadingView = findViewById(Ids.subheadingView)
        footerView = findViewById(Ids.footerView)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // With clipping off, children pushed toward or past the bottom edge by the margin offsets,
        // and the container's shadow, are not cut at the parent's bounds.
        clipToPadding = false
        clipChildren = false
        setOnClickListener { handleClick() }

        // These are starting values: setData later overrides the scale type and padding for each
        // item, while the 1:1 aspect ratio set here is not touched again.
        bankImage?.apply {
            this.scaleType = ImageView.ScaleType.FIT_CENTER
            this.aspectRatio = 1f
            this.setPadding(imagePaddingValue, imagePaddingValue, imagePaddingValue, imagePaddingValue)
        }

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, Animators.stateListAnimator)
    }

    /**
     * A null item is stored, so later clicks report null, but the early return leaves every view
     * showing what the previous item bound.
     */
    override fun setData(data: PopularBankViewData?) {
        bankData = data
        if (data == null) return

        bankImage?.setImageData(data.imageData)

        // A missing bgColor selects the edge-to-edge style: FIT_XY logo, no container padding, a
        // fixed bankImageWidth and the imageBackground color passed in both color slots of the
        // rounded background. Otherwise the logo is inset with FIT_CENTER on the resolved bgColor,
        // with an imageBorder color.
        if (data.imageData?.bgColor == null) {
            bankImage?.apply {
                this.scaleType = ImageView.ScaleType.FIT_XY
                // Only an explicit true selects the defaultSize radius. Null and false both get
                // Dimens.cornerRadius.
                if (data.removeCornerRadius == true) {
                    this.cornerRadius = context.getDimenPx(Dimens.defaultSize).toFloat()
                } else {
                    this.cornerRadius = context.getDimenPx(Dimens.cornerRadius).toFloat()
                }
            }
            container?.setPadding(
                imageNoPaddingValue,
                imageNoPaddingValue,
                imageNoPaddingValue,
                imageNoPaddingValue
            )
            bankImage?.setPadding(
                imageNoPaddingValue,
                imageNoPaddingValue,
                imageNoPaddingValue,
                imageNoPaddingValue
            )
            bankImage?.setPaddingDimens(
                Dimens.defaultSize,
                Dimens.defaultSize,
                Dimens.defaultSize,
                Dimens.defaultSize
            )
            // The existing params object is changed and then reassigned, because reassigning
            // layoutParams is what requests a new layout. Only the width changes.
            bankImage?.layoutParams = bankImage?.layoutParams?.apply {
                width = resources.getDimensionPixelOffset(Dimens.bankImageWidth)
            }
            // Wrap-content lets the container shrink to the fixed logo width plus its now-zero
            // padding.
            container?.layoutParams = container?.layoutParams?.apply {
                width = LayoutParams.WRAP_CONTENT
            }
            // The border is drawn unless shouldHideBorder is exactly true. Clearing the background
            // also removes the fill color.
            if (data.shouldHideBorder != true) {
                container?.let {
                    it.setRoundedBackground(
                        resources.getColor(Colors.imageBackground),
                        context.getDimenPx(Dimens.cornerRadius).toFloat(),
                        ContextCompat.getColor(context, Colors.imageBackground),
                        context.getDimenPx(Dimens.defaultSize)
                    )
                }
            } else {
                container?.background = null
            }
        } else {
            bankImage?.scaleType = ImageView.ScaleType.FIT_CENTER

            // If resolveColor yields null, this falls back to the same imageBackground color the
            // other branch uses.
            val bgColor = resolveColor(context, data.imageData?.bgColor)
                ?: ContextCompat.getColor(context, Colors.imageBackground)

            bankImage?.setPaddingDimens(
                Dimens.imageInset,
                Dimens.imageInset,
                Dimens.imageInset,
                Dimens.imageInset
            )

            if (data.shouldHideBorder != true) {
                container?.let {
                    it.setRoundedBackground(
                        bgColor,
                        context.getDimenPx(Dimens.cornerRadius).toFloat(),
                        resources.getColor(Colors.imageBorder),
                        context.getDimenPx(Dimens.imageInset)
                    )
                }
            } else {
                container?.background = null
            }

            // In this branch removeCornerRadius is ignored, and the logo radius is always the
            // defaultSize dimension.
            bankImage?.cornerRadius = context.getDimenPx(Dimens.defaultSize).toFloat()
            container?.setPadding(
                imagePaddingValue,
                imagePaddingValue,
                imagePaddingValue,
                imagePaddingValue
            )
        }

        // Null or false keeps the raised look: elevation from imageInset plus translationZ. True
        // sets both to the imageNoPadding dimension.
        if (data.removeElevation != true) {
            container?.elevation = context.getDimenPx(Dimens.imageInset).toFloat()
            container?.translationZ = context.getDimenPx(Dimens.translationZ).toFloat()
        } else {
            container?.elevation = context.getDimenPx(Dimens.imageNoPadding).toFloat()
            container?.translationZ = context.getDimenPx(Dimens.imageNoPadding).toFloat()
        }

        // The same titleData is bound again further down to the invisible titleView, which only
        // reserves space.
        headingView?.bindTextData(TextDataFactory.create(23, data.titleData))
        headingView?.applyLayoutConfig(data.titlePaddingLayoutConfigData)

        subheadingView?.bindTextData(TextDataFactory.create(12, data.subtitleData))

        // The footer and the invisible detailView both read getSubtitle2Data.
        footerView?.bindTextData(TextDataFactory.create(12, data.getSubtitle2Data()))

        // The secondary image shows only when its URL is non-empty and there is no tag. Example: a
        // URL with tag data present gives GONE, so the tag takes that spot.
        if (data.bottomImageData?.url.isNullOrEmpty() || data.getTagData() != null) {
            secondaryImage?.visibility = View.GONE
        } else {
            secondaryImage?.visibility = View.VISIBLE
            secondaryImage?.setImageSizeWithRatio(
                data.bottomImageData,
                imageAspectRatio,
                Dimens.secondaryImageHeight
            )
            secondaryImage?.loadImageWithAspectRatio(
                ImageDataFactory.create(data.bottomImageData),
                imageAspectRatio
            )
            // Posted so it runs after layout, when both heights are real. Example: container
            // height 120 and image height 40 give a top margin of 100, so the image hangs 20 px
            // below the container. Start, end and bottom margins are kept.
            secondaryImage?.post {
                // Overlap the bottom image with the container's bottom edge by half its height
                val secondaryImageHeight = secondaryImage?.height ?: fallbackDimenValue
                val y = container?.height?.minus(secondaryImageHeight / 2) ?: fallbackDimenValue
                (secondaryImage?.layoutParams as? MarginLayoutParams)?.let { params ->
                    params.setMargins(
                        params.marginStart,
                        y,
                        params.marginEnd,
                        params.bottomMargin
                    )
                    secondaryImage?.layoutParams = params
                }
            }
        }

        tagView?.apply {
            if (data.getTagData() != null) {
                // A missing tag type falls back to 0. The else branch chooses between INVISIBLE,
                // which keeps the tag's space, and GONE.
                bindData(data.getTagData(), data.bottomTagMultiTagViewTagType ?: 0)
            } else {
                visibility = if (data.shouldTagInvisible) View.INVISIBLE else View.GONE
            }
            // Transparency maps inversely to alpha: 0.3 gives 0.7, and no tag gives full opacity
            // 1.
            this.alpha = 1 - (data.getTagData()?.transparency?.toFloat() ?: 0f)
        }
        // Deferred for the same reason as the secondary image. It runs even when the tag is
        // hidden, and it captures this call's data.
        tagView?.post {
            updateTagLayout(data)
        }

        // The invisible views below reserve space for their texts and minimum line counts
        val titleText = data.titleData?.text
        // The view is kept when there is text or a positive minimum. Example: empty text with
        // titleMinLines 2 stays INVISIBLE but two lines tall. Int.MIN_VALUE means no minimum, so
        // it becomes 0.
        if (!titleText.isNullOrEmpty() || data.titleMinLines > 0) {
            if (data.titleMinLines != Int.MIN_VALUE) {
                titleView?.setMinLines(data.titleMinLines)
            } else {
                titleView?.setMinLines(0)
            }
            titleView?.bindTextData(
                TextDataFactory.create(23, data.titleData, colorAttr = android.R.attr.textColorPrimary)
            )
            // INVISIBLE still takes part in measuring, so the tile keeps the height of text it
            // does not draw.
            titleView?.visibility = View.INVISIBLE
        } else {
            titleView?.visibility = View.GONE
        }

        val subtitleText = data.subtitleData?.text
        // Same rule as the title, driven by subtitleMinLines.
        if (!subtitleText.isNullOrEmpty() || data.subtitleMinLines > 0) {
            if (data.subtitleMinLines != Int.MIN_VALUE) {
                subtitleView?.setMinLines(data.subtitleMinLines)
            } else {
                subtitleView?.setMinLines(0)
            }
            subtitleView?.bindTextData(
                TextDataFactory.create(12, data.subtitleData, colorAttr = android.R.attr.textColorSecondary)
            )
            subtitleView?.visibility = View.INVISIBLE
        } else {
            subtitleView?.visibility = View.GONE
        }

        val detailText = data.getSubtitle2Data()?.text
        // Same rule again, driven by subtitle2MinLines.
        if (!detailText.isNullOrEmpty() || data.subtitle2MinLines > 0) {
            if (data.subtitle2MinLines != Int.MIN_VALUE) {
                detailView?.setMinLines(data.subtitle2MinLines)
            } else {
                detailView?.setMinLines(0)
            }
            detailView?.bindTextData(
                TextDataFactory.create(12, data.getSubtitle2Data(), colorAttr = android.R.attr.textColorSecondary)
            )
            detailView?.visibility = View.INVISIBLE
        } else {
            detailView?.visibility = View.GONE
        }
    }

    /**
     * ViewUtils2 is notified before the listener, whether or not a listener or any data exists.
     */
    private fun handleClick() {
        ViewUtils2.onViewClicked(this)
        clickListener?.onBankClick(bankData)
    }

    /**
     * Mirrors the secondary-image offset: the tag's top margin is the container height minus half
     * the tag height, so the tag straddles the bottom edge.
     */
    private fun updateTagLayout(data: PopularBankViewData) {
        val height = tagView?.height ?: fallbackDimenValue
        val y = container?.height?.minus(height / 2) ?: fallbackDimenValue
        (tagView?.layoutParams as? MarginLayoutParams)?.let { tp ->
            tp.setMargins(tp.marginStart, y, tp.marginEnd, tp.bottomMargin)
            tagView?.layoutParams = tp
        }
        // The corner radius is written onto the tag's own gradient data before the drawable is
        // built. Example: with bottomTagRadiusEqualToHeight true and height 24 the radius is 12, a
        // pill shape. Without gradient data the background becomes null, dropping any earlier one.
        tagView?.background = data.getTagData()?.gradientColorData?.apply {
            val default = resources.getDimension(Dimens.imagePadding)
            cornerRadius = if (data.bottomTagRadiusEqualToHeight == true) height / 2f else default
        }?.buildDrawable(context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
    }

    companion object
}
