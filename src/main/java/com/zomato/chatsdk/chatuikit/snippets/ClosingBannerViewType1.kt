/*
 * Renders a closing banner: a title above a flexbox of inflated button items, each with an
 * optional subtitle, whose clicks report their action to an InteractionListener. setData rebuilds
 * every button view from scratch unless the incoming id is non-empty and equals the last bound
 * one. setButtonContainerAlignment picks row or column flow before each item is sized, and that
 * direction steers the sizing rules in setData.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData.ButtonAction
import com.zomato.chatsdk.chatuikit.data.ClosingBannerData
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setTextData

class ClosingBannerViewType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactionProvider: InteractionListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private var lastDataId: String? = null
    private val titleView: ZTextView

    private val buttonContainer: FlexboxLayout

    /**
     * Height the layout declares for the container, kept so setData can restore it after applying
     * the no-title spacing; WRAP_CONTENT if the container has no params.
     */
    private val defaultContainerHeight: Int

    /**
     * Read only when a button is clicked, so a listener set via setInteraction after setData still
     * gets clicks from buttons already built.
     */
    private var interactionProvider: InteractionListener? = null

    interface InteractionListener {
        fun onActionSelected(action: ButtonAction)
    }

    init {
        this.interactionProvider = interactionProvider
        val view = inflate(ctx, LayoutRes.closing_banner_view_type1, this)
        titleView = view.findViewById(IdRes.closing_banner_title)
        buttonContainer = view.findViewById(IdRes.button_container)
        defaultContainerHeight = buttonContainer.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setInteraction(interactionProvider: InteractionListener) {
        this.interactionProvider = interactionProvider
    }

    fun setData(bannerData: ClosingBannerData?) {
        val id = bannerData?.id
        // Data with a null or empty id is rebuilt on every call: two calls with id "a" build once,
        // while two calls with a null id build twice.
        if (!id.isNullOrEmpty() && bannerData?.id == lastDataId) {
            return
        }
        // Clearing the buttons and recording the id happen before the null check, so null data
        // empties the buttons and lets a repeat of an earlier id bind again.
        buttonContainer.removeAllViews()
        lastDataId = bannerData?.id
        bannerData ?: return
        val numberOfButtons = bannerData.buttons?.size ?: 0
        if (numberOfButtons == 0) {
            buttonContainer.visibility = View.GONE
        } else {
            buttonContainer.visibility = View.VISIBLE
        }
        bannerData.buttons?.forEachIndexed { index, buttonData ->
            val buttonRootView = inflate(context, LayoutRes.closing_banner_button_item, null).also {
                val buttonSubtitle: ZTextView = it.findViewById(IdRes.subtitle)
                val button: ZButton = it.findViewById(IdRes.button)
                val actionType = buttonData.action?.buttonData?.type

                // vertical orientation is used when the buttons' subtitles differ or
                // when the requested orientation isn't horizontal
                setButtonContainerAlignment(bannerData)

                // Row flow is only chosen when all subtitles match, so a null subtitle here means
                // both buttons lack one.
                if (numberOfButtons == 2 && buttonData.subtitle == null &&
                    buttonContainer.flexDirection == FlexDirection.ROW
                ) {
                    // this is the case where alignment is horizontal, there are two buttons
                    // without subtitle to show
                    buttonContainer.flexWrap = FlexWrap.NOWRAP
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    button.layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                } else if (actionType != null && actionType != "text") {
                    // Items are inflated without a parent, so only this branch and the one above
                    // assign params; text-type buttons and buttons with no type otherwise get
                    // addView's defaults.
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    button.layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    // Spacing goes only between stacked buttons: with three buttons, indices 0 and
                    // 1 get bottom padding and index 2 gets none.
                    if (index < numberOfButtons - 1) {
                        it.setPadding(
                            0, 0, 0,
                            ResourceResolver.getDimen(DimenRes.button_bottom_spacing)
                        )
                    } else {
                        it.setPadding(0, 0, 0, 0)
                    }
                }

                button.setButtonData(buttonData.action?.buttonData)
                buttonSubtitle.setTextData(
                    TextData2.TextDataBuilder.create(13, buttonData.subtitle)
                )

                // A button whose data has no action does nothing when clicked.
                button.setOnClickListener {
                    buttonData.action?.let { action ->
                        interactionProvider?.onActionSelected(action)
                    }
                }
                buttonContainer.addView(it)
            }
        }
        titleView.setTextData(
            TextData2.TextDataBuilder.create(13, bannerData.title)
        )
        // Missing or empty title text swaps the container height for the no-title spacing;
        // otherwise the captured height is restored, so neither height carries over from an
        // earlier bind.
        if (bannerData.title?.text.isNullOrEmpty()) {
            buttonContainer.layoutParams?.height = resources.getDimensionPixelSize(DimenRes.no_title_spacing)
        } else {
            buttonContainer.layoutParams?.height = defaultContainerHeight
        }
    }

    /**
     * Any two neighbouring buttons with unequal subtitles force column flow, whatever orientation
     * is requested; otherwise only "horizontal" gives row, and anything else, null included, gives
     * column. For example, subtitles null and "x" give column even when horizontal is asked for.
     */
    private fun setButtonContainerAlignment(bannerData: ClosingBannerData) {
        val buttons = bannerData.buttons
        if (buttons != null) {
            var subtitleForAllButtons = true
            buttons.forEachIndexed { index, buttonData ->
                if (index > 0) {
                    if (buttonData.subtitle != safeGet(bannerData.buttons, index - 1)?.subtitle) {
                        subtitleForAllButtons = false
                    }
                }
            }
            if (!subtitleForAllButtons) {
                buttonContainer.flexDirection = FlexDirection.COLUMN
                return
            }
        }
        if (bannerData.orientation == "horizontal") {
            buttonContainer.flexDirection = FlexDirection.ROW
        } else {
            buttonContainer.flexDirection = FlexDirection.COLUMN
        }
    }

    companion object
}
