/*
 * Binds a collapsing header snippet into an existing view tree and reports when an AppBarLayout
 * moves between fully collapsed and not fully collapsed. bindHeader finds child views by id and
 * fills in the title, right button, footer button, blur backdrop, bottom item row and images, then
 * sends impression tracking only after the view is laid out. Each offset callback turns the
 * AppBarLayout offset into a scroll percentage and runs the collapsed or expanded lambda when the
 * state matches, or always on the very first callback. The percentage is then stored in
 * scrollFraction. firstScrollPending and scrollFraction belong to the instance, so every listener
 * created by the same helper shares them.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListHeaderHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.interfaces.ActionHandlerInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.zdatainterfaces.ImageTextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData as setViewTextData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData
import eightbitlab.com.blurview.BlurView
import kotlin.math.abs

class HomeListHeaderHelperImpl : HomeListHeaderHelper {

    /**
     * Blur radius passed to the BlurView in setupBlurView.
     */
    private val blurRadius = 7f
    /**
     * Stays true until the first offset callback, so that first callback runs whichever lambda
     * matches the starting percentage, whatever isCollapsed returns.
     */
    private var firstScrollPending = true
    /**
     * Holds -1 until the first offset callback, then the latest percentage computed in
     * handleOffsetChanged.
     */
    private var scrollFraction: Float = -1f

    override fun createOffsetListener(
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        isCollapsed: () -> Boolean
    ): AppBarLayout.OnOffsetChangedListener {
        // Each offset callback is forwarded along with the three lambdas the listener captured.
        return AppBarLayout.OnOffsetChangedListener { layout, i ->
            handleOffsetChanged(isCollapsed, collapsedStateLambda, expandedStateLambda, layout, i)
        }
    }

    private fun handleOffsetChanged(
        isCollapsed: () -> Boolean,
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        layout: AppBarLayout,
        i: Int
    ) {
        val totalScroll = layout.totalScrollRange
        val currentOffset = i.toFloat()
        // Example: totalScrollRange 300 and offset -150 give 0.5, and offset -300 gives 1. A zero
        // range counts as fully collapsed, which also avoids dividing by zero.
        val percentage =
            if (totalScroll == 0) 1f else abs(currentOffset) / totalScroll
        // The float test is exact, so only an offset equal to the whole range counts as collapsed.
        // With range 300 and offset -299 the percentage is about 0.997, which takes the expanded
        // branch. Outside the first callback, the collapsed lambda runs only when isCollapsed
        // returns true, and the expanded lambda only when it returns false.
        if (percentage == 1f && (isCollapsed.invoke() || firstScrollPending)) {
            collapsedStateLambda.invoke()
        } else if (percentage != 1f && (!isCollapsed.invoke() || firstScrollPending)) {
            expandedStateLambda.invoke()
        }
        // Cleared after the first callback, so later callbacks depend on isCollapsed alone.
        firstScrollPending = false
        setScrollFraction(percentage)
    }

    override fun bindHeader(
        actionHandler: ActionHandlerInterface?,
        view: View,
        data: HeaderSnippetType1Data,
        blurViewClickListener: View.OnClickListener?
    ) {
        val stickyHeaderBgImage = view.findViewById<ZRoundedImageView>(R.id.sticky_header_bg_image)

        val headerTitleZTextView = view.findViewById<ZTextView>(R.id.header_title)
        val sticekrHeaderCopy = view.findViewById<ViewGroup>(R.id.sticky_header_copy)
        val heightObservable = view.findViewById<View>(R.id.height_observable)

        // The title sets up a post-layout step that copies the observed height onto the sticky
        // copy's minimum height, so this runs before the layout pass.
        setupTitle(headerTitleZTextView, sticekrHeaderCopy, heightObservable, data.collapsedTitle)

        // Impressions are sent after layout instead of at bind time.
        postDeferredTracking(view, data)

        // Runs before setupBlurView and copies the right button's visibility onto the blur view.
        bindSecondaryButton(view, data)
        bindButton(view, data, actionHandler)
        setupBlurView(view.findViewById(R.id.blur_view), view.findViewById(R.id.sticky_header_copy), blurViewClickListener)
        bindHeaderItems(data, view)
        val topImage =
            view.findViewById<ZRoundedImageView>(R.id.header_top_image_logo)
        // One config built from topImage is used both to load the image and to size it.
        val imageDataConfig = ImageDataConfig.create(data.topImage)
        if (topImage != null) {
            bindImageWithAspectRatio(topImage, imageDataConfig)
        }
        if (topImage != null) {
            // Width comes from header_top_image_height times the aspect ratio. For example, a
            // height of 40px with ratio 2.5 gives a width of 100px.
            sizeImageView(topImage, imageDataConfig)
        }
        if (stickyHeaderBgImage != null) {
            bindImageWithAspectRatio(
                stickyHeaderBgImage,
                ImageDataConfig.create(data.bgImage)
            )
        }

        val nonCollapsedTitle = view.findViewById<ZTextView>(R.id.non_collapsed_title)
        if (nonCollapsedTitle != null) {
            nonCollapsedTitle.setViewTextData(
                TextData2.create(13, data.titleData, textColorRes = R.color.header_text_color)
            )
        }
        // The foreground scrim is removed only when there is no top image, no bottom items and no
        // title. View.setForeground needs API 23, hence the version check.
        val shouldRemoveForegroundScrim =
            data.topImage == null && data.bottomItems == null && data.titleData == null
        if (shouldRemoveForegroundScrim && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stickyHeaderBgImage.setForeground(null)
        }
    }

    private fun postDeferredTracking(view: View, data: HeaderSnippetType1Data) {
        runAfterLayout(view) {
            sendTrackingEvents(data)
        }
    }

    /**
     * Each impression looks the provider up again and is skipped if the provider or its tracking
     * helper is null. The second impression uses the first right button, which may be null.
     */
    private fun sendTrackingEvents(data: HeaderSnippetType1Data) {
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.let {
            it.trackImpression(data.bottomButton)
        }
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.let {
            it.trackImpression(data.rightButtons?.getSafely(0))
        }
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.let {
            it.trackImpression(data)
        }
    }

    private fun bindButton(
        view: View,
        data: HeaderSnippetType1Data,
        actionHandler: ActionHandlerInterface?
    ) {
        val button = view.findViewById<ZButton?>(R.id.footer_button)

        // Defaults fill only the missing fields, and they are written into the data object itself,
        // so they remain on later binds.
        data.bottomButton?.let {
            it.type = it.type ?: "solid"
            it.size = it.size ?: "large"
            it.bgColor = it.bgColor ?: ColorData("theme", "500")
            it.color = it.color ?: ColorData("white", "100")
        }
        button?.setButtonData(data.bottomButton)
        // A click listener is attached only when actionHandler is not null.
        button?.takeIf { actionHandler != null }?.setOnClickListener { onButtonClick(actionHandler, data, it) }
    }

    private fun onButtonClick(
        actionHandler: ActionHandlerInterface?,
        data: HeaderSnippetType1Data,
        it: View
    ) {
        // A click first passes the button's click action to the handler, then records click
        // tracking.
        actionHandler?.let {
            it.handleButtonClick(data.bottomButton?.clickAction)
        }

        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.let {
            it.trackClick(data.bottomButton)
        }
    }

    private fun bindHeaderItems(data: HeaderSnippetType1Data, view: View) {
        val bottomItemsLayout = view.findViewById<LinearLayout>(R.id.header_bottom_items)
        // Old items are cleared first, so binding again does not add duplicates.
        bottomItemsLayout.removeAllViews()
        val bottomItems = data.bottomItems

        // Visibility follows the raw list size, nulls included. A list holding only null stays
        // visible but has no children.
        bottomItemsLayout.visibility = if ((bottomItems?.size ?: 0) > 0) View.VISIBLE else View.GONE
        bottomItems?.filterNotNull()?.let {
            val bottomItemDataList = it.map { createItem(it) }

            bottomItemDataList.forEach {
                val itemView = ZLottieImageTextView(bottomItemsLayout.context)
                itemView.setData(it)
                // A fixed square size and text margin are applied only to items with a non-blank
                // image URL. Text-only items keep the view's default layout.
                if (it.getImageConfig()?.url.isNullOrBlank().not())
                    itemView.applyLayout(
                        view.context.resources.getDimensionPixelSize(R.dimen.header_item_size),
                        view.context.resources.getDimensionPixelSize(R.dimen.header_item_size),
                        R.dimen.header_item_text_margin,
                        R.dimen.header_item_spacing
                    )
                bottomItemsLayout.addView(itemView)
                // Margins are updated after addView, so the item already has layout params from
                // the LinearLayout.
                ViewUtils2.updateMarginsFromRes(itemView, bottomMargin = R.dimen.header_item_spacing)
            }
        }
    }

    private fun createItem(data: ImageTextData): ImageTextData2 = ImageTextItem(data)

    private fun setupTitle(
        title: ZTextView,
        copyView: ViewGroup,
        heightObservable: View,
        data: TextData?
    ) {
        // INVISIBLE hides the title but keeps its space in layout, which is what the height sync
        // after layout depends on.
        title.setViewTextData(TextData2.create(25, data))
        title.visibility = View.INVISIBLE
        runAfterLayout(title) {
            syncMinimumHeight(copyView, heightObservable)
        }
    }

    private fun syncMinimumHeight(heightView: ViewGroup, heightObservable: View) {
        val currentHeight = heightObservable.height

        heightView.minimumHeight = currentHeight
    }

    private fun bindSecondaryButton(view: View, data: HeaderSnippetType1Data) {
        val headerData = data.rightButtons?.getSafely(0)
        val buttonRight = view.findViewById<ZButton>(R.id.header_right_button)

        buttonRight?.setButtonData(headerData)

        // The text colour and button type 2 override whatever setButtonData applied.
        buttonRight?.setTextColor(ContextCompat.getColor(view.context, R.color.sushi_primary_100))
        buttonRight?.setButtonType(2)
        val blur = view.findViewById<BlurView>(R.id.blur_view)
        blur?.visibility = buttonRight.visibility
    }

    private fun setupBlurView(
        blurView: BlurView?,
        viewGroup: ViewGroup?,
        blurViewClickListener: View.OnClickListener?
    ) {
        // Returns without doing anything if either the blur view or the sticky copy container is
        // missing.
        if (blurView == null) return
        val rootView = viewGroup ?: return
        blurView.setupWith(rootView).setBlurRadius(blurRadius)
        blurView.setOnClickListener(blurViewClickListener)
        blurView.setBackground(GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = ResourceUtils.getDimension(R.dimen.header_item_size) // this is a rounded corner
        })
        // The outline follows the rounded background and the view clips to it, so the blurred
        // content has rounded corners.
        blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
        blurView.clipToOutline = true
    }

    private fun bindImageWithAspectRatio(imageView: ZRoundedImageView?, data: ImageDataConfig?) {
        imageView ?: return
        data ?: return
        imageView.loadImage(data)
        // A missing aspect ratio falls back to 1, which gives a square image.
        val ratio = data.aspectRatio ?: 1f
        imageView.aspectRatio = ratio
    }

    private fun sizeImageView(imageView: ZRoundedImageView?, data: ImageDataConfig?) {
        imageView ?: return
        val height = imageView.context.resources.getDimensionPixelSize(R.dimen.header_top_image_height)
        val width = (data?.aspectRatio ?: 1f) * height
        val layoutParams = imageView.layoutParams
        layoutParams?.let {
            it.width = width.toInt()
            it.height = height
            imageView.layoutParams = it
        }
        imageView.requestLayout()
    }

    /**
     * Called on every offset callback with the latest percentage.
     */
    fun setScrollFraction(fraction: Float) {
        this.scrollFraction = fraction
    }

    /**
     * Adapts ImageTextData into the ImageTextData2 form that ZLottieImageTextView takes. It sizes
     * the image from header_item_size and colours the title with header_text_color.
     */
    private class ImageTextItem(data: ImageTextData) : ImageTextData2 {
        private val imageData: ImageDataConfig
        private val titleData: TextData2

        init {
            val itemSize = AtomicLibInit.getDimensionPixelSize(R.dimen.header_item_size).toFloat()
            // Width is the item size times the image's aspect ratio. For example, a 24px item with
            // ratio 2 gives 48px. With no ratio, the width equals the item size.
            val width = (itemSize * (data.imageData?.aspectRatio ?: 1f)).toInt()
            val dimension = SimpleImageDimension(width, AtomicLibInit.getDimensionPixelSize(R.dimen.header_item_size))
            imageData = (ImageDataConfig.create(data.imageData) ?: ImageDataConfig()).apply {
                // Dimensions are applied only when an image URL is present. Missing image data
                // falls back to an empty config.
                if (data.imageData?.url != null) {
                    this.width = dimension.minValue
                    this.height = dimension.maxValue
                }
            }
            titleData = TextData2.create(22, data.titleData, textColorRes = R.color.header_text_color)
        }

        override fun getTitle(): TextData2? = titleData

        override fun getImageConfig(): ImageDataConfig? = imageData

    }
}
