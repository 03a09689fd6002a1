/*
 * Shows one or two tags from a MultiTagData, either side by side with an optional delimiter icon
 * between them or stacked vertically. The constructor inflates a layout into this view and looks
 * up the two tag views and the delimiter. It then reads tagSizeType and tagsVerticalSpacing from
 * XML attributes, and those two fields steer every later padding choice. setMultiTagData is the
 * entry point: it pads both tags, rewrites the second tag's RelativeLayout rules for the
 * orientation, rounds corners, shows or hides the delimiter, binds up to two items and queues a
 * height sync that runs after layout. setMultiTagDataWithVisibility wraps it to also hide or show
 * the whole view.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LibStyleables
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.utils.ViewModelBindings
import kotlin.math.max

class ZMultiTagView : LinearLayout {

    val attrs: AttributeSet?
    val defStyleAttr: Int
    val defStyleRes: Int

    /**
     * A value of 1 selects the regular padding dimensions, and any other value selects the Large
     * set; readAttributes replaces this default from XML.
     */
    var tagSizeType: Int = 1
    /**
     * Top margin given to the second tag when the tags are stacked; it is filled in by
     * readAttributes during construction.
     */
    var tagsVerticalSpacing: Int? = null

    private val container: View
    private val delimiterView: ZIconFontTextView
    private val firstTagView: ZFontExtraMarginTagView
    private val secondTagView: ZFontExtraMarginTagView

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        this(context, attrs, defStyleAttr, 0)

    /**
     * The three shorter constructors all chain into this one, so inflation and attribute reading
     * happen once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        tagSizeType = 1

        val layoutInflater = LayoutInflater.from(context)
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // container is this view itself and hiding it hides the whole widget.
        container = layoutInflater.inflate(LayoutIds.layoutMultiTag, this)
        delimiterView = container.findViewById(ViewIds.delimiterView)
        firstTagView = container.findViewById(ViewIds.firstTagView)
        secondTagView = container.findViewById(ViewIds.secondTagView)

        // Runs last, so a tagSizeType set in XML replaces the 1 assigned above.
        readAttributes(attrs, context)
    }

    /**
     * Vertical data always gives false whatever its delimiter; horizontal data gives true only
     * when the delimiter is null.
     */
    private fun hasNoDelimiterText(data: MultiTagData): Boolean =
        data.orientation != "vertical" && data.delimiter == null

    /**
     * The size type is read first because the fallback for tagsVerticalSpacing depends on it: type
     * 1 falls back to tagPaddingHorizontalLarge and any other type to tagPaddingVertical. A
     * spacing attribute set in XML overrides either fallback.
     */
    private fun readAttributes(attrs: AttributeSet?, context: Context) {
        val arr = context.obtainStyledAttributes(attrs, LibStyleables.multiTagView)
        try {
            tagSizeType = arr.getInt(LibStyleables.multiTagViewTagSizeType, tagSizeType)
            tagsVerticalSpacing = arr.getDimensionPixelOffset(
                LibStyleables.multiTagViewTagsVerticalSpacing,
                if (tagSizeType == 1) {
                    resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontalLarge)
                } else {
                    resources.getDimensionPixelOffset(DimenRes.tagPaddingVertical)
                },
            )
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws.
            arr.recycle()
        }
    }

    /**
     * Each tag reports its height in its own post-layout callback, and the captured locals are
     * shared between the two lambdas. Whichever callback runs second sees the other's nonzero
     * value and sets both tags to the larger height. If either height reads as 0,
     * setBothTagHeights is not called.
     */
    private fun syncTagHeights() {
        var firstTagHeight = 0
        var secondTagHeight = 0
        ViewUtils2.runAfterLayout(firstTagView) {
            firstTagHeight = firstTagView.layoutParams.height
            if (secondTagHeight != 0) {
                setBothTagHeights(firstTagHeight, secondTagHeight)
            }
        }
        ViewUtils2.runAfterLayout(secondTagView) {
            secondTagHeight = secondTagView.layoutParams.height
            if (firstTagHeight != 0) {
                setBothTagHeights(firstTagHeight, secondTagHeight)
            }
        }
    }

    /**
     * Side by side, the first tag's right edge faces the second tag. Under type 1 that edge uses
     * tagPaddingInner when a delimiter is present and tagPaddingHorizontal otherwise, while the
     * large type always uses tagPaddingInnerLarge there.
     */
    private fun applyFirstTagPadding(
        tagView: View,
        sizeOfTagList: Int,
        isVerticalOrientation: Boolean,
        hasBothAtomic: Boolean,
    ) {
        if (isVerticalOrientation || sizeOfTagList < 2) {
            // each div has only one tag data or vertical orientation
            setSingleItemSpacing(tagView)
            return
        }

        if (tagSizeType == 1) {
            tagView.setPadding(
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontal),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVertical),
                if (hasBothAtomic) {
                    resources.getDimensionPixelOffset(DimenRes.tagPaddingInner)
                } else {
                    resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontal)
                },
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVertical),
            )
        } else {
            tagView.setPadding(
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontalLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVerticalLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingInnerLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVerticalLarge),
            )
        }
    }

    /**
     * Mirror of applyFirstTagPadding, with the inner padding on the left edge. With one tag or
     * fewer the view is left untouched, and setMultiTagData hides it in that case. When stacked,
     * it gets symmetric padding plus a top margin of tagsVerticalSpacing.
     */
    private fun applySecondTagPadding(
        tagView: View,
        sizeOfTagList: Int,
        isVerticalOrientation: Boolean,
        hasBothAtomic: Boolean,
    ) {
        if (sizeOfTagList <= 1) {
            // each div has only one tag data
            return
        }

        if (isVerticalOrientation) {
            ViewUtils2.updateMargins(tagView, topMargin = tagsVerticalSpacing)
            setSingleItemSpacing(tagView)
        } else if (tagSizeType == 1) {
            tagView.setPadding(
                if (hasBothAtomic) {
                    resources.getDimensionPixelOffset(DimenRes.tagPaddingInner)
                } else {
                    resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontal)
                },
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVertical),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontal),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVertical),
            )
        } else {
            tagView.setPadding(
                resources.getDimensionPixelOffset(DimenRes.tagPaddingInnerLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVerticalLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontalLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVerticalLarge),
            )
        }
    }

    private fun setBothTagHeights(
        firstTagHeight: Int,
        secondTagHeight: Int,
    ) {
        // For example, heights 40 and 52 both become 52.
        val maxHeight = max(firstTagHeight, secondTagHeight)
        firstTagView.layoutParams.height = maxHeight
        secondTagView.layoutParams.height = maxHeight
    }

    private fun setDelimeter(multiTagData: MultiTagData) {
        // The delimiter is shown only for a non-null delimiter, two or more tags and a
        // non-vertical orientation. For example, two horizontal tags with a delimiter show it,
        // while the same data with orientation vertical hides it.
        if (multiTagData.delimiter == null || multiTagData.tagDataList.isNullOrEmpty() || multiTagData.tagDataList?.size ?: 0 <= 1 || "vertical" == multiTagData.orientation) {
            delimiterView.visibility = GONE
        } else {
            delimiterView.visibility = VISIBLE
            ViewUtils2.setIconData(delimiterView, multiTagData.delimiter)
            // The fill and the second color argument use the same resource.
            ViewUtils2.setRoundedBackground(
                delimiterView,
                resources.getColor(ColorResources.delimiterBackground),
                resources.getColor(ColorResources.delimiterBackground),
                resources.getDimensionPixelOffset(DimenRes.delimiterCornerRadius),
            )
        }
    }

    /**
     * Used whenever a tag has no neighbour beside it, so its left and right padding are equal.
     */
    private fun setSingleItemSpacing(tagView: View) {
        if (tagSizeType == 1) {
            tagView.setPadding(
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontal),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVertical),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontal),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVertical),
            )
        } else {
            tagView.setPadding(
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontalLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVerticalLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingHorizontalLarge),
                resources.getDimensionPixelOffset(DimenRes.tagPaddingVerticalLarge),
            )
        }
    }

    fun setMultiTagData(multiTagData: MultiTagData?) {
        // takeIf keeps the data only when its list has items; otherwise the container is hidden
        // and the method returns before any tag is touched.
        val data = multiTagData.takeIf { !it?.tagDataList.isNullOrEmpty() } ?: run {
            container.visibility = GONE
            return
        }
        container.visibility = VISIBLE

        // Padding depends only on list size, orientation and delimiter presence. For example,
        // three horizontal tags with a delimiter under type 1 give the first tag tagPaddingInner
        // on its right.
        applyFirstTagPadding(
            firstTagView,
            data.tagDataList?.size ?: 1,
            isVerticalOrientation = "vertical" == multiTagData?.orientation,
            hasBothAtomic = data.delimiter != null,
        )

        applySecondTagPadding(
            secondTagView,
            data.tagDataList?.size ?: 1,
            isVerticalOrientation = "vertical" == multiTagData?.orientation,
            hasBothAtomic = data.delimiter != null,
        )

        // The existing params are kept, the side-by-side rules of an earlier binding removed and
        // BELOW added, so the second tag stacks under the first.
        if (data.orientation == "vertical") {
            // The params are edited in place and then reassigned, so the view picks up the new
            // rules.
            secondTagView.layoutParams = (secondTagView.layoutParams as? RelativeLayout.LayoutParams)
                ?.apply {
                    removeRule(RelativeLayout.RIGHT_OF)
                    removeRule(RelativeLayout.ALIGN_TOP)
                    removeRule(RelativeLayout.ALIGN_BOTTOM)
                    removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.BELOW, ViewIds.firstTagView)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
            // Stacked tags are rounded one by one, each using tagPaddingVertical as the radius.
            ViewUtils2.setCornerRadius(firstTagView, ViewUtils2.getDimensionFloat(context, DimenRes.tagPaddingVertical))
            ViewUtils2.setCornerRadius(secondTagView, ViewUtils2.getDimensionFloat(context, DimenRes.tagPaddingVertical))
        } else {
            // Fresh WRAP_CONTENT params drop any stacked rules, placing the second tag to the
            // right of the first and matching its top and bottom.
            secondTagView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                addRule(RelativeLayout.RIGHT_OF, ViewIds.firstTagView)
                addRule(RelativeLayout.ALIGN_TOP, ViewIds.firstTagView)
                addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.firstTagView)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            // In horizontal mode the container is rounded as a whole rather than each tag.
            ViewUtils2.setCornerRadius(container, ViewUtils2.getDimensionFloat(context, DimenRes.tagPaddingVertical))
        }

        if (hasNoDelimiterText(data)) {
            // horizontal tags without a delimiter are styled separately
            ViewUtils2.updateMarginsFromRes(secondTagView, DimenRes.tagPaddingHorizontalLarge)
            // The second tag gets a margin and is clipped to its own rounded outline, and the
            // first tag is rounded too.
            ViewModelBindings.clipToRoundedOutline(secondTagView, ViewUtils2.getDimensionFloat(context, DimenRes.tagPaddingVertical))
            ViewUtils2.setCornerRadius(firstTagView, ViewUtils2.getDimensionFloat(context, DimenRes.tagPaddingVertical))
        }
        // Uses the same conditions as the padding step: two or more tags, not vertical, and a
        // non-null delimiter.
        setDelimeter(data)

        // set text / image for first tag atomic
        ListUtils2.getItemSafely(data.tagDataList, 0)?.let { firstTagView.bindData(it, tagSizeType) }

        // set text / image for second tag atomic
        if (data.tagDataList != null && data.tagDataList?.size ?: 0 > 1) {
            // Only index 1 is read here, so items past the second are never shown.
            ListUtils2.getItemSafely(data.tagDataList, 1)?.let {
                secondTagView.bindData(it, tagSizeType)
            }
            secondTagView.visibility = VISIBLE
        } else {
            secondTagView.visibility = GONE
        }

        // sync height for first and second tag
        syncTagHeights()
    }

    /**
     * An empty list hides this view without calling setMultiTagData, so tags bound earlier stay in
     * place underneath.
     */
    fun setMultiTagDataWithVisibility(multiTagData: MultiTagData?) {
        if (multiTagData?.tagDataList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            setMultiTagData(multiTagData)
        }
    }
}
