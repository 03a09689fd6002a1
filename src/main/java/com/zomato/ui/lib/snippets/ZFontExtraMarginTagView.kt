/*
 * Renders a tag: a text title and an optional font icon over a gradient or flat background.
 * bindData first calls applyTextViewType, which sets the text style code and icon size that the
 * title and icon binding then read, so those two fields carry state from one bind to the next. A
 * null model hides the whole view.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenFloat
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.setIconFontText

class ZFontExtraMarginTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val titleView: ZTextView
    private val iconView: ZTextView
    /**
     * Holds what inflate returns; the layout is inflated into this view with attachment on, so
     * this is the view itself, and visibility and background set on it apply to the whole tag.
     */
    private val rootView: View

    /**
     * Text appearance code passed to the title builder; a textType other than 1 or 2 keeps
     * whatever value the previous bind left.
     */
    var textViewType: Int = 32
    private var iconSize: Float = context.getDimenFloat(R.dimen.zfont_size_14)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.csnippet_z_font_extra_margin_tag, this)
        rootView = view
        titleView = view.findViewById(R.id.zfont_extra_margin_tag_title)
        iconView = view.findViewById(R.id.zfont_extra_margin_tag_icon)
    }

    /**
     * Maps textType to a style code and icon size: 1 gives code 32 with size 16 or 18, and 2 gives
     * code 21 with size 12 or 16. For example, textType 2 at 480 dpi keeps size 12.
     */
    private fun applyTextViewType(textType: Int) {
        when (textType) {
            1 -> {
                textViewType = 32
                iconSize = context.getDimenFloat(R.dimen.zfont_size_16)
                // Screens up to 400 dpi get the larger icon size
                if (resources.displayMetrics.densityDpi <= 400) {
                    iconSize = context.getDimenFloat(R.dimen.zfont_size_18)
                }
                iconView.setMarginDimens(top = R.dimen.zfont_extra_margin_x_16)
            }
            2 -> {
                textViewType = 21
                iconSize = context.getDimenFloat(R.dimen.zfont_size_12)
                // Screens up to 400 dpi get the larger icon size
                if (resources.displayMetrics.densityDpi <= 400) {
                    iconSize = context.getDimenFloat(R.dimen.zfont_size_16)
                }
                iconView.setMarginDimens(top = R.dimen.zfont_extra_margin_x_16)
            }
        }
    }

    fun bindData(tagData: TagData?, textType: Int) {
        // This must run before the title is built, because the builder reads textViewType.
        applyTextViewType(textType)
        tagData?.run {
        rootView.visibility = View.VISIBLE
        titleView?.apply {
            bindTextData(
                TextData2.TextDataBuilder.create(
                    textViewType,
                    text = tagText?.text,
                    textColorId = R.color.tag_title_text_color
                )
            )
        }

        // The icon is shown only when the prefix icon yields a non-empty formatted code; a null
        // text, icon or code hides it.
        if (!TextUtils.isEmpty(tagText?.prefixIcon?.getFormattedCode())) {
            iconView?.apply {
                setIconFontText(
                    true,
                    tagText?.prefixIcon?.getFormattedCode() ?: "",
                    "",
                    iconSize,
                    -1
                )
            }
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }

        // A gradient that builds a drawable wins, and return@run skips the flat color. The lambda
        // still yields a non-null Unit, so the ?: branch that hides the view does not run.
        gradientColorData?.apply {
            this.buildDrawable(context)?.apply {
                rootView.background = this
                return@run
            }
        }

        rootView.setBackgroundColor(
            context.getColorFromData(tagColorData)
                ?: ContextCompat.getColor(context, R.color.tag_default_bg_color)
        )
        }?: run {
            // Reached only when tagData is null.
            rootView.visibility = View.GONE
        }
    }

}
