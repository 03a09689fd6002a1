/*
 * Builds a vertical banner from a BannerData2 with a title, a subtitle, an arrow icon and a text
 * block that can be opened and closed, framed by three separators. The constructor inflates the
 * layout, caches the child views and installs one click listener. setData must be called before
 * clicks do anything, because the listener ignores clicks while data is null. On each click that
 * has expanded content, the listener sends a tracking event built from the texts on screen,
 * rotates the arrow, and animates contentContainer in or out based on its current visibility.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.zomato.chatsdk.chatuikit.ChatStyleIds
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.AnimationHelper as ExpandCollapseUtils

class ExpandableBanner @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, set, defStyleAttr, defStyleRes) {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val arrowIcon: ZIconFontTextView
    private val contentContainer: LinearLayout
    private val contentText: ZTextView
    private val separatorTop: ZSeparator
    private val separatorMiddle: ZSeparator
    private val separatorBottom: ZSeparator
    private val scrollView: ScrollView

    /**
     * Set only by setData; the click listener reads expandedContent and isExpanded from it, and
     * this class never changes isExpanded.
     */
    private var data: BannerData2? = null


    init {
        // Inflating into this before the findViewById calls is required, since every lookup below
        // searches the children it adds.
        inflate(context, LayoutRes.layout_expandable_banner, this)
        titleView = findViewById(IdRes.expandable_banner_title)
        subtitleView = findViewById(IdRes.expandable_banner_subtitle)
        arrowIcon = findViewById(IdRes.expandable_banner_arrow_icon)
        contentContainer = findViewById(IdRes.expandable_banner_content_container)
        contentText = findViewById(IdRes.expandable_banner_content_text)
        separatorTop = findViewById(IdRes.expandable_banner_top_separator)
        separatorMiddle = findViewById(IdRes.expandable_banner_middle_separator)
        separatorBottom = findViewById(IdRes.expandable_banner_bottom_separator)
        scrollView = findViewById(IdRes.expandable_banner_scroll_view)

        orientation = VERTICAL

        // Done last so the listener is attached once all cached views are assigned.
        setupClickListener()

    }

    /**
     * Called when contentContainer is visible and hides it with the helper's collapse. The lambda
     * turns the pixel height into dp, so 300 px at density 2 gives 150 dp and returns 300.
     */
    private fun expandContent() {
        ExpandCollapseUtils.collapse(contentContainer) { childHeight ->
            // Twice the child height in dp
            val baseSpeed = 2L
            val heightInDp = (childHeight / contentContainer.resources.displayMetrics.density).toLong()
            baseSpeed * heightInDp
        }
    }

    /**
     * Called when contentContainer is not visible and shows it with the helper's expand, using the
     * same value: height in dp times two.
     */
    private fun collapseContent() {
        ExpandCollapseUtils.expand(contentContainer) { height ->
            val density = contentContainer.resources.displayMetrics.density
            (height / density).toLong() * 2L
        }
    }

    private fun setupClickListener() {
        setOnClickListener {
            data?.let {data ->
                if (data.expandedContent != null) {
                    // Visibility is read before any animation starts, so the event names the
                    // transition about to happen.
                    val event = if (contentContainer.visibility == View.VISIBLE) {
                        "EXPANDABLE_BANNER_COLLAPSING"
                    } else {
                        "EXPANDABLE_BANNER_EXPANDING"
                    }
                    ResourceResolver.trackEvent(event, getTrackingMetaData())
                    if (contentContainer.visibility == View.VISIBLE) {
                        // The start and end angles depend on isExpanded because setData picks a
                        // different arrow glyph for each initial state. For example, with
                        // isExpanded true the arrow turns from 0 to 180 on closing and back from
                        // 180 to 0 on opening.
                        if (data.isExpanded == true){
                            ViewHelper.rotateView(arrowIcon, 0f, 180f)
                        }else{
                            ViewHelper.rotateView(arrowIcon, -180f, 0f)
                        }
                        expandContent()
                    } else {
                        if (data.isExpanded == true ){
                            ViewHelper.rotateView(arrowIcon, 180f, 0f)
                        }else{
                            ViewHelper.rotateView(arrowIcon, 0f, -180f)
                        }
                        collapseContent()
                    }
                }
            }
        }
    }


    /**
     * The line limit is the smaller of the data's numberOfLines and 10, so 4 stays 4, 15 becomes
     * 10, and a missing value gives 10.
     */
    private fun setExpandedContent(data: TextData){
        val processedContentTextData = TextData2.create(
            12,
            data,
            maxLines = Math.min(
                data.numberOfLines ?: 10,
                10)
        )
        ViewUtils2.setTextDataWithHtml(
            contentText,
            processedContentTextData,
            parseHtml = true,
            htmlFlags = 2
        )
        ViewHelper.applyLineSpacing(
            contentText,
            processedContentTextData.getLineSpacing(context)
        )
    }

    /**
     * Reads the text the views show at the time of the call rather than the data, so it reflects
     * the last setData.
     */
    fun getTrackingMetaData(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["title"] = titleView.text.toString()
        map["subtitle"] = subtitleView.text.toString()
        map["content"] = contentText.text.toString()
        return map
    }

    fun setData(bannerData: BannerData2) {
        this.data = bannerData

        ViewUtils2.setTextData(
            titleView,
            TextData2.create(
                24,
                bannerData.title,
                colorAttr = ChatStyleIds.expandable_banner_title_color,
                maxLines = 2
            )
        )

        ViewUtils2.setTextData(
            subtitleView,
            TextData2.create(
                13,
                bannerData.subtitle,
                colorRes = ColorRes.expandable_banner_subtitle,
                maxLines = 3
            )
        )


        val content = bannerData.expandedContent
        // Without expanded content, both the arrow and the container are hidden, and the click
        // listener skips the toggle.
        if (content != null) {
            arrowIcon.visibility = View.VISIBLE
            val iconString = if (bannerData.isExpanded == true) "E901" else "E900"
            val iconData = IconData(
                code = iconString,
                color = ColorData(
                    "black",
                    null
                )
            )
            ViewUtils2.setIconData(
                arrowIcon,
                iconData
            )
            // The initial open state follows isExpanded; a null value counts as closed.
            contentContainer.visibility = if (bannerData.isExpanded == true) VISIBLE else GONE

            setExpandedContent(content)
        } else {
            arrowIcon.visibility = View.GONE
            contentContainer.visibility = View.GONE
        }
        // Each color is resolved from the data first and falls back to a color resource when
        // resolveColor returns null.
        val bgColor = ResourceResolver.resolveColor(context,bannerData.bgColor)  ?: ResourceResolver.getColor(context, ColorRes.expandable_banner_background)

        setBackgroundColor(bgColor)

        val separatorColor = ResourceResolver.resolveColor(context,bannerData.borderColor) ?: ResourceResolver.getColor(context, ColorRes.expandable_banner_border)
        separatorTop.setSeparatorColor(separatorColor)

       // The middle and bottom separators resolve the same borderColor again, so all three
       // separators end up with the same color.
       val separatorMiddleColor = ResourceResolver.resolveColor(context,bannerData.borderColor) ?: ResourceResolver.getColor(context, ColorRes.expandable_banner_border)
        separatorMiddle.setSeparatorColor(separatorMiddleColor)

        val separatorBottomColor = ResourceResolver.resolveColor(context,bannerData.borderColor) ?: ResourceResolver.getColor(context, ColorRes.expandable_banner_border)
        separatorBottom.setSeparatorColor(separatorBottomColor)
    }

    companion object
}
