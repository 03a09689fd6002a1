/*
 * Renders an error state made of an image, a title, a subtitle and an optional action button from
 * ErrorType1Data. Construction inflates the layout into the view itself and caches the four child
 * views. bindData then fills those views, reports an impression, and wires the button so that a
 * tap reaches the caller's ActionItemClickListener before the click is tracked. The listener is
 * captured only inside the click handler, so each bind that should react to taps must pass one.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class GenericFormErrorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context) : this(context, null)

    /**
     * These are nullable because findViewById returns null when the layout has no view with that
     * id.
     */
    var imageview: ZRoundedImageView? = null
    var titleText: ZTextView? = null
    var subTitle: ZTextView? = null
    var button: ZButton? = null

    init {
        // attachToRoot is true, so the layout's children are added to this FrameLayout and the
        // returned view is this view itself.
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_generic_form_error_view, this, true)
        imageview = view.findViewById<ZRoundedImageView?>(IdRes.error_image)
        titleText = view.findViewById<ZTextView?>(IdRes.error_title)
        subTitle = view.findViewById<ZTextView?>(IdRes.error_subtitle)
        button = view.findViewById<ZButton?>(IdRes.error_button)
    }

    companion object {
        /**
         * Notifies the listener first and then reports the click; when no provider is registered,
         * the safe-call chain skips tracking.
         */
        private fun handleButtonClick(
            listener: ActionItemClickListener?,
            actionItemData: ActionItemData,
            buttonData: ButtonData,
            view: View?,
        ) {
            listener?.onActionItemClick(actionItemData)
            ExceptionLoggerProvider.getProvider()?.getTrackingProvider()?.trackClick(buttonData)
        }
    }

    fun bindData(errorType1Data: ErrorType1Data, listener: ActionItemClickListener?) {
        // The impression is reported on every bind, so binding the same data again reports it
        // again.
        ExceptionLoggerProvider.getProvider()?.getTrackingProvider()?.trackImpression(errorType1Data)
        ViewUtils2.setImageData(imageview, errorType1Data.imageData)

        // A null title leaves the title view untouched, so it keeps whatever it showed before; the
        // same holds for the subtitle below.
        errorType1Data.titleData?.let {
            titleText?.let { titleText ->
                ViewUtils2.setTextData(
                    textView = titleText,
                    data = TextData2.create(
                        17,
                        it,
                        color = ColorResources.title_text_color
                    ),
                )
            }
        }

        errorType1Data.subtitleData?.let {
            ViewUtils2.setTextData(
                textView = subTitle,
                data = TextData2.create(
                    14,
                    it,
                    color = ColorResources.subtitle_text_color
                ),
            )
        }

        errorType1Data.getButtonData()?.let { buttonData ->
            button?.setButtonData(buttonData)
            // Without a click action (or without a button view) the button stays inert
            buttonData.clickAction?.let { clickAction ->
                button?.setOnClickListener {
                    // The handler captures this bind's listener and click action; a later bind
                    // replaces the click listener on the button.
                    handleButtonClick(
                        listener = listener,
                        actionItemData = clickAction,
                        buttonData = buttonData,
                        view = it
                    )
                }
            } ?: run {
                button?.isClickable = false
                button?.isEnabled = false
            }
        } ?: run {
            // With no button data at all, the button is hidden.
            button?.visibility = View.GONE
        }
    }
}
