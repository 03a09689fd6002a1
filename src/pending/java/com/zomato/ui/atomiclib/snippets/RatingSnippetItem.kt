/*
 * Hosts one rating child view at a time inside a FrameLayout, chooses it by a rating type string,
 * and fills it with rating data. The type comes from XML attributes in init and later from the
 * ratingType of incoming data. When the type changes, the child is missing, or a LinearLayout
 * child has no children, inflateRatingView removes the old child, builds a new single view or
 * horizontal row, and adds it. bindRatingData binds a whole list and grows or shrinks row children
 * to match it, while setRatingSnippetItem binds one item into the single view or the first row
 * child. Both store the data list weakly before inflating, because inflateRatingView reads that
 * list to size the row, and both catch and drop any exception thrown while binding.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.BaseRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.SoloStarRatingData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.RatingIds
import com.zomato.ui.snippet.commons.RatingStyleable
import java.lang.ref.WeakReference

/**
 * The constructor arguments are kept as properties because later inflation and binding pass attrs,
 * defStyleAttr and defStyleRes on to StarsRatingView and to ZTags added during binding.
 * interaction is forwarded to children only after a cast to the listener type each child expects.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr:Int = 0,
    val defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Type string of the child that is currently built. Each bind compares it with the incoming
     * data's ratingType to decide whether to rebuild, and the bind branch is chosen from this
     * value. It starts as "stars" and is overwritten by the XML attribute in init.
     */
    var ratingViewType: String = "stars"
    /**
     * Read once in init and passed to StarsRatingView and to the tag views built by
     * createRatingView. Changing it later affects only views built after the change.
     */
    var dimenConfig: String = RATING_DIMEN_TYPES.getDefaultDimenType()
    /**
     * Weak handle to the current child. While the child is attached, this FrameLayout's view
     * hierarchy keeps it alive. A null get() is treated as "nothing built" and forces a rebuild on
     * the next bind.
     */
    var inflatedRatingView: WeakReference<View>? = null
    /**
     * Held weakly, so it only yields items while the caller still holds the list.
     * inflateRatingView reads it to decide how many row children to create. If it is null or
     * cleared, container types are built as empty rows, which the next bind treats as needing a
     * rebuild.
     */
    var ratingSnippetItemDataList: WeakReference<List<RatingSnippetItemData>>? = null

    /**
     * Marker type only. The code casts it to BlockRatingView.BlockInteractionListener or
     * ToggleRatingView.ToggleInteractionListener at each use. An implementation of neither
     * receives no callbacks.
     */
    interface Interaction

    /**
     * Builds a child from the XML type before any data arrives. At this point
     * ratingSnippetItemDataList is still null, so row-based types start with no children.
     */
    init {
        context.theme?.let {
            // The TypedArray is recycled right after both strings are read and before inflation,
            // so nothing after recycle() touches it. A missing attribute falls back to "stars" and
            // to the default dimen type.
            it.obtainStyledAttributes(attrs, RatingStyleable.RatingSnippetItem, defStyleAttr, defStyleRes)?.let { typedArray: TypedArray ->
                ratingViewType =
                    typedArray.getString(RatingStyleable.RatingSnippetItem_ratingViewType) ?: "stars"
                dimenConfig = typedArray.getString(RatingStyleable.RatingSnippetItem_dimenConfig) ?: RATING_DIMEN_TYPES.getDefaultDimenType()
                typedArray.recycle()
                inflateRatingView(ratingViewType)
            }
        }
    }

    /**
     * Picks a view class from the item at index. The first matching case wins: V4RatingData with a
     * title gives TagV4RatingView, any V3TagRatingData gives TagRatingView, and V2TagRatingData
     * with subtitleData gives TagSubtitleRatingView. Otherwise, including when no item is found at
     * index, it returns TagRatingContainerView. For example, a V2TagRatingData whose subtitleData
     * is null falls through to the container view.
     */
    private fun createRatingView(ratingList: List<RatingSnippetItemData>?, index: Int): ViewGroup {
        // If the data is v4rating with title data then add V4RatingView with title
        return when {
            ((ListUtils2.getSafely(ratingList, index)?.ratingData) as? V4RatingData)?.title != null ->
                TagV4RatingView(context)
            ((ratingList?.let { ListUtils2.getSafely(it, index)?.ratingData } as? V3TagRatingData) != null) ->
                TagRatingView(context = context, dimenConfig = dimenConfig)
            ((ratingList?.let { ListUtils2.getSafely(it, index)?.ratingData } as? V2TagRatingData)?.subtitleData != null) ->
                TagSubtitleRatingView(context = context, dimenConfig = dimenConfig)
            else ->
                TagRatingContainerView(context = context, dimenConfig = dimenConfig)
        }
    }

    /**
     * Replaces the current child with one built for ratingType. Row types size themselves from
     * ratingSnippetItemDataList, so callers must set that list before calling. Each branch assigns
     * inflatedRatingView, and the shared tail adds it to this layout.
     */
    private fun inflateRatingView(ratingType: String?) {
        if (context == null) return

        // Removes the previous child first so that only one rating child is attached. For a type
        // with no branch below, inflatedRatingView keeps its old value, and the same view is
        // removed here and added back at the end.
        if (inflatedRatingView != null) {
            if (inflatedRatingView?.get() != null) {
                removeView(inflatedRatingView?.get())
            }
        }
        when (ratingType) {

            "stars" -> {
                // Stars and bar views share the rating_star_view id. Only the stars view receives
                // the XML attributes and dimenConfig.
                val zRatingView = StarsRatingView(context, attrs, defStyleAttr, defStyleRes, dimenConfig)
                zRatingView.setId(RatingIds.rating_star_view)
                inflatedRatingView = WeakReference(zRatingView)
            }
            "bar" -> {
                val zRatingView = ZMenuRating(context)
                zRatingView.setId(RatingIds.rating_star_view)
                inflatedRatingView = WeakReference(zRatingView)
            }
            "progress_bar" -> {
                val zRatingView = ProgressBarRatingView(context)
                zRatingView.setId(RatingIds.rating_progress_bar_view)
                inflatedRatingView = WeakReference(zRatingView)
            }
            "tag" -> {
                // One ZTag per list item in a horizontal row. The ZTags are left empty here and
                // get their data in bindRatingData.
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.HORIZONTAL

                ratingSnippetItemDataList?.get()?.forEachIndexed() { index, ratingSnippetItemData ->
                    val tagView = ZTag(context)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    tagView.layoutParams = layoutParams
                    // Equal padding from rating_tag_padding on all four sides.
                    tagView.setPadding(ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_tag_padding))
                    // Only the last item gets no end margin. With 3 items, indexes 0 and 1 get
                    // rating_item_spacing and index 2 gets 0. If the weak list is cleared
                    // mid-loop, size is null, the comparison fails, and spacing is used.
                    val marginEnd = if (index == ratingSnippetItemDataList?.get()?.size?.minus(1)) {
                        0
                    } else {
                        ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                    }
                    // The params object was already assigned to the tag, so setting margins on it
                    // afterwards still applies when the row is laid out.
                    layoutParams.setMargins(0, 0, marginEnd, 0)
                    linearLayout.addView(tagView)
                }
                linearLayout.id = RatingIds.rating_tag_view
                inflatedRatingView = WeakReference(linearLayout)
            }
            "toggle_rating" -> {
                val toggleRatingView = ToggleRatingView(context)
                toggleRatingView.id = RatingIds.rating_block_view
                inflatedRatingView = WeakReference(toggleRatingView)
            }
            "tag_v2" -> {
                // Exactly one item gives a single view with no row around it. Zero items, or a
                // missing list, falls to the row branch and produces an empty row, which the next
                // bind rebuilds.
                if ((ratingSnippetItemDataList?.get()?.size ?: 0) == 1) {
                    val zRatingView = createRatingView(ratingSnippetItemDataList?.get(), 0)
                    zRatingView.id = RatingIds.rating_tag_view
                    inflatedRatingView = WeakReference(zRatingView)
                } else{
                    val linearLayout = LinearLayout(context)
                    linearLayout.orientation = LinearLayout.HORIZONTAL

                    ratingSnippetItemDataList?.get()?.forEachIndexed() { index, ratingSnippetItemData ->
                        val zRatingView = createRatingView(ratingSnippetItemDataList?.get(), index)
                        // Reuses the params the created view already carries. If they are not
                        // LinearLayout.LayoutParams, the cast yields null and no margin is set for
                        // that child.
                        val layoutParams = zRatingView.layoutParams as? LinearLayout.LayoutParams
                        val marginEnd = if (index == ratingSnippetItemDataList?.get()?.size?.minus(1)) {
                            0
                        } else {
                            ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                        }
                        layoutParams?.setMargins(0, 0, marginEnd, 0)
                        linearLayout.addView(zRatingView)
                    }
                    linearLayout.id = RatingIds.rating_tag_view
                    inflatedRatingView = WeakReference(linearLayout)
                }
            }
            "block" -> {
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                ratingSnippetItemDataList?.get()?.forEachIndexed() { index, ratingSnippetItemData ->
                    val zRatingView = BlockRatingView(context, interaction = interaction as? BlockRatingView.BlockInteractionListener)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    zRatingView.layoutParams = layoutParams
                    val marginEnd = if (index == ratingSnippetItemDataList?.get()?.size?.minus(1)) {
                        0
                    } else {
                        ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                    }
                    layoutParams.setMargins(0, 0, marginEnd, 0)
                    linearLayout.addView(zRatingView)
                }
                linearLayout.id = RatingIds.rating_block_view
                inflatedRatingView = WeakReference(linearLayout)
            }
            "text" -> {
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                if (ratingSnippetItemDataList?.get() != null) {
                    ratingSnippetItemDataList!!.get()!!.forEachIndexed() { index, ratingSnippetItemData ->
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // Uses the item's layoutConfigData.getMarginEnd() as a dimension resource
                        // id when present, and rating_text_margin_end otherwise. The resolved size
                        // is applied as the end margin, and unlike the other rows the last item
                        // also gets it.
                        val marginStart = if((ratingSnippetItemData.ratingData as? TextRatingItemData)?.layoutConfigData != null) { (ratingSnippetItemData.ratingData as TextRatingItemData).layoutConfigData!!.getMarginEnd() } else { CommonsDimens.rating_text_margin_end }
                        layoutParams.setMargins(0, 0,
                            ViewUtils.getDimensionPixelSize(context, marginStart),
                            0)
                        val zRatingView = TextRatingView(context)
                        zRatingView.layoutParams = layoutParams
                        linearLayout.addView(zRatingView)
                    }
                }
                linearLayout.id = RatingIds.rating_text_view
                inflatedRatingView = WeakReference(linearLayout)
            }
            "solo_star", "solo_star_v2" -> {
                // Same single-versus-row rule as tag_v2. The row carries the rating_solo_star_view
                // id, and its children have none.
                if ((ratingSnippetItemDataList?.get()?.size ?: 0) == 1) {
                    val zRatingView = SoloStarRatingView(context)
                    zRatingView.setId(RatingIds.rating_solo_star_view)
                    inflatedRatingView = WeakReference(zRatingView)
                } else{
                    val linearLayout = LinearLayout(context)
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    linearLayout.setId(RatingIds.rating_solo_star_view)
                    ratingSnippetItemDataList?.get()?.forEachIndexed { index, ratingSnippetItemData ->
                        val zRatingView = SoloStarRatingView(context)
                        val layoutParams = zRatingView.layoutParams as? LinearLayout.LayoutParams
                        val marginEnd = if (index == ratingSnippetItemDataList?.get()?.size?.minus(1)) {
                            0
                        } else {
                            ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                        }
                        layoutParams?.setMargins(0, 0, marginEnd, 0)
                        linearLayout.addView(zRatingView)
                    }
                    inflatedRatingView = WeakReference(linearLayout)
                }
            }
            "tag_v3" -> {
                // Always builds a single view from item 0, whatever the list size, so extra items
                // are never given views.
                val tagRatingView = createRatingView(ratingSnippetItemDataList?.get(), 0)
                tagRatingView.id = RatingIds.rating_tag_view
                inflatedRatingView = WeakReference(tagRatingView)
            }
            "tag_v4" -> {
                // Same rule as tag_v2: one item gives a single view, any other count gives a
                // horizontal row built through createRatingView.
                if ((ratingSnippetItemDataList?.get()?.size ?: 0) == 1) {
                    val zRatingView = createRatingView(ratingSnippetItemDataList?.get(), 0)
                    zRatingView.id = RatingIds.rating_tag_view
                    inflatedRatingView = WeakReference(zRatingView)
                } else{
                    val linearLayout = LinearLayout(context)
                    linearLayout.orientation = LinearLayout.HORIZONTAL

                    ratingSnippetItemDataList?.get()?.forEachIndexed() { index, ratingSnippetItemData ->
                        val zRatingView = createRatingView(ratingSnippetItemDataList?.get(), index)
                        val layoutParams = zRatingView.layoutParams as? LinearLayout.LayoutParams
                        val marginEnd = if (index == ratingSnippetItemDataList?.get()?.size?.minus(1)) {
                            0
                        } else {
                            ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                        }
                        layoutParams?.setMargins(0, 0, marginEnd, 0)
                        linearLayout.addView(zRatingView)
                    }
                    linearLayout.id = RatingIds.rating_tag_view
                    inflatedRatingView = WeakReference(linearLayout)
                }
            }
        }
        // The weak reference was just filled from a local view, so get() returns it here. This is
        // the only place the new child is attached.
        if (inflatedRatingView?.get() != null) {
            addView(inflatedRatingView?.get())
        }
    }

    /**
     * Binds a list of items. The first item's ratingType selects the type, and size, when
     * non-empty, fills in a missing size on stars, tag_v2 and tag_v3 data. For an empty list the
     * type is null, so no rebuild happens and the current type's branch runs with zero items. For
     * row types that means every existing child is removed.
     */
    fun bindRatingData(ratingData: List<RatingSnippetItemData>, size: String? = null) {
        try {
            var shouldInflateView = false
            val ratingDataList = ListUtils2.getSafely(ratingData, 0)
            val ratingDataType = ratingDataList ?.ratingType
            // Re-inflate on a type change, a missing view or an empty container
            if (ratingDataType != null && (ratingViewType != ratingDataType || inflatedRatingView?.get() == null || (inflatedRatingView?.get() as? LinearLayout)?.childCount == 0)) {
                shouldInflateView = true
            }
            if (ratingDataType != null && shouldInflateView) {
                // The list must be stored before inflateRatingView, because that method reads it
                // to decide how many children to create.
                ratingSnippetItemDataList = WeakReference(ratingData)
                ratingViewType = ratingDataType
                inflateRatingView(ratingDataType)
            }
            // Forces the child visible on every bind. When there is no child, the safe call does
            // nothing.
            if (inflatedRatingView?.get() == null || inflatedRatingView?.get()?.visibility != View.VISIBLE) {
                inflatedRatingView?.get()?.visibility = View.VISIBLE
            }
            inflatedRatingView?.get()?.apply {
                // Every type gets mode 2 here, and the toggle branch then applies its own value on
                // top.
                AccessibilityUtils.setAccessibilityMode(this, 2)
            }

            when (ratingViewType) {
                "stars" -> {
                    // Mutates the caller's data object, setting its size only when the data has
                    // none and the size argument is non-empty.
                    ListUtils2.getSafely(ratingData, 0)?.ratingData.apply {
                        if ((this as? RatingData)?.size == null) {
                            if (!size.isNullOrEmpty()) {
                                (this as? RatingData)?.size = size
                            }
                        }
                    }
                    val ratingView = (inflatedRatingView?.get() as? StarsRatingView)
                    ratingView?.setRatingData((ListUtils2.getSafely(ratingData, 0)?.ratingData as? RatingData))
                }
                "bar" -> {
                    val ratingView = (inflatedRatingView?.get() as? ZMenuRating)
                    ratingView?.setRatingData((ListUtils2.getSafely(ratingData, 0)?.ratingData as? BarRatingData))
                }
                "progress_bar" -> {
                    val ratingView = (inflatedRatingView?.get() as? ProgressBarRatingView)
                    ratingView?.setData((ListUtils2.getSafely(ratingData, 0)?.ratingData as? ProgressBarRatingData))
                }
                "tag" -> {
                    val parent = inflatedRatingView?.get() as? LinearLayout
                    // Reconciles the row with the list before binding. With 2 children and 4
                    // items, 2 ZTags are appended. With 5 children and 3 items, 2 are removed. If
                    // the child is not a LinearLayout, the count is taken as 0 and the adds do
                    // nothing.
                    if (ratingData.size > (parent?.childCount ?: 0)) {
                        // Inflate ZTag atoms if n+1 data item
                        val requiredViews = ratingData.size - (parent?.childCount ?: 0)
                        repeat(requiredViews) {
                            // Appended ZTags get the XML attributes, and the loop below gives them
                            // padding and margins.
                            val tagZRatingView = ZTag(context, attrs, defStyleAttr, defStyleRes)
                            parent?.addView(tagZRatingView)
                        }
                    } else if (ratingData.size < (parent?.childCount ?: 0)) {
                        val requireListSize = (parent?.childCount ?: 0) - ratingData.size
                        repeat(requireListSize) {
                            // Removing at index ratingData.size each time shifts the next extra
                            // child into that slot. With 5 children and 3 items, index 3 is
                            // removed twice, leaving 3 children.
                            parent?.removeViewAt(ratingData.size)
                        }

                    }
                    // Fresh params are made on each pass, so margins always follow the current
                    // list. The last tag gets 0 end margin.
                    for ((index, item) in ratingData.withIndex()) {
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        val marginEnd = if (index == ratingData.size - 1) {
                            0
                        } else {
                            ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                        }
                        layoutParams.setMargins(0, 0, marginEnd, 0)
                        (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)) as? ZTag)?.apply {
                            this.setPadding(ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding))
                            this.layoutParams = layoutParams
                            this.setTagData(item.ratingData as? BaseRatingData)
                        }
                    }

                    // Row gravity comes from the first item's alignment only, and defaults to
                    // START.
                    val alignment = (ListUtils2.getSafely(ratingData, 0)?.ratingData as? BaseRatingData)?.alignment
                    if (alignment != null) {
                        parent?.gravity = ViewUtils.getGravityForAlignment(alignment)
                    } else {
                        parent?.gravity = Gravity.START
                    }
                }
                "toggle_rating" -> {
                    inflatedRatingView?.get()?.apply {
                        // Replaces the accessibility mode set before the switch with this branch's
                        // own value.
                        AccessibilityUtils.setAccessibilityMode(this, 934891)
                    }
                    (inflatedRatingView?.get() as? ToggleRatingView)?.setData(ListUtils2.getSafely(ratingData, 0)?.ratingData as? ToggleRatingData)
                    (inflatedRatingView?.get() as? ToggleRatingView)?.setInteraction(object: ToggleRatingView.ToggleInteractionListener {
                        // Both callbacks read interaction when they fire, so a listener set later
                        // through setBlockRatingViewInteraction is used. They forward only if
                        // interaction implements ToggleInteractionListener.
                        override fun onToggleStateChanged(isActive: Boolean) {
                            (interaction as? ToggleRatingView.ToggleInteractionListener)?.onToggleStateChanged(isActive)
                        }

                        override fun onToggleDataChanged(data: ToggleRatingData?) {
                            (interaction as? ToggleRatingView.ToggleInteractionListener)?.onToggleDataChanged(data)
                        }
                    })
                }
                "tag_v2" -> {
                    // The single-view path is taken only when the child is a TagV2RatingView and
                    // the list has exactly one item. Every other case is treated as a row.
                    if ((inflatedRatingView?.get() is TagV2RatingView) && ratingData.size == 1) {
                        val ratingView = (inflatedRatingView?.get() as? TagV2RatingView)
                        val ratingItem = ListUtils2.getSafely(ratingData, 0)?.ratingData as? V2TagRatingData
                        if ((ratingItem?.size == null) && (!size.isNullOrEmpty())) {
                            ratingItem?.size = size
                        }
                        ratingView?.setRatingData(ratingItem)
                    } else {
                        val parent = inflatedRatingView?.get() as? LinearLayout
                        if (ratingData.size > (parent?.childCount ?: 0)) {
                            // Inflate rating views if n+1 data item
                            val requiredViews = ratingData.size - (parent?.childCount ?: 0)
                            // New views are chosen for the items after the existing children.
                            // Example: 1 child and 3 items gives requiredViews 2, so
                            // createRatingView is called for indexes 1 and 2.
                            repeat(requiredViews) { index ->
                                val zRatingView = createRatingView(ratingData, ratingData.size - requiredViews + index)
                                parent?.addView(zRatingView)
                            }
                        } else if (ratingData.size < (parent?.childCount ?: 0)) {
                            val requiredListSize = (parent?.childCount ?: 0) - ratingData.size
                            repeat(requiredListSize) {
                                parent?.removeViewAt(ratingData.size)
                            }
                        }
                        for ((index, item) in ratingData.withIndex()) {
                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            val marginEnd = if (index == ratingData.size - 1) {
                                0
                            } else {
                                ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                            }
                            layoutParams.setMargins(0, 0, marginEnd, 0)
                            // Only children that are TagV2RatingView are bound and given new
                            // margins. Other children in the row are left as they are by this
                            // loop.
                            val child = (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                            (child as? TagV2RatingView)?.apply {
                                child.layoutParams = layoutParams
                                val ratingItem = item.ratingData as? V2TagRatingData
                                if ((ratingItem?.size == null) && (!size.isNullOrEmpty())) {
                                    ratingItem?.size = size
                                }
                                this.setRatingData(ratingItem)
                            }
                        }
                    }
                }
                "block" -> {
                    val parent = inflatedRatingView?.get() as? LinearLayout
                    // The same add and remove reconciliation as the tag branch. Appended block
                    // views receive interaction only if it implements BlockInteractionListener.
                    if (ratingData.size > (parent?.childCount ?: 0)) {
                        // Inflate BlockRatingView atoms if n+1 data item
                        val requiredViews = ratingData.size - (parent?.childCount ?: 0)
                        repeat(requiredViews) {
                            val tagZRatingView = BlockRatingView(context, interaction = interaction as? BlockRatingView.BlockInteractionListener)
                            parent?.addView(tagZRatingView)
                        }
                    } else if (ratingData.size < (parent?.childCount ?: 0)) {
                        val requireListSize = (parent?.childCount ?: 0) - ratingData.size
                        repeat(requireListSize) {
                            parent?.removeViewAt(ratingData.size)
                        }

                    }
                    for ((index, item) in ratingData.withIndex()) {
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        val marginEnd = if (index == ratingData.size - 1) {
                            0
                        } else {
                            ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                        }
                        layoutParams.setMargins(0, 0, marginEnd, 0)
                        (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)) as? BlockRatingView)?.apply {
                            this.layoutParams = layoutParams
                            // Each child is bound to the item at the same index after the row has
                            // been reconciled to the list size.
                            this.setRatingSnippetData(item.ratingData as? BlockRatingItemData)
                        }
                    }

                    // Gravity comes from the first item's BlockRatingItemData alignment, and
                    // defaults to START.
                    val alignment = (ListUtils2.getSafely(ratingData, 0)?.ratingData as? BlockRatingItemData)?.alignment
                    if (alignment != null) {
                        parent?.gravity = ViewUtils.getGravityForAlignment(alignment)
                    } else {
                        parent?.gravity = Gravity.START
                    }
                }
                "text" -> {
                    val parent = inflatedRatingView?.get() as? LinearLayout
                    if (ratingData.size > (parent?.childCount ?: 0)) {
                        // Inflate TextRatingView atoms if n+1 data item
                        val requiredViews = ratingData.size - (parent?.childCount ?: 0)
                        repeat(requiredViews) {
                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            // Appended text views all take their margin from the first item's
                            // layoutConfigData. During inflation, by contrast, each item's own
                            // config is used.
                            val marginStart = if((ListUtils2.getSafely(ratingData, 0)?.ratingData as? TextRatingItemData)?.layoutConfigData != null) { (ListUtils2.getSafely(ratingData, 0)?.ratingData as TextRatingItemData).layoutConfigData!!.getMarginEnd() } else { CommonsDimens.rating_text_margin_end }
                            layoutParams.setMargins(
                                0,
                                0,
                                ViewUtils.getDimensionPixelSize(context, marginStart),
                                0
                            )
                            val textRatingView = TextRatingView(context)
                            textRatingView.layoutParams = layoutParams
                            parent?.addView(textRatingView)
                        }
                    } else if (ratingData.size < (parent?.childCount ?: 0)) {
                        val requireListSize = (parent?.childCount ?: 0) - ratingData.size
                        repeat(requireListSize) {
                            parent?.removeViewAt(ratingData.size)
                        }

                    }
                    // This loop only binds data and leaves the existing layout params on each text
                    // view.
                    for ((index, item) in ratingData.withIndex()) {
                        (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)) as? TextRatingView)?.apply {
                            this.setRatingSnippetData(item.ratingData as? TextRatingItemData)
                        }
                    }
                }
                "solo_star", "solo_star_v2" -> {
                    // The single view is bound only when the child is a SoloStarRatingView and
                    // there is exactly one item. Otherwise the row is reconciled and each child is
                    // bound by index.
                    if ((inflatedRatingView?.get() is SoloStarRatingView) && ratingData.size == 1) {
                        val soloStar = (ListUtils2.getSafely(ratingData, 0)?.ratingData as? SoloStarRatingData)
                        (inflatedRatingView?.get() as? SoloStarRatingView)?.setRating(soloStar)
                    } else {
                        val parent = inflatedRatingView?.get() as? LinearLayout
                        if (ratingData.size > (parent?.childCount ?: 0)) {
                            // Inflate SoloStarRatingView atoms if n+1 data item
                            val requiredViews = ratingData.size - (parent?.childCount ?: 0)
                            repeat(requiredViews) {
                                val soloStar = SoloStarRatingView(context)
                                parent?.addView(soloStar)
                            }
                        } else if (ratingData.size < (parent?.childCount ?: 0)) {
                            val requiredListSIze = (parent?.childCount ?: 0) - ratingData.size
                            repeat(requiredListSIze) {
                                parent?.removeViewAt(ratingData.size)
                            }
                        }
                        for ((index, item) in ratingData.withIndex()) {
                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            val marginEnd = if (index == ratingData.size - 1) {
                                0
                            } else {
                                ViewUtils.getDimensionPixelSize(context, CommonsDimens.rating_item_spacing)
                            }
                            layoutParams.setMargins(0, 0, marginEnd, 0)
                            (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)) as? SoloStarRatingView)?.apply {
                                this.layoutParams = layoutParams
                                this.setRating(item.ratingData as? SoloStarRatingData)
                            }
                        }
                    }
                }
                "tag_v3" -> {
                    // Only the first item is bound, matching inflation, which builds one view for
                    // tag_v3.
                    val ratingItem = ListUtils2.getSafely(ratingData, 0)?.ratingData as? V3TagRatingData
                    if ((ratingItem?.size == null) && (!size.isNullOrEmpty())) {
                        ratingItem?.size = size
                    }
                    (inflatedRatingView?.get() as? TagV3RatingView)?.setRatingData(ratingItem)
                }
                "tag_v4" -> {
                    ((inflatedRatingView?.get() as? ConstraintLayout) as? TagV4RatingView)?.apply {
                        // The interaction is set before the data on every bind. It is passed only
                        // when it implements BlockInteractionListener, otherwise null.
                        this.setInteraction(interaction as? BlockRatingView.BlockInteractionListener)
                        this.setDataWithVisibility(ListUtils2.getSafely(ratingData, 0)?.ratingData as? V4RatingData)
                    }
                }
                else -> {
                    //do nothing
                }
            }
       }catch (e: Exception) {
            // Safety Provision
        }
    }

    /**
     * Single-item version of bindRatingData. The item is wrapped in a one-element list for
     * inflation, so tag_v2, solo_star and tag_v4 build a single view, and the other row types
     * build a row of one. Unlike bindRatingData, it does not force visibility, set accessibility
     * modes, or fill in a missing size.
     */
    fun setRatingSnippetItem(ratingSnippetItemData: RatingSnippetItemData) {
        try {
            var shouldInflateView = false
            val ratingDataType = ratingSnippetItemData.ratingType
            // Re-inflate on a type change, a missing view or an empty container
            if (ratingDataType != null && (ratingViewType != ratingDataType || inflatedRatingView?.get() == null || (inflatedRatingView?.get() as? LinearLayout)?.childCount == 0)) {
                shouldInflateView = true
            }
            if (ratingDataType != null && shouldInflateView) {
                // Stored before inflateRatingView for the same reason as in bindRatingData:
                // inflation reads this list to size the row.
                ratingSnippetItemDataList = WeakReference(listOf(ratingSnippetItemData))
                ratingViewType = ratingDataType
                inflateRatingView(ratingDataType)
            }

            when (ratingViewType) {
                "stars" -> {
                    val ratingView = (inflatedRatingView?.get() as? StarsRatingView)
                    ratingView?.setRatingData(ratingSnippetItemData.ratingData as? RatingData)
                }
                "bar" -> {
                    val ratingView = (inflatedRatingView?.get() as? ZMenuRating)
                    ratingView?.setRatingData(ratingSnippetItemData.ratingData as? BarRatingData)
                }
                "progress_bar" -> {
                    // Binding happens only when the child passes both the LinearLayout cast and
                    // the ProgressBarRatingView cast.
                    val ratingView = ((inflatedRatingView?.get() as? LinearLayout) as? ProgressBarRatingView)
                    ratingView?.setData(ratingSnippetItemData.ratingData as? ProgressBarRatingData)
                }
                "tag" -> {
                    // Only child 0 is bound, with zero margins and the standard tag padding.
                    val parent = inflatedRatingView?.get() as? LinearLayout
                        // Single item, so no margins
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(0, 0, 0, 0)
                        (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)) as? ZTag)?.apply {
                            this.setPadding(ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding), ViewUtils.getDimensionPixelSize(this.context, CommonsDimens.rating_tag_padding))
                            this.layoutParams = layoutParams
                            this.setTagData(ratingSnippetItemData.ratingData as? BaseRatingData)
                        }

                    val alignment = (ratingSnippetItemData.ratingData as? BaseRatingData)?.alignment
                    if (alignment != null) {
                        parent?.gravity = ViewUtils.getGravityForAlignment(alignment)
                    } else {
                        parent?.gravity = Gravity.START
                    }
                }
                "toggle_rating" -> {
                    // The child must pass both casts, otherwise neither the data nor the listener
                    // is set.
                    val toggleRatingView = ((inflatedRatingView?.get() as? LinearLayout) as? ToggleRatingView)
                    toggleRatingView?.run {
                        setData(ratingSnippetItemData.ratingData as? ToggleRatingData)
                    }
                    // As in bindRatingData, the callbacks forward to interaction read at call
                    // time, and only if it implements ToggleInteractionListener.
                    toggleRatingView?.setInteraction(object: ToggleRatingView.ToggleInteractionListener {
                        override fun onToggleStateChanged(isActive: Boolean) {
                            (interaction as? ToggleRatingView.ToggleInteractionListener)?.onToggleStateChanged(isActive)
                        }

                        override fun onToggleDataChanged(data: ToggleRatingData?) {
                            (interaction as? ToggleRatingView.ToggleInteractionListener)?.onToggleDataChanged(data)
                        }
                    })
                }
                "tag_v2" -> {
                    // Binds the single view when one was built, and otherwise the first child of a
                    // row.
                    if (inflatedRatingView?.get() is TagV2RatingView) {
                        val ratingView = (inflatedRatingView?.get() as? TagV2RatingView)
                        ratingView?.setRatingData(ratingSnippetItemData.ratingData as? V2TagRatingData)
                    } else {
                        (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)) as? TagV2RatingView)?.apply {
                            this.setRatingData(ratingSnippetItemData.ratingData as? V2TagRatingData)
                        }
                    }
                }
                "block" -> {
                    (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)) as? BlockRatingView)?.apply {
                        // Only the first block view in the row receives the item.
                        this.setRatingSnippetData(ratingSnippetItemData.ratingData as? BlockRatingItemData)
                    }
                }
                "text" -> {
                    (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)) as? TextRatingView)?.apply {
                        // Only the first text view in the row receives the item, and its margins
                        // are left unchanged.
                        this.setRatingSnippetData(ratingSnippetItemData.ratingData as? TextRatingItemData)
                    }
                }
                "solo_star", "solo_star_v2" -> {
                    // Binds the single solo star view, or the first child of a row that was built
                    // earlier for a longer list.
                    if (inflatedRatingView?.get() is SoloStarRatingView) {
                        val soloStar = (inflatedRatingView?.get() as? SoloStarRatingView)
                        soloStar?.setRating(ratingSnippetItemData.ratingData as? SoloStarRatingData)
                    } else {
                        (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)) as? SoloStarRatingView)?.apply {
                            this.setRating(ratingSnippetItemData.ratingData as? SoloStarRatingData)
                        }
                    }
                }
                "tag_v3" -> {
                    // Binds a single TagV3RatingView, or one held as the first child of a row.
                    if (inflatedRatingView?.get() is TagV3RatingView) {
                        (inflatedRatingView?.get() as? TagV3RatingView)?.setRatingData(ratingSnippetItemData.ratingData as? V3TagRatingData)
                    } else {
                        (((inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)) as? TagV3RatingView)?.setRatingData(ratingSnippetItemData.ratingData as? V3TagRatingData)
                    }
                }
                "tag_v4" -> {
                    ((inflatedRatingView?.get() as? ConstraintLayout) as? TagV4RatingView)?.apply {
                        // Same order as in bindRatingData: the interaction is set first, then the
                        // data with its visibility handling.
                        this.setInteraction(interaction as? BlockRatingView.BlockInteractionListener)
                        this.setDataWithVisibility(ratingSnippetItemData.ratingData as? V4RatingData)
                    }
                }
                else -> {
                    //do nothing
                }
            }

        }catch (e: Exception) {
            // Safety Provision
        }

    }

    /**
     * Replaces the stored interaction. Block views that already exist keep the listener they were
     * given at construction. Toggle callbacks and tag_v4 binds read the new value on their next
     * use.
     */
    fun setBlockRatingViewInteraction(zBlockRatingViewInteraction: BlockRatingView.BlockInteractionListener){
        this.interaction = zBlockRatingViewInteraction
    }
    /**
     * A null item hides this whole layout and leaves the child and its data untouched. A non-null
     * item makes the layout visible before binding it.
     */
    fun setRatingSnippetItemWithVisibility(ratingSnippetItemData: RatingSnippetItemData?) {
        if (ratingSnippetItemData == null) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            setRatingSnippetItem(ratingSnippetItemData)
        }
    }
}
