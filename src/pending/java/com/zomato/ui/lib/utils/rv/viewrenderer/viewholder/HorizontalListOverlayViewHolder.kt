/*
 * Binds one horizontal carousel row in which a scrolling list of snippet items sits beside a
 * background overlay picked from the row's header or footer layout data: a text block, an image, a
 * card, a flipper-and-button panel, a delayed animation or a video tile. bind() first sizes the
 * overlay and the list's start and end spacing from the layout's width ratios, then routes to one
 * bind routine per layout type, which shows its own container and hides the others, and finally
 * swaps in the shared adapter and loads the items. onAttachToWindow() adds scroll listeners that
 * fade the header or footer as the list scrolls, attaches video scroll handling and resumes the
 * video model. onDetachFromWindow() stops the flipper, records video progress and releases the
 * player. The fields layoutData, flipper, videoVM and the cached sizes carry state between bind,
 * attach and detach, so attach only finds data to act on after a bind has run.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.c1
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicLibConfig
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.buildIconSpannable
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDeviceWidth
import com.zomato.ui.atomiclib.utils.getDimenFloat
import com.zomato.ui.atomiclib.utils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadImageOrGif
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRV2TextFormatData
import com.zomato.ui.atomiclib.utils.setSpannableText
import com.zomato.ui.atomiclib.utils.setWidth
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.rv.adapter.ViewRendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemData
import com.zomato.ui.atomiclib.utils.rv.helper.CustomSpacingDecorator
import com.zomato.ui.atomiclib.utils.rv.helper.HorizontalEndSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.HorizontalStartSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.VideoScrollHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.databinding.LayoutPlayerViewBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType2Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.models.HeaderFooterUtilsData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.utils.buildMultiLineText
import com.zomato.ui.lib.utils.rv.data.LayoutData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseViewRendererUtils
import com.zomato.ui.lib.utils.setImageDimensions
import kotlin.math.roundToInt

/**
 * Holds one carousel row. The items list goes into a ViewRendererAdapter that this holder keeps
 * for its whole life and reuses on every bind. listener receives the click actions the overlays
 * produce and may be null; in that case taps still call AtomicLibConfig.track() but reach no
 * handler.
 */
class HorizontalListOverlayViewHolder(
    itemView: View,
    items: MutableList<in BaseViewRenderer<ItemData, RecyclerView.ViewHolder>>,
    val listener: BGActionListener?,
) : RecyclerView.ViewHolder(itemView),
    ViewRenderer {
    companion object {}

    /**
     * Reads single taps from the list's own touch stream and hit-tests the header and footer
     * buttons by coordinates. A tap reaches a button only when it misses every list child and its
     * container still has alpha above 0. The first matching button's callback runs; the other is
     * not tested.
     */
    class SingleTapListener(
        private val parentRecyclerView: RecyclerView,
        private val firstView: View?,
        private val secondView: View?,
        private val thirdView: View?,
        private val fourthView: View?,
        private val onFirstTap: (() -> Unit)?,
        private val onSecondTap: (() -> Unit)?,
    ) : GestureDetector.SimpleOnGestureListener() {
        /**
         * view is a button and view1 is its container. The button's edges are relative to the
         * container, so the container's left and top are added to bring them into the event's
         * frame. Example: container left 40, button left 10 and right 110 accepts x from 50 to
         * 150. A null button or container never matches.
         */
        private fun isTouchInside(
            event: MotionEvent,
            view: View?,
            view1: View?,
        ): Boolean {
            if (view == null) {
                return false
            }

            if (view1 == null) {
                return false
            }
            return (event.x >= view1.left + view.left && event.x <= view1.left + view.right &&
                event.y >= view1.top + view.top && event.y <= view1.top + view.bottom)
        }

        /**
         * The header button is tested before the footer button, so a tap over both fires only
         * onFirstTap.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            val view = parentRecyclerView.findChildViewUnder(event.x, event.y)
            // findChildViewUnder returning null means no list item lies under the tap. A header
            // faded to alpha 0 by the scroll listeners takes no taps.
            if (view == null && thirdView != null && thirdView.alpha > 0f) {
                // The tap is not over any child view
                if (isTouchInside(event, firstView, thirdView)) {
                    onFirstTap?.invoke()
                    return false
                }
            }
            // The footer is tried only when the header test failed or was skipped, with the same
            // rules: no child under the tap and footer alpha above 0.
            if (view == null && fourthView != null && fourthView.alpha > 0f) {
                // The tap is not over any child view
                if (isTouchInside(event, secondView, fourthView)) {
                    onSecondTap?.invoke()
                    return false
                }
            }

            // Every path returns false, including those that ran a callback.
            return false
        }
    }

    /**
     * Points at whichever flipper was bound last. bind() runs the header routine before the footer
     * routine, so when both exist the footer's flipper wins, and detach and attach act on that
     * one.
     */
    private var flipper: ViewFlipper? = null

    /**
     * Set at the start of bind() and read later by attach, detach, the type 3 margins, the type 6
     * margin and updateVideoLayoutWidth, which also writes itemWidth back into it.
     */
    private var layoutData: LayoutData? = null
    /**
     * The list is a playback Container. init gives it a cache manager and a player selector, and
     * attach and detach pass it to VideoScrollHelper together with the row's scrollData.
     */
    val recyclerView: Container = itemView.findViewById(R.id.recyclerView)
    private val featureSetText: ZTextView = itemView.findViewById(R.id.tv_feature_set)
    private val overlayImage: ImageView = itemView.findViewById(R.id.overlay_image)
    private val type3Container: LinearLayout = itemView.findViewById(R.id.type_3_container)
    private val type4Container: LinearLayout = itemView.findViewById(R.id.type_4_container)
    private val type4FooterContainer: LinearLayout = itemView.findViewById(R.id.type_4_footer_container)
    private val rootContainer: ConstraintLayout = itemView.findViewById(R.id.root_container)
    private val animationView = itemView.findViewById<ZLottieAnimationView>(R.id.bg_animation_view)
    private val videoContainer = itemView.findViewById<View>(R.id.video_container)
    /**
     * The player view lies inside rv_video inside the video container. Only the type 6 layout
     * feeds it, through videoVM and playerViewBinding.
     */
    val playerView =
        videoContainer
            .findViewById<View>(R.id.rv_video)
            .findViewById<PlayerView>(R.id.video_view)
    private val overlayView = videoContainer.findViewById<View>(R.id.rv_video).findViewById<View>(R.id.overlay_view)
    /**
     * In the type 6 layout, touches on this view are forwarded to videoContainer. setMedia hides
     * it when there is no video.
     */
    private val videoTouchView = videoContainer.findViewById<View>(R.id.rv_video)
    private var videoVM: NonContainerVideoAllControlsType1VM? = null
    /**
     * The binding is created once, on the first setMedia that has video data, and then reused for
     * later view models.
     */
    val playerViewBinding: LayoutPlayerViewBinding by lazy {
        LayoutPlayerViewBinding.bind(playerView)
    }
    /**
     * Each bind routine sets this to the name of the layout it bound; the footer routine also sets
     * the type 4 name.
     */
    private var layoutTag = ""
    /**
     * One adapter serves every bind; bind() swaps it back into the list and replaces its items
     * rather than creating a new adapter.
     */
    private val adapter = ViewRendererAdapter(items)
    /**
     * Footer container width in pixels, from footerLayout.widthRatio; it is 0 when the footer has
     * no ratio. It is compared on each bind so that layout params and end spacing change only when
     * the value differs.
     */
    private var cachedHeight = 0
    /**
     * Header overlay width in pixels, from headerLayout.widthRatio. It is 0 when there is no
     * positive ratio and no explicit item width.
     */
    private var cachedWidth = 0
    /**
     * Width-to-height ratio used for the type 6 video tile when neither the image nor the video
     * supplies one.
     */
    private val defaultAspectRatio = 0.6132f
    /**
     * Horizontal and vertical padding applied to the type 4 tag on every bind.
     */
    private val horizontalPadding = recyclerView.resources.getDimensionPixelSize(R.dimen.pro_size_60)
    private val verticalPadding = recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    /**
     * Both decorations start with the default spacing, but updateItemSizes resets them on every
     * bind: start spacing to the header or item width, end spacing to the footer width.
     * updateVideoLayoutWidth also resets the start spacing.
     */
    private var startSpacingDecoration: HorizontalStartSpacingDecoration? =
        HorizontalStartSpacingDecoration(BaseViewRendererUtils.getDefaultSpacing(itemView.context))
    private var endSpacingDecoration: HorizontalEndSpacingDecoration? =
        HorizontalEndSpacingDecoration(BaseViewRendererUtils.getDefaultSpacing(itemView.context), adapter)
    /**
     * Kept so the next bind can remove the gesture listener the previous bind added before any new
     * one is attached.
     */
    private var itemTouchListener: RecyclerView.OnItemTouchListener? = null
    /**
     * Main-looper handler for the type 5 delayed animation start. bind() clears every callback on
     * it so that a start queued for an earlier row cannot fire over new data.
     */
    private val animationHandler = Handler(Looper.getMainLooper())

    init {
        // The layout manager looks items up by position through an ItemProvider backed by this
        // holder's adapter, so it always sees the adapter's current item list.
        val mSpanLayoutConfigGridLayoutManager =
            SpanLayoutConfigGridLayoutManager(
                itemView.context,
                0,
                adapter =
                adapter.let { adapter ->
                    object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                        override fun getItem(position: Int): Any? = adapter.getItem(position)
                    }
                },
            ).apply {
                M2(true)
            }

        recyclerView.layoutManager = mSpanLayoutConfigGridLayoutManager
        startSpacingDecoration?.let {
            recyclerView.addItemDecoration(it)
        }
        endSpacingDecoration?.let {
            recyclerView.addItemDecoration(it)
        }
        // Spacing is worked out per position from the item type at that position. The first lambda
        // gives video snippets the snippet top spacing and other items the page-side spacing. The
        // right lambda gives type 16 the mini spacing, video the size_380 dimension, type 19 the
        // size_200 dimension and anything else the page-side spacing. When getSafely returns a
        // value that matches none of these types, the page-side spacing is used.
        val rvList = CustomSpacingDecorator(
            {
                if (adapter.getItems().getSafely(it) is VideoSnippetData) {
                    recyclerView.resources.getDimensionPixelSize(R.dimen.snippet_vertical_spacing_top)
                } else {
                    recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                }
            },
            right = {
                adapter.getItems().getSafely(it).let {
                    when (it) {
                        is V2ImageTextSnippetDataType16 -> {
                            recyclerView.context.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                        }

                        is VideoSnippetData -> {
                            recyclerView.context.getDimensionPixelSize(R.dimen.size_380)
                        }

                        is V2ImageTextSnippetDataType19 -> {
                            recyclerView.context.getDimensionPixelSize(R.dimen.size_200)
                        }

                        else -> {
                            recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                        }
                    }
                }
            },
            bottom = {
                if (adapter.getItems().getSafely(it) is V2ImageTextSnippetDataType19) {
                    recyclerView.context.getDimensionPixelSize(R.dimen.size_200)
                } else {
                    recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                }
            },
        )

        // Add the ItemDecoration to the RecyclerView
        recyclerView.addItemDecoration(SpacingItemDecoration(rvList))
        // Lets list children draw outside the list's bounds, which is standard ViewGroup behaviour
        // for clipChildren false.
        recyclerView.clipChildren = false

        // The overlay view inside the player layout starts hidden; bindType6Layout hides it again
        // on every type 6 bind.
        overlayView.visibility = View.GONE
        recyclerView.setCacheManager(CacheManager.DEFAULT)
        recyclerView.setPlayerSelector(PlayerSelector.defaultSelector())
        // The container is given the default cache manager and player selector, and
        // startPlaybackAfterPrepare is set to false.
        recyclerView.startPlaybackAfterPrepare = false
    }

    /**
     * The default body is empty, so implementers may leave the method out and clicks are then
     * ignored.
     */
    interface BGActionListener {
        fun onBGActionButtonClicked(actionData: ActionItemData?) {}
    }

    /**
     * The steps run in a fixed order. The item width is resolved before sizing, the previous
     * gesture listener and pending animation starts are cleared, one layout routine runs, and only
     * then are the adapter swapped in and the items set. Header data takes precedence over footer
     * data when choosing the branch. Example: header null and footer type 4 takes the type 4
     * branch, hides the header container and binds the footer.
     */
    fun bind(data: LayoutData) {
        this.layoutData = data
        // An explicit itemWidth on the data wins. Otherwise computeItemWidth may return a width
        // for certain header and first-item pairs, or null, in which case updateItemSizes falls
        // back to the header's width ratio.
        val itemWidth = data.itemWidth ?: computeItemWidth(data)
        updateItemSizes(data, itemWidth)

        // Removes the listener added by the last gesture setup. RecyclerView ignores removal of a
        // listener that is no longer registered, so repeated binds without a new setup do not
        // fail.
        itemTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        // A delayed animation start from an earlier binding must not run over this one.
        animationHandler.removeCallbacksAndMessages(null)

        // The switch is chosen from headerLayout.data when present and from footerLayout.data
        // otherwise. Types 1, 2, 3 and 5 use only that one data object; types 4 and 6 also look at
        // the footer.
        when (val layout = data.headerLayout?.data ?: data.footerLayout?.data) {
            is BGLayoutType1Data -> bindTextLayout(layout)
            is BGLayoutType2Data -> bindImageLayout(layout)
            is BGLayoutType3Data -> bindType3Layout(layout)
            is BGLayoutType4Data -> {
                // Show the type 4 header layout when available
                data.headerLayout?.data.let { data1 ->
                    (data1 as? BGLayoutType4Data).let {
                        if (it != null) {
                            type4Container.visibility = View.VISIBLE
                            bindType4Layout(it, itemView.context, data.headerLayout?.widthRatio)
                        } else {
                            type4Container.visibility = View.GONE
                        }
                    }
                }

                // The gesture detector is installed when either the header or the footer button
                // has a click action. Both buttons are passed so that each container's button can
                // be hit-tested on its own.
                if ((layout as? BGLayoutType4Data)?.button?.clickAction != null ||
                    (data.footerLayout?.data as? BGLayoutType4Data)?.button?.clickAction != null
                ) {
                    val context = itemView.context
                    setupGestureDetector(
                        context,
                        (layout as? BGLayoutType4Data)?.button,
                        (data.footerLayout?.data as? BGLayoutType4Data)?.button,
                    )
                }

                // In this branch any non-null footer data must be BGLayoutType4Data, because the
                // cast is unchecked and any other type throws ClassCastException.
                if (layoutData?.footerLayout?.data != null) {
                    bindType4FooterLayout(layoutData?.footerLayout?.data as BGLayoutType4Data, itemView.context)
                } else {
                    type4FooterContainer.visibility = View.GONE
                }
            }

            is BGLayoutType6Data -> {
                // layout is BGLayoutType6Data here, so the first button passed to
                // setupGestureDetector is always null and only the footer button carries an
                // action.
                bindType6Layout(layout, itemView.context)

                if ((data.footerLayout?.data as? BGLayoutType4Data)?.button?.clickAction != null) {
                    val context = itemView.context
                    setupGestureDetector(
                        context,
                        (layout as? BGLayoutType4Data)?.button,
                        (data.footerLayout?.data as? BGLayoutType4Data)?.button,
                    )
                }

                // As in the type 4 branch, a non-null footer must be BGLayoutType4Data for the
                // unchecked cast to succeed.
                if (layoutData?.footerLayout?.data != null) {
                    bindType4FooterLayout(layoutData?.footerLayout?.data as BGLayoutType4Data, itemView.context)
                } else {
                    type4FooterContainer.visibility = View.GONE
                }
            }

            is BGLayoutType5Data -> bindType5Layout(layout)
        }
        // The same adapter instance is swapped in with removeAndRecycleExistingViews set to false,
        // and the new items are set after the swap.
        recyclerView.swapAdapter(adapter, false)
        adapter.setItems(data.items ?: arrayListOf())
        itemView.applyLayoutConfig(data.layoutConfig)
    }

    /**
     * checkVideoProgress reads the seekbar progress from videoVM, so it runs before videoVM is
     * released.
     */
    override fun onDetachFromWindow() {
        recyclerView.t()
        VideoScrollHelper.detach(recyclerView, layoutData?.scrollData)
        flipper?.stopFlipping()
        checkVideoProgress()
        videoVM?.release()
    }

    /** --- Data Binding Section --- */

    private fun bindTextLayout(data: BGLayoutType1Data) {
        // Shows the type 1 text overlay. All texts and the optional button are merged into one
        // multi-line spannable whose clickable span reports the button's click action to the
        // listener.
        layoutTag = "bg_layout_type_1"
        val texts = data.texts

        if (!texts.isNullOrEmpty()) {
            buildMultiLineText(
                featureSetText.context,
                texts,
                data.button,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onBGActionButtonClicked(data.button?.clickAction)
                    }
                },
            ).also { featureSetText.setSpannableText(it) }
        }
        // LinkMovementMethod is what lets the ClickableSpan receive taps, so it is installed only
        // when a button, and with it a clickable span, exists.
        if (data.button != null) {
            featureSetText.movementMethod = LinkMovementMethod.getInstance()
        }
        // Each layout routine sets visibility on every overlay view it knows of, so a recycled
        // holder never shows the previous row's overlay.
        featureSetText.visibility = View.VISIBLE
        overlayImage.visibility = View.GONE
        animationView.visibility = View.GONE
        type3Container.visibility = View.GONE
        type4Container.visibility = View.GONE
        videoContainer.visibility = View.GONE
        type4FooterContainer.visibility = View.GONE
        // The header scroll listener changes this view's alpha while scrolling, so rebinding puts
        // it back to fully opaque.
        featureSetText.alpha = 1f
    }

    private fun bindImageLayout(data: BGLayoutType2Data) {
        // Shows the type 2 image overlay and, when a width is given, sizes the image view to it.
        layoutTag = "bg_layout_type_2"
        overlayImage.loadImage(
            ZImageData.from(data.image, android.R.attr.windowBackground),
        )

        // Int.MIN_VALUE marks a width that was never set. computeItemWidth writes a real width
        // here for type 18 first items, so the image then matches the item width.
        if (data.width != Int.MIN_VALUE) {
            overlayImage?.apply {
                val layoutParams = layoutParams
                layoutParams.width = data.width
                this.layoutParams = layoutParams
            }
        }
        featureSetText.visibility = View.GONE
        overlayImage.visibility = View.VISIBLE
        animationView.visibility = View.GONE
        type3Container.visibility = View.GONE
        type4Container.visibility = View.GONE
        videoContainer.visibility = View.GONE
        type4FooterContainer.visibility = View.GONE
        // Undoes any fade left by the header scroll listener on a recycled holder.
        overlayImage.alpha = 1f
    }

    private fun bindType3Layout(data: BGLayoutType3Data) {
        // Shows the type 3 card: image, title, subtitle, button and an optional bottom container,
        // all looked up inside type3Container.
        layoutTag = "bg_layout_type_3"
        val container = type3Container

        container.findViewById<ZRoundedImageView>(R.id.type3_image_view)?.apply {
            setImageData(data.image)
            // The image view is hidden when the URL is null or blank, so the card closes up
            // without an empty frame.
            visibility = if (data.image?.url.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        container.findViewById<ZTextView>(R.id.title)?.apply {
            setRV2TextFormatData(
                TextDataFactory.create(12, data.title),
            )
        }

        container.findViewById<ZTextView>(R.id.type3_address_text_view)?.apply {
            setRV2TextFormatData(
                TextDataFactory.create(22, data.subtitle),
            )
        }

        container.findViewById<ZButton>(R.id.type3_button)?.apply {
            setData(data.button)
            // The button is hidden when its text is blank, and it is clickable only when a click
            // action exists, even though a click listener is always set.
            visibility = if (data.button?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener {
                listener?.onBGActionButtonClicked(data.button?.clickAction)
            }
            isClickable = data.button?.clickAction != null
        }

        // The bottom container's padding and margin flags are written onto the data object itself
        // before it is handed to the view, so the same object carries them afterwards.
        container.findViewById<ImageBottomContainerView>(R.id.top_container)?.apply {
            data.bottomContainer?.let {
                visibility = View.VISIBLE
                it.horizontal_padding = true
                it.vertical_padding = true
                it.bottomMargin = 4
                setData(it)
            } ?: run { visibility = View.GONE }
        }

        // The type 69 first-item check moves the card's base spacing to the top margin; any other
        // first item gets it as the bottom margin. Both are set in each case so a recycled holder
        // drops the other value.
        val firstItem = layoutData?.items?.firstOrNull()
        if (firstItem is V2ImageTextSnippetDataType69) {
            (type3Container.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                type3Container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            (type3Container.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = 0
        } else {
            (type3Container.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = 0

            (type3Container.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                type3Container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }

        // Apply padding logic
        if (layoutData?.items?.firstOrNull() is V2ImageTextSnippetDataType19) {
            // Type 19 first items give the list macro top and bottom padding. Any other first item
            // sets that padding to 0 and keeps the left and right padding.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.context.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                recyclerView.paddingRight,
                recyclerView.context.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            )
        } else {
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                0,
                recyclerView.paddingRight,
                0,
            )
        }

        featureSetText.visibility = View.GONE
        overlayImage.visibility = View.GONE
        animationView.visibility = View.GONE
        type4Container.visibility = View.GONE
        videoContainer.visibility = View.GONE
        type4FooterContainer.visibility = View.GONE
        type3Container.visibility = View.VISIBLE
        // Undoes any fade left by the header scroll listener on this card.
        container.alpha = 1f
    }

    private fun bindType4Layout(
        data: BGLayoutType4Data,
        context: Context,
        widthType: Float?,
    ) {
        // A width ratio is turned into a whole percent by truncation, then into pixels by
        // getWidthForPercent. Example: 0.355 becomes 35.
        widthType?.let {
            type4Container.apply {
                val layoutParams = layoutParams
                layoutParams.width = BaseViewRendererUtils.getWidthForPercent(context, (widthType * 100).toInt())
                this.layoutParams = layoutParams
            }
        }

        // Without a ratio the container goes back to WRAP_CONTENT, in case a recycled holder still
        // carries a ratio width from an earlier row.
        if (widthType == null && type4Container.layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            type4Container.apply {
                val layoutParams = layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
            }
        }

        rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_sushi_transparent))
        layoutTag = "bg_layout_type_4"
        // Header flipper; if a footer is bound afterwards, the field is replaced by the footer's
        // flipper.
        flipper = type4Container.findViewById(R.id.type4_flipper_text_view)
        bindFlipperTexts(data.flipperTexts, flipper, context)

        type4Container.findViewById<ZRoundedImageView>(R.id.type4_left_logo_image_view)?.apply {
            setImageDimensions(this, data.leftImage, 1.75f, R.dimen.corner_radius_small)
            setImageData(data.leftImage)
        }
        type4Container.findViewById<ZRoundedImageView>(R.id.type4_right_logo_image_view)?.apply {
            setImageDimensions(this, data.rightImage, 1.75f, R.dimen.corner_radius_small)
            // A corner radius set on the right image is given in dp and converted to pixels;
            // without one the default corner radius dimension is used.
            val buttonRadius: Int =
                data.rightImage?.cornerRadius?.let {
                    dpToPx(it)
                } ?: context.getDimensionPixelSize(R.dimen.corner_radius_default)

            applyCornerRadius(buttonRadius)
            setImageData(data.rightImage)
        }

        type4Container.findViewById<ZTag>(R.id.type4_horizontal_list_overlay_tag)?.apply {
            setData(data.tag)
            setBackgroundColorOrGradient(data.tag)
            this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
        // The button is hidden only when its data is null, and it is clickable only when a click
        // action exists. Clicks go through invokeActionClick, which tracks before notifying the
        // listener.
        type4Container.findViewById<ZButton>(R.id.type4_layout_button)?.apply {
            applyButtonElevation(context, this, data.button)
            setData(data.button)
            visibility = if (data.button == null) View.GONE else View.VISIBLE
            setOnClickListener {
                invokeActionClick(
                    data.button,
                )
            }
            isClickable = data.button?.clickAction != null
        }

        type4Container.findViewById<ZTextView>(R.id.title)?.let {
            it.setRV2TextFormatData(
                TextDataFactory.create(14, data.title, textColor = R.color.sushi_grey_700),
            )
            it.visibility = if (data.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        val bottomImageView = type4Container.findViewById<ZRoundedImageView>(R.id.type4_bottom_container_image)
        // The bottom prefix image is shown only when bottomText has a prefixImage. Otherwise it is
        // hidden so a recycled holder drops the old image.
        if (data.bottomText != null && data.bottomText?.prefixImage != null) {
            bottomImageView.visibility = View.VISIBLE
            setImageDimensions(bottomImageView, data.bottomText?.prefixImage, 1f, R.dimen.sushi_corner_radius_4)
            bottomImageView.loadImageOrGif(data.bottomText?.prefixImage)
        } else {
            bottomImageView.visibility = View.GONE
        }

        type4Container.findViewById<ZTextView>(R.id.type4_bottom_container_text)?.apply {
            setRV2TextFormatData(
                TextDataFactory.create(36, data.bottomText, textColor = R.color.sushi_grey_600),
            )
            visibility = if (data.bottomText?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // A tap anywhere on the container tracks and then reports the layout's own clickAction,
        // which is separate from the button's action.
        type4Container.setOnClickListener {
            AtomicLibConfig.track()
            listener?.onBGActionButtonClicked(data.clickAction)
        }

        featureSetText.visibility = View.GONE
        overlayImage.visibility = View.GONE
        animationView.visibility = View.GONE
        type3Container.visibility = View.GONE
        type4Container.visibility = View.VISIBLE
        videoContainer.visibility = View.GONE

        // Posted so that measuredWidth is read after the container has been laid out. With exactly
        // one item, the first attached list child is sized to fill what remains. Example: device
        // 1080, container 400 and page side 32 give 1080 − 400 − 64 = 616.
        type4Container.post {
            if (adapter.getItems().size == 1) {
                val type4ContainerWidth = type4Container.measuredWidth
                val sideSpacing =
                    recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) * 2
                recyclerView.getChildAt(0)?.apply {
                    layoutParams?.apply {
                        width = getDeviceWidth() - type4ContainerWidth - sideSpacing
                    }
                }
                recyclerView.getChildAt(0)?.requestLayout()
            }
        }

        // The tracked flag lives on the data object, so the impression is tracked once per data
        // object however often the row is rebound.
        if (!data.isTracked()) {
            data.setTracked(true)
            AtomicLibConfig.track()
        }
    }

    private fun bindType5Layout(data: BGLayoutType5Data) {
        // Shows the type 5 animation. With animate set to false it shows the last frame at once.
        // Otherwise the list is hidden, the animation starts after animationDelay, and when it
        // ends the list fades in.
        layoutTag = "bg_layout_type_5"
        rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_sushi_transparent))
        // Height follows the view's fixed layout width and the image aspect ratio, defaulting to
        // 1.33. Example: width 400 gives a height of 400 / 1.33 = 300.75, rounded to 301.
        animationView?.layoutParams?.let { lp ->
            val width = lp.width.toFloat()
            val ratio = data.animationImage?.aspectRatio ?: 1.33f
            val height = (width / ratio).roundToInt()
            lp.height = height
        }

        // Animation data with a null or empty URL counts as absent, and the animation view is
        // hidden.
        val animationData = data.animationImage?.animationData?.takeIf { !it.url.isNullOrEmpty() }
        if (animationData != null) {
            // Only an explicit false skips the animation. A null animate flag takes the animated
            // path.
            if (data.animate == false) {
                animationView?.visibility = View.VISIBLE
                animationView?.setAnimationFromUrl(animationData.url)
                // Progress 1.0 shows the final frame without playing.
                animationView?.progress = 1.0f
            } else {
                // The list stays invisible until startAlphaAnimation fades it in, after the
                // animation ends.
                recyclerView.alpha = 0f
                // Hide Lottie at start
                animationView.visibility = View.INVISIBLE

                // A missing repeat count means 0.
                animationView.repeatCount = animationData.repeatCount ?: 0

                animationView.i()
                animationView.clearAnimation()
                animationView.t()

                // Once it finishes, show recycler view with alpha animation
                animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        startAlphaAnimation()
                        recyclerView.N1()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // After delay, show Lottie and play
                animationHandler.postDelayed(
                    {
                        // Runs after animationDelay milliseconds, or at once when the delay is
                        // null. The next bind() clears the handler first, so a pending start never
                        // runs over a different row.
                        animationView.visibility = View.VISIBLE
                        animationView.setAnimationFromUrl(animationData.url)
                        animationView.s()
                    },
                    data.animationDelay ?: 0L,
                )
            }
        } else {
            animationView.visibility = View.GONE
        }

        featureSetText.visibility = View.GONE
        overlayImage.visibility = View.GONE
        // The list is made visible here; in the animated path its alpha is still 0 until the
        // fade-in.
        recyclerView.visibility = View.VISIBLE
        type3Container.visibility = View.GONE
        type4Container.visibility = View.GONE
        type4FooterContainer.visibility = View.GONE
        videoContainer.visibility = View.GONE
    }

    private fun bindType6Layout(
        data: BGLayoutType6Data,
        context: Context,
    ) {
        // Shows the type 6 media tile: an image or a network video, sized from its aspect ratio,
        // with a title and a tap that reports clickAction.
        rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_sushi_transparent))

        // A state list animator is attached so that the pressed state forwarded from
        // videoTouchView can drive the tile's animation.
        videoContainer.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.hov_anim_gained_lost)

        layoutTag = "bg_layout_type_6"

        val imageData = data.media?.mediaData as? ImageData
        val videoData = data.media?.mediaData as? NetworkVideoData
        // The ratio comes first from the image, then from the video, then from 0.6132. Media that
        // is neither type leaves both null and uses the default.
        val aspectRatio = imageData?.aspectRatio ?: videoData?.getAspectRatio() ?: defaultAspectRatio

        with(videoContainer) {
            // The first width comes from data.width converted to pixels, falling back to the macro
            // spacing dimension. updateVideoLayoutWidth replaces it once the height is measured.
            setWidth(
                data.width?.toPx()
                    ?: context.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_macro,
                    ),
                0,
            )
        }

        // Bind background image
        videoContainer.findViewById<ZRoundedImageView>(R.id.type6_video_image_view)?.apply {
            setImageData(imageData)
        }

        // Bind title
        videoContainer.findViewById<ZTextView>(R.id.title)?.apply {
            val overlayTitle = data.title
            val textTag = overlayTitle?.prefixIcon
            val iconLink = textTag?.link

            // When the title has a prefix icon with a link, the text is rebuilt as a white
            // spannable with that icon; otherwise the plain title is used, also in white.
            val textData =
                if (overlayTitle != null && textTag != null && iconLink != null) {
                    TextDataFactory.create(
                        34,
                        spannedText =
                        buildIconSpannable(
                            context,
                            overlayTitle.text,
                            context.resources.getColor(R.color.sushi_white),
                            iconLink,
                            null,
                            null,
                            false,
                        ),
                        textColor = R.color.sushi_white,
                    )
                } else {
                    TextDataFactory.create(
                        34,
                        data.title,
                        textColor = R.color.sushi_white,
                    )
                }
            setRV2TextFormatData(textData)
        }

        videoContainer.findViewById<View>(R.id.rv_video)?.let { videoLayout ->
            videoLayout.findViewById<View>(R.id.controls_container)?.visibility = View.GONE
            videoLayout.findViewById<View>(R.id.overlay_view)?.visibility = View.GONE
            videoLayout.findViewById<View>(R.id.exo_seekbar)?.visibility = View.GONE
        }

        videoContainer.post {
            // Posted so that measuredHeight is known when the width is derived from it.
            updateVideoLayoutWidth(aspectRatio)
        }

        setMedia(videoData, context)

        // resolveType6Margin gives a bottom margin only for a type 16 first item; otherwise it
        // returns null.
        videoContainer.setMargins(bottom = resolveType6Margin(layoutData))

        videoContainer?.setOnClickListener {
            AtomicLibConfig.track()
            listener?.onBGActionButtonClicked(data.clickAction)
        }
        // Touches on the video area are passed to videoContainer's onTouchEvent, so its click
        // listener and pressed-state animator respond. The return value of that call decides
        // whether the touch is consumed.
        videoTouchView.setOnTouchListener { _, event ->
            videoContainer.onTouchEvent(event)
        }

        // Tracked once per data object; the flag survives rebinding.
        if (!data.isTracked()) {
            data.setTracked(true)
            AtomicLibConfig.track()
        }
        featureSetText.visibility = View.GONE
        overlayImage.visibility = View.GONE
        type3Container.visibility = View.GONE
        type4Container.visibility = View.GONE
        animationView.visibility = View.GONE
        videoContainer.visibility = View.VISIBLE
    }

    private fun updateVideoLayoutWidth(aspectRatio: Float) {
        // Width is the measured height times the aspect ratio, truncated. Example: height 500 at
        // 0.6132 gives 306. The item width adds the page-side spacing, e.g. 306 + 16 = 322.
        val newWidth = (videoContainer.measuredHeight * aspectRatio).toInt()
        videoContainer.layoutParams = videoContainer.layoutParams.apply { width = newWidth }

        val newItemWidth = newWidth + recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        // A new width is written back into layoutData.itemWidth. The next bind of the same data
        // therefore uses it directly and skips computeItemWidth. Start spacing is updated and item
        // 0 is redrawn.
        if (layoutData?.itemWidth != newItemWidth) {
            layoutData?.itemWidth = newItemWidth
            startSpacingDecoration?.setSpacing(newItemWidth)
            adapter.notifyItemChanged(0)
        }
    }

    private fun updateItemSizes(
        data: LayoutData,
        itemWidth: Int?,
    ) {
        // An explicit item width sets the start spacing directly, and the header ratio is ignored.
        // Otherwise a positive header ratio sets the width of the text, type 3 and type 4
        // containers and the start spacing. Example: 0.4 becomes getWidthForPercent(…, 40).
        if (itemWidth != null) {
            startSpacingDecoration?.setSpacing(itemWidth)
        } else {
            data.headerLayout?.widthRatio?.takeIf { it > 0f }?.let { widthType ->
                val newWidth = BaseViewRendererUtils.getWidthForPercent(itemView.context, (widthType * 100).roundToInt())
                // Layout params and spacing change only when the derived width differs from the
                // cached one.
                if (newWidth != cachedWidth) {
                    cachedWidth = newWidth
                    featureSetText.layoutParams.width = cachedWidth
                    type3Container.layoutParams.width = cachedWidth
                    type4Container.layoutParams.width = cachedWidth
                    startSpacingDecoration?.setSpacing(cachedWidth)
                }
            } ?: run {
                // A missing, zero or negative header ratio removes the start spacing.
                cachedWidth = 0
                startSpacingDecoration?.setSpacing(cachedWidth)
            }
        }
        // The footer ratio sizes the footer container's width and the end spacing, using the same
        // percent conversion. Without a ratio the end spacing is set to 0.
        data.footerLayout?.widthRatio?.let { heightType ->
            val newHeight = BaseViewRendererUtils.getWidthForPercent(itemView.context, (heightType * 100).roundToInt())
            if (cachedHeight != newHeight) {
                cachedHeight = newHeight
                type4FooterContainer.layoutParams.width = cachedHeight
                endSpacingDecoration?.setSpacing(cachedHeight)
            }
        } ?: run {
            cachedHeight = 0
            endSpacingDecoration?.setSpacing(cachedHeight)
        }
    }

    /**
     * Fades a header view as the list scrolls. The accumulated offset and alpha live on the
     * HeaderFooterUtilsData object c, not in the listener, and the offset is also written to the
     * view's tag. With a null c the listener does nothing.
     */
    private fun createScrollListener(
        view: View?,
        isFading: Boolean = true,
        c: HeaderFooterUtilsData? = null,
    ) = object : RecyclerView.OnScrollListener() {
        // The threshold is getWidthForPercent at 50 percent, and the fade completes over half of
        // it. If that width is 540, the fade spans 270 px.
        private val threshold: Float = BaseViewRendererUtils.getWidthForPercent(itemView.context, 50).toFloat()
        private val halfThreshold: Float = threshold / 2

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)
            if (c == null) return
            c.headerScrollOffset = c.headerScrollOffset + dx
            // Alpha drops linearly with the offset. With a 270 px half-threshold, offset 0 gives
            // 1, offset 135 gives 0.5 and offset 270 gives 0.
            c.headerAlpha = (halfThreshold - c.headerScrollOffset) / halfThreshold
            if (c.headerAlpha.toDouble() in 0.0..1.0) {
                // Only values between 0 and 1 are applied. Below 0.9, c1.Q0 is called with 0f when
                // isFading is set.
                if (c.headerAlpha < 0.9) view?.let { if (isFading) c1.Q0(it, 0f) }
                view?.alpha = c.headerAlpha
            }
            // Past the half-threshold the view is fully hidden. Back at an offset of exactly 0 it
            // is fully shown, and c1.Q0 is called with 10f when isFading is set.
            if (c.headerScrollOffset > halfThreshold) {
                view?.alpha = 0f
            } else if (c.headerScrollOffset == 0f) {
                view?.let {
                    if (isFading) {
                        c1.Q0(it, 10f)
                    }
                }
                view?.alpha = 1f
            }
            view?.tag = c.headerScrollOffset
        }
    }

    /**
     * Shows a footer once the list has been scrolled to its end. The threshold comes from
     * scrollThresholdRatio as a whole percent (0.3 becomes 30), or 50 percent when missing. The
     * accumulated offset and alpha are stored on d; with a null d the listener does nothing.
     */
    private fun createFadeScrollListener(
        view: View?,
        isFading: Boolean,
        d: BGLayoutType4Data?,
    ) = object : RecyclerView.OnScrollListener() {
        private val threshold: Float =
            BaseViewRendererUtils.getWidthForPercent(
                itemView.context,
                d?.scrollThresholdRatio?.let { (it * 100).roundToInt() } ?: 50,
            ).toFloat()
        private val max: Float = threshold * 2

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)
            if (d == null) return
            val manager = recyclerView.layoutManager as? LinearLayoutManager
            // dx is added to footerScrollOffset on every scroll, so the offset tracks the total
            // horizontal travel since the data was bound.
            d.footerScrollOffset = d.footerScrollOffset + dx

            val itemCount = (adapter.getItems() as? List<*>)?.size
            // alphaCalculation is (offset − max) / offset, which is non-positive until the offset
            // passes max. Example: max 1080 and offset 1440 give 360 / 1440 = 0.25. An offset of 0
            // gives a non-finite value that fails the range check.
            val alphaCalculation = (d.footerScrollOffset - max) / d.footerScrollOffset

            // Partial alpha is applied only when it lies between 0 and 1 and manager.l2() and
            // manager.i2() equal the last and second-to-last indices.
            if (alphaCalculation.toDouble() in 0.0..1.0 &&
                manager?.l2() == itemCount?.minus(1) && manager?.i2() == itemCount?.minus(2)
            ) {
                if (alphaCalculation < 0.9) view?.let { if (isFading) c1.Q0(it, 0f) }
                view?.alpha = alphaCalculation
            }

            // The footer is shown only when the value from j2() is past itemCount − 2, the pair
            // j2() and e2() is not both 0, and the list cannot scroll further in the dx direction.
            // Example: with 5 items, a j2() of 4 qualifies. If the list can still scroll, alpha is
            // left as it was.
            val firstCompletelyVisible = manager?.j2() ?: -1
            if (!(itemCount != null && firstCompletelyVisible == itemCount - 2) &&
                firstCompletelyVisible > (itemCount?.minus(2) ?: 0) &&
                (manager == null || manager.j2() != 0 || manager.e2() != 0)
            ) {
                // Once the list can't scroll further, show the footer
                if (!recyclerView.canScrollHorizontally(dx)) {
                    view?.let { if (isFading) c1.Q0(it, 10f) }
                    d.footerAlpha = 1f
                    view?.alpha = 1f
                }
            } else {
                // Otherwise hide the footer
                view?.alpha = 0f
                // Outside that range the footer is hidden and its stored alpha reset to 0.
                d.footerAlpha = 0f
                view?.let { c1.Q0(it, 0f) }
            }
            // The view's tag holds the latest accumulated footer offset.
            view?.tag = d.footerScrollOffset
        }
    }

    /**
     * Gives an item width for two header and first-item pairs and null for every other case. A
     * null result lets updateItemSizes use the header ratio instead.
     */
    private fun computeItemWidth(data: LayoutData): Int? {
        val type2Data = data.headerLayout?.data as? BGLayoutType2Data
        if (type2Data != null) {
            // Type 2 header with a type 18 first item: screen width divided by the size_196
            // dimension, truncated. The result is also stored as the type 2 image width, which
            // bindImageLayout applies. Example: 1080 / 4.5 gives 240.
            if (data.items?.getSafely(0) is ImageTextSnippetDataType18) {
                return itemView.context?.let {
                    val divisor = it.getDimenFloat(R.dimen.size_196)
                    type2Data.width = (getScreenWidth(it) / divisor).toInt()

                    type2Data.width
                }
            }
        }
        if ((data.headerLayout?.data as? BGLayoutType6Data) != null) {
            // Type 6 header with a type 16 first item: screen width divided by the size_110
            // dimension, truncated. This value is not stored on the data.
            if (data.items?.getSafely(0) is V2ImageTextSnippetDataType16) {
                return itemView.context?.let {
                    val divisor = it.getDimenFloat(R.dimen.size_110)
                    (getScreenWidth(it) / divisor).toInt()
                }
            }
        }
        return null
    }

    /**
     * Tracks, then reports the button's click action; a null button reports a null action.
     */
    private fun invokeActionClick(buttonData: ButtonData?) {
        AtomicLibConfig.track()
        listener?.onBGActionButtonClicked(buttonData?.clickAction)
    }

    private fun applyButtonElevation(
        context: Context,
        button: ZButton,
        data: ButtonData?,
    ) {
        // Only buttons of type "solid" get the standard elevation; any other type, or null data,
        // gets the no-elevation dimension.
        val elevationValue =
            if (data?.type == "solid") {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_elevation_standard)
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_elevation_none)
            }
        button.elevation = elevationValue.toFloat()
    }

    private fun setMedia(
        data: NetworkVideoData?,
        context: Context,
    ) {
        // Any earlier view model is released first, so only one player model is ever held. A null
        // video leaves videoVM null and hides the player views.
        videoVM?.release()
        videoVM = null
        data?.let { videoData ->
            videoVM =
                (
                    object : NonContainerVideoAllControlsType1VM(
                        context,
                        this@HorizontalListOverlayViewHolder,
                        playerView,
                        VideoAllControlsType1Data(videoData),
                        PlaybackInfo(),
                    ) {}
                    ).apply {
                    // The view model is a fresh anonymous subclass for each bind, set to keep its
                    // controls hidden on state changes, matching the controls hidden in
                    // bindType6Layout.
                    showControlsOnStateChange = false
                }
            playerViewBinding.setViewModel(videoVM)
            videoTouchView.visibility = View.VISIBLE
            playerView.visibility = View.VISIBLE
        } ?: run {
            playerView.visibility = View.GONE
            videoTouchView.visibility = View.GONE
        }
    }

    private fun bindFlipperTexts(
        data: List<TextData>?,
        flipper: ViewFlipper?,
        context: Context,
    ) {
        data?.let {
            // The flipper is rebuilt from scratch on each call: old children are removed and one
            // centred, start-gravity text view is added per text.
            flipper?.visibility = View.VISIBLE
            flipper?.removeAllViews()
            it.forEach { textData ->
                val textView =
                    ZTextView(context).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                            )
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        gravity = Gravity.START
                        setLayoutGravity(Gravity.START)

                        setRV2TextFormatData(
                            TextDataFactory.create(37, textData, textColor = R.color.sushi_grey_700),
                        )
                    }

                flipper?.addView(textView)
            }
            // Automatic flipping runs only with two or more texts; one text, or an empty list,
            // stops it.
            if (it.size > 1) {
                flipper?.isAutoStart = true
                flipper?.startFlipping()
            } else {
                flipper?.isAutoStart = false
                flipper?.stopFlipping()
            }
        } ?: run {
            // A null text list hides the flipper and leaves its existing children in place.
            flipper?.visibility = View.GONE
        }
    }

    private fun startAlphaAnimation() {
        // Fades the list from alpha 0 to 1 over 300 ms; it is used after the type 5 animation
        // ends.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.addUpdateListener {
            recyclerView.alpha = it.animatedValue as Float
        }
        animator.start()
    }

    private fun bindType4FooterLayout(
        data: BGLayoutType4Data,
        context: Context,
    ) {
        // Binds the footer panel in the same way as the header panel, but with its own image size,
        // title gravity and no tag or bottom image. It leaves type4Container and the video
        // container as the earlier routine set them.
        rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_sushi_transparent))
        layoutTag = "bg_layout_type_4"
        // Replaces the flipper field, so detach and attach act on the footer's flipper from here
        // on.
        flipper = type4FooterContainer.findViewById(R.id.type4_flipper_text_view)
        bindFlipperTexts(data.flipperTexts, flipper, context)

        type4FooterContainer.findViewById<ZButton>(R.id.type4_layout_button)?.apply {
            applyButtonElevation(context, this, data.button)
            setData(data.button)
            visibility = if (data.button == null) View.GONE else View.VISIBLE
            setOnClickListener {
                invokeActionClick(
                    data.button,
                )
            }
            isClickable = data.button?.clickAction != null
        }

        type4FooterContainer.findViewById<ZRoundedImageView>(R.id.type4_left_logo_image_view)?.apply {
            setImageDimensions(this, data.leftImage, 1.5f, R.dimen.size_45)
            setImageData(data.leftImage)
            setLayoutGravity(1)
        }

        type4FooterContainer.findViewById<ZTextView>(R.id.title)?.apply {
            setRV2TextFormatData(
                TextDataFactory.create(12, data.title, textColor = R.color.sushi_grey_700),
            )
            // Title gravity follows the title's alignment when one is given, otherwise START.
            gravity =
                (
                    data
                        .title
                        ?.alignment
                        ?.let { getTextGravity(it) }
                        ?: Gravity.START
                    )

            visibility = if (data.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        type4FooterContainer.findViewById<ZTextView>(R.id.type4_bottom_container_text)?.apply {
            setRV2TextFormatData(
                TextDataFactory.create(36, data.bottomText, textColor = R.color.sushi_grey_600),
            )
            visibility = if (data.bottomText?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // A tap on the footer panel tracks and reports the footer's own clickAction.
        type4FooterContainer.setOnClickListener {
            AtomicLibConfig.track()
            listener?.onBGActionButtonClicked(data.clickAction)
        }

        featureSetText.visibility = View.GONE
        overlayImage.visibility = View.GONE
        animationView.visibility = View.GONE
        type3Container.visibility = View.GONE
        type4FooterContainer.visibility = View.VISIBLE
    }

    /**
     * Builds a detector whose taps are hit-tested against the type 4 button in both the header and
     * the footer container, both found by the same id. b belongs to the header and data1 to the
     * footer.
     */
    private fun setupGestureDetector(
        context: Context,
        b: ButtonData?,
        data1: ButtonData?,
    ) {
        val buttonId = R.id.type4_layout_button
        val gestureDetector =
            GestureDetector(
                context,
                SingleTapListener(
                    parentRecyclerView = recyclerView,
                    firstView = type4Container.findViewById<View?>(buttonId),
                    secondView = type4FooterContainer.findViewById<View?>(buttonId),
                    thirdView = type4Container,
                    fourthView = type4FooterContainer,
                    onFirstTap = { invokeActionClick(b) }, // Trigger function for first view
                    onSecondTap = { invokeActionClick(data1) }, // Trigger function for second view
                ),
            )
        val singleTouchListener =
            SingleTouchListener(gestureDetector)
        // The listener is stored so that the next bind() removes it before this holder is rebound.
        itemTouchListener = singleTouchListener
        recyclerView.addOnItemTouchListener(singleTouchListener)
    }

    private fun checkVideoProgress() {
        // Only a type 6 header is checked, even when a type 6 footer is present.
        val layoutData = layoutData?.headerLayout?.data ?: return
        if (layoutData is BGLayoutType6Data) {
            val timeBarRange = videoVM?.getSeekbarProgress()
            val timeBarPosition = timeBarRange?.currentPosition ?: 0L
            val timeBarMax = videoVM?.getSeekbarProgress()?.duration ?: 0L

            // Progress is tracked once per data object, and only when the position lies above 0
            // and no later than the duration. Example: position 0 ms is not tracked; 2000 of 10000
            // ms is.
            if (!layoutData.isProgressTracked &&
                (
                    (timeBarPosition > 0 && timeBarPosition <= timeBarMax)
                )
            ) {
                layoutData.isProgressTracked = true
                AtomicLibConfig.track()
            }
        }
    }

    /**
     * Returns the page_side_spacing dimension for a type 6 header whose first item is type 16; in
     * every other case the method returns null.
     */
    private fun resolveType6Margin(d1: LayoutData?): Int? {
        val layoutData = d1?.headerLayout
        if (layoutData?.data is BGLayoutType6Data) {
            val item = d1?.items?.getSafely(0)
            if (item is V2ImageTextSnippetDataType16) {
                return itemView.context?.getDimensionPixelSize(R.dimen.page_side_spacing)
            }
            itemView.context?.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
        return null
    }

    override fun onAttachToWindow() {
        // The same header-before-footer choice as bind(). Each scroll listener receives the header
        // data cast to the branch type. When the type came only from the footer, that cast is
        // null, and the header listener does nothing.
        val data = layoutData?.headerLayout?.data ?: layoutData?.footerLayout?.data
        when (data) {
            is BGLayoutType1Data -> {
                recyclerView.addOnScrollListener(
                    createScrollListener(
                        featureSetText,
                        c = layoutData?.headerLayout?.data as? BGLayoutType1Data,
                    ),
                )
            }

            is BGLayoutType2Data -> {
                recyclerView.addOnScrollListener(
                    createScrollListener(
                        overlayImage,
                        false,
                        layoutData?.headerLayout?.data as? BGLayoutType2Data,
                    ),
                )
            }

            is BGLayoutType3Data -> {
                recyclerView.addOnScrollListener(
                    createScrollListener(
                        type3Container,
                        true,
                        layoutData?.headerLayout?.data as? BGLayoutType3Data,
                    ),
                )
            }

            is BGLayoutType4Data -> {
                recyclerView.addOnScrollListener(
                    createScrollListener(
                        type4Container,
                        true,
                        layoutData?.headerLayout?.data as? BGLayoutType4Data,
                    ),
                )

                // The footer fade listener uses the footer's type 4 data, which holds its own
                // offset and threshold ratio.
                recyclerView.addOnScrollListener(
                    createFadeScrollListener(
                        type4FooterContainer,
                        true,
                        layoutData?.footerLayout?.data as? BGLayoutType4Data,
                    ),
                )

                // Flipping is restarted on attach only when the footer has more than one flipper
                // text. A header's flipper texts are not counted here.
                val flipperTextCount =
                    (layoutData?.footerLayout?.data as? BGLayoutType4Data)?.flipperTexts?.size ?: 0
                if (flipperTextCount > 1) {
                    flipper?.isAutoStart = true
                    flipper?.startFlipping()
                }
            }

            is BGLayoutType5Data -> {
                recyclerView.addOnScrollListener(
                    createScrollListener(animationView, true, (layoutData?.headerLayout?.data) as? BGLayoutType5Data),
                )
            }

            is BGLayoutType6Data -> {
                // Set initial scroll listener for overlay swipe effect on videoContainer
                recyclerView.addOnScrollListener(
                    createScrollListener(videoContainer, true, (layoutData?.headerLayout?.data) as? BGLayoutType6Data),
                )
                // Set scroll listener for fading behavior on type4FooterContainer
                recyclerView.addOnScrollListener(
                    createFadeScrollListener(
                        type4FooterContainer,
                        true,
                        (layoutData?.footerLayout?.data) as? BGLayoutType4Data,
                    ),
                )
            }
        }

        // Video scroll handling is attached for every layout, using the row's scrollData, and the
        // video model, if any, is told it is attached.
        VideoScrollHelper.attach(recyclerView, layoutData?.scrollData)
        videoVM?.onAttach()
    }

    fun notifyItemChanged(position: Int, payload: Any?) {
        adapter.notifyItemChanged(position, payload)
    }

    /**
     * A null position appends at the end. The adapter's full item list is returned after the
     * change.
     */
    fun addItem(itemData: ItemData, position: Int?): List<ItemData> {
        adapter.addItem(itemData, position ?: adapter.itemCount)
        return adapter.getItems()
    }

    /**
     * Same rule as addItem: a null position appends the whole list at the end.
     */
    fun addItems(itemData: List<ItemData>, position: Int?): List<ItemData> {
        adapter.addItems(itemData, position ?: adapter.itemCount)
        return adapter.getItems()
    }

    /**
     * Pauses only when the player reports it is playing; without a view model nothing happens.
     */
    fun pauseVideo() {
        if (videoVM?.playerHelper?.isPlaying() == true) {
            videoVM?.pause()
        }
    }

    fun playVideo() {
        // Only an explicit false from isPlaying starts playback, so a missing view model or player
        // helper does nothing.
        if (videoVM?.playerHelper?.isPlaying() == false) {
            videoVM?.play()
            videoVM?.playerHelper?.resumePlayback()
        }
    }

    /**
     * Removes the item at position through the adapter and returns the remaining items.
     */
    fun removeItem(position: Int): List<ItemData> {
        adapter.removeItem(position)
        return adapter.getItems()
    }
}
