/*
 * Renders a card with a left icon, title, subtitle, a right title or button, an expandable
 * container, a bottom info strip and a nested item list, all bound from
 * ExpandableFormSnippetType1Data. setData is the single entry point: it reads isExpanded, picks
 * expandedData or the collapsed data from getFinalCollapsedData, fills every section, then
 * restyles the card. The expand flag and the isAnimating flag live on the bound data object, not
 * on the view, so rebinding the same object keeps its state. Tapping the root flips that flag,
 * rebinds, and then notifies the listener, while the right button reports the click action for the
 * current state. The list adapter is built from itemList only inside setupRecyclerView, so a list
 * passed to setupList takes effect only after setupRecyclerView runs again.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data.ExpandCollapseData
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration.ExpandableFormDecoration

class ExpandableFormSnippetType1 : ConstraintLayout, DataConsumer<ExpandableFormSnippetType1Data> {

    /**
     * Bound data, mutated in place by setData, toggleExpanded and the transition callbacks; null
     * until the first non-null setData.
     */
    private var snippetData: ExpandableFormSnippetType1Data? = null

    private var titleTextView: StaticTextView? = null
    private var subtitleTextView: StaticTextView? = null
    private var leftIconView: StaticIconView? = null
    private var rightButton: ZButton? = null
    private var rightTitleTextView: StaticTextView? = null
    private var expandableContainer: FrameLayout? = null
    private var bottomInfoContainer: LinearLayout? = null
    private var bottomInfoTextView: StaticTextView? = null

    private var recyclerContainer: Container? = null

    /**
     * Default styling values, resolved once at construction; updateBackground and
     * setBottomInfoContainer use them when the bound data carries no override.
     */
    private val borderWidth = ViewUtils.resolveDimenPx(context, DimenRes.borderWidth)
    private val borderColor = ViewUtils.resolveToken(context, ColorToken.COLOR_BORDER_MODERATE)
    private val backgroundColor = ViewUtils.resolveToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    private val bottomInfoBackgroundColor = ViewUtils.resolveToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    private val drawablePadding = ViewUtils.resolveDimenPx(context, DimenRes.drawablePadding)
    private val cornerRadius = ViewUtils.resolveDimenPx(context, DimenRes.cornerRadius)
    /**
     * Assigned in init as a single ChangeBounds transition whose callbacks drive the expandable
     * container's visibility and fades.
     */
    private val transitionSet: TransitionSet

    /**
     * Renderers handed to RendererAdapter; read only by setupRecyclerView, so changing it alone
     * does not rebuild the adapter.
     */
    private var itemList: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.s>>? = null
    private var interactionListener: ExpandableFormInteractionListener? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * The delegated call runs init first, which calls setupRecyclerView while itemList is still
     * null and leaves the adapter null; this body then stores the list and listener and calls
     * setupRecyclerView again so the adapter is actually built.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, list: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.s>>? = null, interactionListener: ExpandableFormInteractionListener? = null) : this(context, attrs, defStyleAttr) {
        itemList = list
        this.interactionListener = interactionListener
        setupRecyclerView()
    }

    /**
     * Stays null until setupRecyclerView sees a non-null itemList; every use is null-safe, so with
     * no adapter the list content is silently skipped and only visibility changes.
     */
    private var adapter: RendererAdapter? = null
    init {
        transitionSet = TransitionSet().apply {
            m0(ChangeBounds())
            a0(400L)
            b(object : Transition.TransitionListener {
                override fun a(transition: Transition) {
                }

                // Marks the data as animating; when expanded it hides the container, otherwise it
                // shows the container and starts a 300 ms fade-out on it.
                override fun b(transition: Transition) {
                    snippetData?.isAnimating = true
                    if (snippetData?.isExpanded == true) {
                        expandableContainer?.visibility = View.GONE
                    } else {
                        expandableContainer?.visibility = View.VISIBLE
                        expandableContainer?.let { AnimatorUtil.fadeOut(it, 300, true).start() }
                    }
                }

                override fun c(transition: Transition) {
                }

                // Clears the animating flag and, if the data is expanded, fades the container in
                // over 150 ms.
                override fun d(transition: Transition) {
                    snippetData?.isAnimating = false
                    if (snippetData?.isExpanded == true) expandableContainer?.let { AnimatorUtil.fadeIn(it, 150).start() }
                }

                // Same handling as the callback above: clears the animating flag and fades the
                // container in when expanded.
                override fun e(transition: Transition) {
                    snippetData?.isAnimating = false
                    if (snippetData?.isExpanded == true) {
                        expandableContainer?.let { AnimatorUtil.fadeIn(it, 150).start() }
                    }
                }
            })
        }

        // Inflates with this view as parent, so the findViewById lookups below search the inflated
        // children.
        View.inflate(context, LayoutIds.expandableFormSnippetType1, this)

        // Enforce full-width layout
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Prevent clipping
        clipToPadding = false
        clipChildren = false

        titleTextView = findViewById(ViewIds.title)
        subtitleTextView = findViewById(ViewIds.subtitle)
        leftIconView = findViewById(ViewIds.leftIcon)
        rightButton = findViewById(ViewIds.rightButton)
        rightTitleTextView = findViewById(ViewIds.rightTitle)
        expandableContainer = findViewById(ViewIds.expandableContainer)
        bottomInfoContainer = findViewById(ViewIds.bottomInfoContainer)
        bottomInfoTextView = findViewById(ViewIds.bottomInfoTitle)
        recyclerContainer = findViewById(ViewIds.snippetsRecyclerView)

        // Both handlers route through companion functions that receive this snippet and read its
        // private state.
        setOnClickListener { onRootClicked(this) }
        rightButton?.setOnClickListener { onRightButtonClicked(this) }
        setupRecyclerView()
    }

    companion object {
        /**
         * With no data bound, the isClickBlocked check is false, toggleExpanded does nothing
         * (setData(null) returns early), and the listener is still called with null.
         */
        private fun onRootClicked(snippet: ExpandableFormSnippetType1) {
            if (snippet.snippetData?.isClickBlocked == true) {
                return
            }
            // Toggling happens before notifying, so the listener receives data whose isExpanded
            // already holds the new state.
            snippet.toggleExpanded()
            snippet.interactionListener?.onExpandableFormSnippetType1Clicked(snippet.snippetData)
        }

        /**
         * Chooses the button by the current state: expanded reads expandedData, otherwise
         * collapsedData. If that button has no clickAction, the snippet-level clickAction is sent
         * instead. Tracking is skipped when no analytics provider is set, but the listener is
         * still called.
         */
        private fun onRightButtonClicked(snippet: ExpandableFormSnippetType1) {
            if (snippet.snippetData?.isExpanded == true) {
                AtomicLibInit.getAnalyticsProvider()?.let { it.trackButtonClick(snippet.snippetData?.expandedData?.rightButtonData) }
                snippet.interactionListener?.onExpandableFormSnippetType1RightButtonClicked(
                    snippet.snippetData?.expandedData?.rightButtonData?.clickAction
                        ?: snippet.snippetData?.clickAction
                )
            } else {
                AtomicLibInit.getAnalyticsProvider()?.let { it.trackButtonClick(snippet.snippetData?.collapsedData?.rightButtonData) }
                snippet.interactionListener?.onExpandableFormSnippetType1RightButtonClicked(
                    snippet.snippetData?.collapsedData?.rightButtonData?.clickAction
                        ?: snippet.snippetData?.clickAction
                )
            }
        }
    }

    /**
     * Replaces the listener used by both click handlers; null turns off notifications.
     */
    fun setupExpandableFormInteraction(listener: ExpandableFormInteractionListener?) {
        interactionListener = listener
    }

    /**
     * Only stores the list; call setupRecyclerView afterwards to build an adapter from it.
     */
    fun setupList(list: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.s>>) {
        itemList = list
    }

    /**
     * A null argument is ignored and the previous binding stays on screen.
     */
    override fun setData(data: ExpandableFormSnippetType1Data?) {
        if (data == null) {
            return
        }
        snippetData = data

        // Anything other than true is read as collapsed, and the result is written back so the
        // data holds an explicit value.
        val isExpanded = snippetData?.isExpanded == true
        snippetData?.isExpanded = isExpanded

        updateLeftIcon(isExpanded, data)
        updateTitles(isExpanded, data)
        updateRightSection(isExpanded, data)
        // Visibility is switched at once here, without any transition.
        expandableContainer?.visibility = if (isExpanded) View.VISIBLE else View.GONE
        setSnippetsRvData(data.items)
        setBottomInfoContainer(data)
        updateBackground()
    }

    /**
     * The collapsed branch goes through getFinalCollapsedData, which reads snippetData rather than
     * the data argument; setData has already made these the same object.
     */
    private fun updateLeftIcon(isExpanded: Boolean, data: ExpandableFormSnippetType1Data?) {
        if (isExpanded) setupLeftIconData(data?.expandedData?.leftIcon)
        else setupLeftIconData(getFinalCollapsedData()?.leftIcon)
    }

    private fun updateTitles(isExpanded: Boolean, data: ExpandableFormSnippetType1Data?) {
        titleTextView?.let {
            // The title falls back to one line and the subtitle below to two when the text data
            // gives no numberOfLines.
            val titleData = if (isExpanded) data?.expandedData?.titleData else getFinalCollapsedData()?.titleData
            val default = DefaultStyles.titleStyle
            StaticIconUtils.setTextData(
                it,
                TextData2.TextDataBuilder.build(
                    13,
                    titleData,
                    textStyle = default,
                    maxLines = titleData?.numberOfLines ?: 1
                ))
        }
        // Padding is reapplied on every bind, since setTextData may replace the compound
        // drawables.
        titleTextView?.setCompoundDrawablePadding(drawablePadding)

        subtitleTextView?.let {
            val subtitleData = if (isExpanded) data?.expandedData?.subtitleData else getFinalCollapsedData()?.subtitleData
            StaticIconUtils.setTextData(
                it,
                TextData2.TextDataBuilder.build(
                    13,
                    subtitleData,
                    textStyle = DefaultStyles.subtitleStyle,
                    maxLines = subtitleData?.numberOfLines ?: 2
                ))
        }
        subtitleTextView?.setCompoundDrawablePadding(drawablePadding)
    }

    /**
     * Either shows the right title or the right button for the chosen state; see
     * setupRightTitleAndButtonData.
     */
    private fun updateRightSection(isExpanded: Boolean, data: ExpandableFormSnippetType1Data?) {
        if (isExpanded) setupRightTitleAndButtonData(data?.expandedData)
        else setupRightTitleAndButtonData(getFinalCollapsedData())
    }

    /**
     * Every value prefers an override on the data and falls back to the tokens resolved at
     * construction.
     */
    private fun updateBackground() {
        val context = this.context
        // Resolve colors from overrides or default to tokens
        val resolvedBgColor = ViewUtils.resolveColor(context, snippetData?.bgColor) ?: backgroundColor

        // Radius priority: snippet cornerRadius, converted to whole pixels and back to float, then
        // border.radius converted to float pixels, then the default dimension. For example, with
        // cornerRadius 8 and a border radius of 12, only the 8 is used.
        val radiusDimension = snippetData?.cornerRadius?.let {
            ViewUtils.floatToIntPixels(it).toFloat()
        } ?: snippetData?.border?.radius?.let {
            ViewUtils.floatToPixels(it)
        } ?: cornerRadius.toFloat()

        // Only the first border color is used; a missing or empty list falls back to the default
        // border token.
        val strokeDrawable = ViewUtils.resolveColor(context, snippetData?.border?.colors?.firstOrNull()) ?: borderColor
        val width = snippetData?.border?.width?.let { ViewUtils.floatToIntPixels(it) } ?: borderWidth

        ViewUtils.applyCardStyle(
            view = this,
            bgColor = resolvedBgColor,
            cornerRadiusPx = radiusDimension,
            strokeColor = strokeDrawable,
            strokeWidthPx = width
        )

        // The shadow radius reuses the corner radius dimension resource, not the resolved
        // radiusDimension above.
        ViewUtils.applyShadow(
            view = this,
            shadowRadius = resources.getDimension(DimenRes.cornerRadius),
            shadowTopColor = ViewUtils.resolveToken(context, ColorToken.COLOR_BASE_GREY_100),
            shadowBottomColor = ViewUtils.resolveToken(context, ColorToken.COLOR_BASE_GREY_300)
        )
    }

    // The collapsed data is used only when the snippet has a collapsed state of its own
    private fun getFinalCollapsedData(): ExpandCollapseData? {
        // With hasCollapsedState true, collapsedData is used, falling back to defaultCollapseData
        // when collapsedData is null. With it false, defaultCollapseData is used even if
        // collapsedData is set.
        return snippetData?.let {
            if (it.hasCollapsedState) it.collapsedData ?: it.defaultCollapseData else it.defaultCollapseData
        }
    }

    /**
     * Null or false becomes true and true becomes false, then the whole view is rebound from the
     * data.
     */
    private fun toggleExpanded() {
        snippetData?.isExpanded = snippetData?.isExpanded != true
        setData(snippetData)
    }

    private fun setupLeftIconData(iconData: IconData?) {
        StaticIconUtils.setIconData(leftIconView, iconData)
    }

    private fun setupRightTitleAndButtonData(data: ExpandCollapseData?) {
        val rightTitleData = data?.rightTitleData
        // The right title wins only when it has non-empty text. In that case the button is hidden,
        // the title is filled, and the method returns.
        if (rightTitleData != null && !rightTitleData.text.isNullOrEmpty()) {
            rightButton?.visibility = View.GONE
            rightTitleTextView?.let {
                StaticIconUtils.setTextData(
                    it,
                    TextData2.TextDataBuilder.build(
                        23,
                        rightTitleData,
                        textStyle = DefaultStyles.subtitleStyle,
                        maxLines = rightTitleData.numberOfLines ?: 1
                    )
                )
                // This return exits only when the title view exists; if it is null, control falls
                // through to the button path below.
                return
            }
        }
        // Otherwise the title is hidden and the button is bound, possibly with null button data.
        rightTitleTextView?.visibility = View.GONE
        rightButton?.setButtonData(data?.rightButtonData)
    }

    /**
     * A null bottomInfoContainer on the data hides the strip; otherwise it is shown and styled.
     */
    private fun setBottomInfoContainer(data: ExpandableFormSnippetType1Data?) {
        val bottomInfoData = data?.bottomInfoContainer
        if (bottomInfoData != null) {
            bottomInfoContainer?.visibility = View.VISIBLE
            bottomInfoContainer?.let { container ->
                val bgColor = ViewUtils.resolveColor(context, bottomInfoData.bgColor)
                    ?: bottomInfoBackgroundColor
                container.setBackgroundColor(bgColor)

                // Use corner radius or default after handling overrides
                val radiusPx = snippetData?.cornerRadius?.let { ViewUtils.floatToIntPixels(it).toFloat() }
                    ?: snippetData?.border?.radius?.let { ViewUtils.floatToPixels(it) }
                    ?: cornerRadius.toFloat()

                // Resolve stroke width
                val strokeWidth = snippetData?.border?.width?.let { ViewUtils.floatToIntPixels(it) } ?: borderWidth

                // Only the radius and stroke width are passed here; the fill color is set
                // separately just above.
                ViewUtils.applyBorderStyle(
                    view = container,
                    cornerRadiusPx = radiusPx,
                    strokeWidthPx = strokeWidth
                )
            }
            StaticIconUtils.setTextData(
                bottomInfoTextView,
                TextData2.TextDataBuilder.build(
                    11,
                    bottomInfoData.titleData,
                    textStyle = DefaultStyles.bottomInfoStyle,
                    maxLines = bottomInfoData.titleData?.numberOfLines ?: 1
                )
            )
        } else {
            bottomInfoContainer?.visibility = View.GONE
        }
    }

    /**
     * An empty list is treated like null: the adapter is cleared and the list is hidden.
     */
    private fun setSnippetsRvData(list: List<RecyclerItemData>?) {
        val validList = list?.takeIf { it.isNotEmpty() }
        if (validList != null) {
            adapter?.setItems(validList)
            recyclerContainer?.visibility = View.VISIBLE
        } else {
            adapter?.clear()
            recyclerContainer?.visibility = View.GONE
        }
    }

    /**
     * Two-phase swap: views whose model is non-null fade out together over 150 ms, then the view
     * is rebound and the same views fade back in. Views with a null model, or missing views, take
     * part in neither phase.
     */
    private fun setupAnimation(data: ExpandCollapseData?) {
        val animatorSet = AnimatorSet()
        val animatorSet2 = AnimatorSet()
        val animatorList = mutableListOf<Animator>()
        val animatorListIn = mutableListOf<Animator>()

        listOf(
            data?.leftIcon to leftIconView,
            data?.titleData to titleTextView,
            data?.subtitleData to subtitleTextView,
            data?.rightTitleData to rightTitleTextView,
            data?.rightButtonData to rightButton
        ).forEach { (model, view) ->
            if (model != null && view != null) {
                animatorList.add(AnimatorUtil.fadeOut(view, 150))
                animatorListIn.add(AnimatorUtil.fadeIn(view, 150))
            }
        }

        animatorSet.setDuration(150)
        animatorSet2.setDuration(150)
        animatorSet.playTogether(animatorList)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Rebinding happens while the views are faded out, so the new content appears only
                // as the second set fades in.
                setData(snippetData)
                animatorSet2.playTogether(animatorListIn)
                animatorSet2.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Builds a new adapter, layout manager and decoration on each call. The adapter is null when
     * itemList is null.
     */
    fun setupRecyclerView() {
        adapter = itemList?.let {
            RendererAdapter(it)
        }
        recyclerContainer?.apply {
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    this@ExpandableFormSnippetType1.context,
                    12,
                    gridItemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                        override fun getItemAtPosition(position: Int): Any? {
                            // Returns null when no adapter is set. The cast expects adapter items
                            // to be RecyclerItemData.
                            return this@ExpandableFormSnippetType1.adapter?.getItem(position) as RecyclerItemData?
                        }
                    }
                ).apply {
                    N2(true)
                }
        }

        recyclerContainer?.setAdapter(adapter)
        // The decoration receives the same adapter instance that was just set on the list.
        recyclerContainer?.i(DecorationWrapper(ExpandableFormDecoration(adapter = adapter)))
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
     */
    interface ExpandableFormInteractionListener {

        fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        }

        fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        }
    }
}
