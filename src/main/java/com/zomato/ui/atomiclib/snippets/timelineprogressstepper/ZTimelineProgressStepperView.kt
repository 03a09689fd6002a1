/*
 * Builds a horizontal timeline at runtime: for each index it adds a round step view with a label
 * below it, then a connecting link. Each new view's start is chained to the previous view's end
 * with ConstraintSet. setData is the only entry point; it removes all children and rebuilds them.
 * When no non-zero fixedSpacing is given, the spacing comes from the view's own width, so building
 * waits for the first pre-draw through pendingData. Each label is constrained only in its own
 * pre-draw, once its measured width is known. The link at index progressStepCount - 1 then
 * animates its separator's width from zero.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import com.zomato.ui.atomiclib.DimenRes
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineStepData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineStepperData
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.math.max

/**
 * A comprehensive timeline component that provides a visual progression interface
 * with customizable step indicators, connecting links, and progress text.
 */
class ZTimelineProgressStepperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle),
    DataBindable<TimelineStepperData> {

    /**
     * Read once at construction. DASHED_LINK_WIDTH is both the dashed link's height and the step
     * border's stroke width. ITEM_SPACING is the solid link's height, the dash gap, the label's
     * top margin and the image inset.
     */
    private val DASHED_LINK_WIDTH =
        context.resources.getDimensionPixelSize(DimenRes.timeline_stroke_width)
    private val DASH_LENGTH =
        context.resources.getDimensionPixelSize(DimenRes.timeline_dash_length)
    private val ITEM_SPACING =
        context.resources.getDimensionPixelSize(DimenRes.timeline_item_spacing)
    /**
     * Not applied as a margin anywhere: setData subtracts it from each label's maximum width.
     */
    private val TEXT_TOP_MARGIN =
        context.resources.getDimensionPixelSize(DimenRes.timeline_text_width_offset)
    private val DEFAULT_ITEM_SIZE =
        context.resources.getDimensionPixelSize(DimenRes.timeline_default_item_size)

    // Data waiting for the first layout, when spacing depends on the view's width.
    private var pendingData: TimelineStepperData? = null

    companion object {}

    /**
     * Returns null when the animator's current value is not a Float, so the update listener skips
     * that frame.
     */
    private fun ValueAnimator.getAnimatedFloatValueOrNull(): Float? {
        return (animatedValue as? Float)
    }

    /**
     * Grows the view's width from 0 to the width it has at call time, so it must run after layout;
     * a view still 0 wide animates from 0 to 0. Each frame writes a fixed pixel width into
     * layoutParams and requests layout, so any MATCH_PARENT width is replaced for good.
     */
    private fun animateWidth(view: View, duration: Long, delay: Long) {
        ValueAnimator.ofFloat(0f, view.width.toFloat()).apply {
            this.duration = duration
            startDelay = delay
            addUpdateListener { animator ->
                animator.getAnimatedFloatValueOrNull()?.let {
                    updateViewWidth(
                        view,
                        it
                    )
                }
            }
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun updateViewWidth(view: View, width: Float) {
        view.layoutParams.width = width.toInt()
        view.requestLayout()
    }

    /**
     * Default params fill the parent's width and wrap the height; calculateSpacing divides this
     * view's width, so the width decides the gaps.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun calculateSpacing(
        totalItems: Int,
        stepWidth: Int
    ): Int {
        // Splits the width left over after all steps among the gaps between them. For example,
        // width 1000 with 4 items of 100 gives (1000 - 400) / 3 = 200. The result depends on the
        // view's current width. A single item has no gaps, so its spacing is 0.
        if (totalItems <= 1) return 0
        // Integer division drops the remainder. If the steps together are wider than the view, the
        // result is negative.
        return (width - (stepWidth * totalItems)) / (totalItems - 1)
    }

    private fun createProgressText(
        progress: TimelineStepData,
        maxWidth: Int
    ): ZTextView {
        // The generated id lets ConstraintSet refer to the label. maxWidth makes longer text wrap
        // instead of widening the label. For example, with itemSize 100, spacing 200 and
        // TEXT_TOP_MARGIN 20, a label may be 280 px wide.
        return ZTextView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            setTextData(
                TextDataFactory.create(
                    23,
                    progress.progressText
                )
            )
            gravity = Gravity.CENTER
            this.maxWidth = maxWidth
            id = View.generateViewId()
        }
    }

    private fun createConnectingLink(
        link: ConnectingLink,
        width: Int
    ): FrameLayout {
        // The container is spacing wide, so it fills exactly one gap between steps. A type of
        // "dashed" gives the thin dashed height and separator style; any other type, null
        // included, takes the solid branch. The separator is child 0, which setData later
        // animates.
        return FrameLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                width,
                if (link.type ==
                    "dashed"
                ) {
                    DASHED_LINK_WIDTH
                } else {
                    ITEM_SPACING
                }
            )
            addView(ZSeparator(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                separatorType = if (link.type ==
                    "dashed"
                ) {
                    4
                } else {
                    0
                }
                resolveColor(context, link.color)?.let { setSeparatorColor(it) }
            })
            id = View.generateViewId()
        }
    }

    private fun createStepView(
        progress: TimelineStepData,
        stepWidth: Int,
        index: Int,
        leftMarginEnabled: Boolean,
        leftMargin: Int?
    ): FrameLayout {
        // A square of stepWidth with a corner radius of half of it, so the background draws as a
        // circle. The title text, inset image and icon are stacked in that order, so later layers
        // draw on top. Only the first step gets leftMargin, and only when the flag is on and the
        // value is non-null. An unresolved fill colour falls back to transparent. The border uses
        // only the first border colour, and it is dashed only when lineStyle is "dashed".
        return FrameLayout(
            context
        ).apply {
            if (index == 0
                && leftMarginEnabled
                && leftMargin != null
            ) {
                layoutParams =
                    ConstraintLayout.LayoutParams(stepWidth, stepWidth).apply {
                        this.leftMargin = leftMargin
                    }
            } else {
                layoutParams = ConstraintLayout.LayoutParams(
                    stepWidth,
                    stepWidth
                )
            }
            setRoundedBackground(
                color = resolveColor(context, progress.color) ?: Color.TRANSPARENT,
                radius = (stepWidth / 2).toFloat(),
                strokeColor = resolveColor(
                    context,
                    progress
                        .border
                        ?.colors
                        ?.firstOrNull()
                ),
                strokeWidth = DASHED_LINK_WIDTH,
                dashWidth = if (progress.lineStyle == "dashed") DASH_LENGTH.toFloat() else null,
                dashSpace = if (progress.lineStyle == "dashed") ITEM_SPACING.toFloat() else null
            )
            addView(ZTextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.
                    MATCH_PARENT
                )
                gravity = Gravity.CENTER
                setTextData(
                    TextDataFactory.create(
                        23,
                        progress.title
                    )
                )
            })
            addView(ZRoundedImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    rightMargin = ITEM_SPACING
                    this.leftMargin = ITEM_SPACING
                    topMargin = ITEM_SPACING
                    bottomMargin = ITEM_SPACING
                }
                setImageData(progress.image)
            })
            addView(ZIconFontTextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                setIconData(progress.icon)
                gravity = Gravity.CENTER
            })
            id = View.generateViewId()
        }
    }

    // checks if the first param is less than the second param
    private fun Int.isAfter(other: Int): Boolean = other > this

    /**
     * Cloning the current layout before connecting keeps every earlier child's constraints when
     * applyTo runs. Top and bottom both attach to the previous view, so the link is vertically
     * centred on that step. With no previous view it attaches to the parent's start, top and
     * bottom. The returned id becomes the next previousId.
     */
    private fun addLinkView(
        connectingLinkView: FrameLayout,
        previousUniqueId: Int?
    ): Int {
        addView(connectingLinkView)
        val layoutContraint = ConstraintSet().apply {
            clone(this@ZTimelineProgressStepperView)
            connect(
                connectingLinkView.id,
                ConstraintSet.START,
                previousUniqueId ?: ConstraintSet.PARENT_ID,
                if (previousUniqueId != null) ConstraintSet.END else ConstraintSet.START
            )
            connect(
                connectingLinkView.id,
                ConstraintSet.TOP,
                previousUniqueId ?: ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                connectingLinkView.id,
                ConstraintSet.BOTTOM,
                previousUniqueId ?: ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }
        layoutContraint.applyTo(this)
        return connectingLinkView.id
    }

    private fun animateConnectingLink(
        connectingLinkView: View,
        data: TimelineStepperData
    ) {
        // Falls back to a one-second duration and no delay when the data leaves them null.
        animateWidth(
            connectingLinkView,
            data.animationDuration
                ?: DateUtils.SECOND_IN_MILLIS,
            data.animationDelay
                ?: 0
        )
    }

    // this method removes the unnecessary left or the right links from the
    // first progress and the last progress
    private fun constrainStepView(
        textId: Int,
        progressViewId: Int,
        layoutContraint: ConstraintSet,
        stepSize: Int,
        progressTextWidth: Int,
        index: Int,
        totalItems: Int,
        leftMarginEnabled: Boolean
    ) {
        // isAfter is true when the step is narrower than the label. Example: a 40 px step with a
        // 90 px label at index 0, without left margin, drops END. The label then stays pinned to
        // the step's start and grows to the right. At the last index START is dropped instead, so
        // the label grows to the left from the step's end. Every other case keeps the label
        // centred under the step.
        if (index == 0
            && stepSize.isAfter(
                progressTextWidth
            )
            && !leftMarginEnabled
        ) {
            layoutContraint.clear(textId, ConstraintSet.END)
        } else if (index ==
            totalItems - 1 &&
            stepSize.isAfter(
                progressTextWidth
            )
            && !leftMarginEnabled
        ) {
            layoutContraint.clear(textId, ConstraintSet.START)
        } else {
            layoutContraint.connect(
                textId,
                ConstraintSet.START,
                progressViewId,
                ConstraintSet.START
            )
            layoutContraint.connect(
                textId,
                ConstraintSet.END,
                progressViewId,
                ConstraintSet.END
            )
        }
    }

    private fun addStepWithLabel(
        progressView: FrameLayout,
        progressText: ZTextView,
        stepSize: Int,
        index: Int,
        totalItems: Int,
        previousUniqueId:
        Int?,
        leftMarginEnabled: Boolean
    ): Int {
        // Both views are added at once, but they are positioned only in the label's pre-draw,
        // because constrainStepView needs the label's measured width. The step id is returned at
        // once, so the next link can chain to it before this step's constraints exist.
        addView(progressView)
        addView(progressText)
        OneShotPreDrawListener.add(progressText) {
            constrainLabel(
                progressText,
                progressView,
                previousUniqueId,
                stepSize,
                index,
                totalItems,
                leftMarginEnabled
            )
        }
        return progressView.id
    }

    private fun constrainLabel(
        progressText: ZTextView,
        progressView: FrameLayout,
        previousUniqueId: Int?,
        stepSize: Int,
        index: Int,
        totalItems: Int,
        leftMarginEnabled: Boolean
    ) {
        // The clone runs in the pre-draw, after setData has added the later links and steps. Their
        // constraints are therefore captured and survive this applyTo.
        val layoutContraint = ConstraintSet().apply {
            clone(this@ZTimelineProgressStepperView)
            connect(
                progressView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                progressView.id,
                ConstraintSet.START,
                previousUniqueId ?: ConstraintSet.PARENT_ID,
                if (previousUniqueId != null) ConstraintSet.END else ConstraintSet.START
            )
            // Places the label ITEM_SPACING below the bottom of the step.
            connect(
                progressText.id,
                ConstraintSet.TOP,
                progressView.id,
                ConstraintSet.BOTTOM,
                ITEM_SPACING
            )
            connect(
                progressText.id,
                ConstraintSet.START,
                progressView.id,
                ConstraintSet.START
            )
            connect(
                progressText.id,
                ConstraintSet.END,
                progressView.id,
                ConstraintSet.END
            )
            // Runs after the centring connections above, so its clear() calls override them for
            // the first and last steps.
            constrainStepView(
                progressText.id,
                progressView.id,
                this,
                stepSize,
                progressText.width,
                index,
                totalItems,
                leftMarginEnabled
            )
        }
        layoutContraint.applyTo(
            this
        )
    }

    /**
     * A null argument leaves the current views in place. Clearing pendingData first means an older
     * queued pre-draw finds nothing to rebuild once newer data has arrived.
     */
    override fun setData(data: TimelineStepperData?) {
        if (data == null) return
        pendingData = null

        removeAllViews()

        // Counts the larger list; for example, 4 steps and 3 links give 4. If both are empty, the
        // view stays empty after removeAllViews.
        val stepsCount = data.steps?.size ?: 0
        val linksCount = data.connectingLinks?.size ?: 0
        val totalItemsCount = max(stepsCount, linksCount)
        if (totalItemsCount == 0) return

        // Computed spacing needs the laid-out width, so building waits for the first layout.
        if (data.fixedSpacing.takeIf { it != 0 } == null && !isLaidOut) {
            pendingData = data
            OneShotPreDrawListener.add(this) { pendingData?.let { setData(it) } }
            return
        }

        val itemSize = data.itemSize ?: DEFAULT_ITEM_SIZE
        val spacing = data.fixedSpacing
            .takeIf {
                it != 0
            } ?: calculateSpacing(
            totalItemsCount,
            itemSize
        )

        // Each index adds its step and then its link, giving the order step0, link0, step1 and so
        // on. Whichever view was added last becomes the anchor for the next one, and an index
        // without a step or link skips that part.
        var previousId: Int? = null
        (0..totalItemsCount).forEach { index ->
            val progress = data.steps?.safeGet(index)
            val link = data.connectingLinks?.safeGet(index)

            if (progress != null) {
                val stepView = createStepView(
                    progress,
                    itemSize,
                    index,
                    data.isLeftMarginEnabled,
                    data.leftMargin
                )

                val progressText = createProgressText(
                    progress,
                    itemSize + spacing - TEXT_TOP_MARGIN
                )

                previousId = addStepWithLabel(
                    stepView,
                    progressText,
                    itemSize,
                    index,
                    totalItemsCount,
                    previousId,
                    data.isLeftMarginEnabled
                )
            }

            if (link != null) {
                val linkView = createConnectingLink(link, spacing)
                previousId =
                    addLinkView(
                        linkView,
                        previousId
                    )

                // animate the connecting link at the progression count
                val progressionCount = data.progressStepCount

                // For example, a progressStepCount of 2 animates the link at index 1. The post
                // delays the start until the separator has been measured, because animateWidth
                // reads its width when it begins.
                if (progressionCount != null && index == progressionCount - 1) {
                    linkView.getChildAt(0)?.let { separator ->
                        separator.post {
                            animateConnectingLink(
                                connectingLinkView = separator,
                                data = data
                            )
                        }
                    }
                }
            }
        }
    }
}
