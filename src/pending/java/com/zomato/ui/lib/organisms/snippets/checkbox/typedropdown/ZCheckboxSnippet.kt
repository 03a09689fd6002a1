/*
 * Renders a checkbox row from ZCheckboxSnippetData. The constructor inflates a shared layout and
 * caches its child views. setData stores the data and then fills, in turn, the title, subtitle,
 * checkbox, tint, right icon, layout spacing and rounded background. The stored data is shared
 * with the checkbox listener, which writes the user's choice back into the checkbox model and
 * passes the whole data to the optional interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds

/**
 * JvmOverloads allows the view to be built from XML with only context and attributes. Because
 * interaction is a var, it can also be assigned after construction.
 */
class ZCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attributeSet, defStyleAttr), DataConsumer<ZCheckboxSnippetData> {

    private var leftContainer: LinearLayout? = null
    /**
     * These views are looked up once in init and are nullable, so each use goes through a safe
     * call.
     */
    private var titleView: StaticTextView? = null
    private var subtitleView: StaticTextView? = null
    private var rightContainer: LinearLayout? = null
    private var checkBox: ZCheckBox? = null
    private var rightIcon: StaticIconView? = null
    /**
     * Last non-null data passed to setData. The checkbox listener reads this field when it fires,
     * so the callback reports the current binding.
     */
    private var data: ZCheckboxSnippetData? = null


    init {
        // Inflates with this as the parent so the layout's views attach to the snippet. The
        // lookups below must run after this call.
        val view = View.inflate(context, CommonsLayouts.checkboxSnippet, this)
        leftContainer = view.findViewById(RatingIds.leftContainer)
        titleView = view.findViewById(RatingIds.title)
        subtitleView = view.findViewById(RatingIds.subtitle)
        rightContainer = view.findViewById(RatingIds.rightContainer)
        checkBox = view.findViewById(RatingIds.checkbox)
        rightIcon = view.findViewById(RatingIds.rightIcon)
    }


    /**
     * Wraps the given text in TextData2 with a fixed type, color and text size. A null titleData
     * is still passed through to setTextData.
     */
    private fun setTitleData(titleData: TextData?) {
        titleView?.let {
            StaticIconUtils.setTextData(
                it,
                TextData2.create(
                    type = 33,
                    textData = titleData,
                    color = CommonsColors.snippetText,
                    textSize = CommonsDimens.titleTextSize
                )
            )
        }
    }

    /**
     * Works like setTitleData but uses the subtitle type and text size.
     */
    private fun setSubtitleData(subtitleData: TextData?) {
        subtitleView?.let {
            StaticIconUtils.setTextData(
                it,
                TextData2.create(
                    type = 12,
                    textData = subtitleData,
                    color = CommonsColors.snippetText,
                    textSize = CommonsDimens.subtitleTextSize
                )
            )
        }
    }

    private fun setCheckboxData(checkboxData: CheckBoxData?) {
        // The old listener is removed first, so applying the new checked state does not fire it
        // and report a change the user never made.
        checkBox?.setOnCheckedChangeListener(null)
        checkBox?.setCheckBoxData(CheckBoxData2.create(checkboxData))
        // Mirrors the user's choice into checkboxData.checkedState so the model keeps it across
        // rebinds, then reports the whole snippet data.
        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            checkBox?.isChecked = isChecked
            checkboxData?.checkedState = isChecked
            interaction?.onInteraction(data)
        }
    }

    private fun setRightIconData(iconData: IconData?) {
        rightIcon?.let { StaticIconUtils.setIconData(it, TextStyle.create(iconData)) }
    }

    private fun updateLayoutConfig() {
        // An explicit layout config takes precedence. The spacing config is applied only when
        // layoutConfigData is null.
        data?.layoutConfigData?.let {
            ViewUtils2.setLayoutConfig(this, it)
        } ?: run {
            ViewUtils2.setSpacingConfig(this, data?.spacingConfigData)
        }
    }

    /**
     * Builds a rounded, stroked background from the data. The radii array holds two values per
     * corner, in the order top-left, top-right, bottom-right, bottom-left, and each corner uses
     * its own radius before the common one. For example, topLeftRadius 8 with cornerRadius 12
     * gives 8dp for the first pair and 12dp for the other three, all converted to px. A corner
     * with neither value is square.
     */
    private fun applyBackground() {
        // Falls back to the common snippet background when snippetBgColor is missing or does not
        // resolve.
        val bgColor = ViewUtils2.resolveColor(
            context,
            data?.snippetBgColor
        ) ?: ViewUtils2.resolveColorResource(
            context,
            CommonsColors.snippetBackground
        )

        // Each corner uses its own radius, else the common corner radius.
        val radii = floatArrayOf(
            data?.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            data?.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            data?.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            data?.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            data?.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            data?.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            data?.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            data?.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        )
        // Only the first border color is used. If there are no colors, or the first one does not
        // resolve, the common border color applies.
        val strokeColor = ViewUtils2.resolveColor(context, data?.border?.colors?.let { list ->
            ListUtils2.getSafely(list, 0)
        }) ?: ViewUtils2.resolveColorResource(context, CommonsColors.snippetBorder)

        // Border width is converted from dp to px and defaults to 0, so without a border the
        // stroke has no width.
        ViewUtils2.setRoundedBackground(
            this,
            bgColor,
            radii,
            strokeColor,
            data?.border?.width?.let { ViewUtils2.dpToPx(it) } ?: 0
        )
    }

    /**
     * A null argument is ignored, leaving the previous data and views unchanged. this.data is
     * stored first because updateLayoutConfig, applyBackground and the checkbox listener read the
     * field rather than the argument. The tint is applied after setCheckBoxData, so it is the last
     * tint this method writes.
     */
    override fun setData(data: ZCheckboxSnippetData?) {
        if (data == null) return
        this.data = data
        setTitleData(this.data?.titleData)
        setSubtitleData(this.data?.subtitleData)
        setCheckboxData(this.data?.checkBoxData)
        setCheckBoxButtonTint(this.data?.checkBoxData?.color)
        setRightIconData(this.data?.rightIcon)
        updateLayoutConfig()
        applyBackground()
    }

    /**
     * Uses the checkbox data color when it resolves; otherwise it uses the common checkbox tint.
     */
    private fun setCheckBoxButtonTint(color: ColorData?) {
        val tintColor = color?.let {
            ViewUtils2.resolveColor(context, it)
        } ?: ViewUtils2.resolveColorResource(context, CommonsColors.checkboxTint)
        // A single empty state set matches every state, so the checked and unchecked states share
        // the same tint.
        checkBox?.buttonTintList =
            ColorStateList(arrayOf(intArrayOf()), intArrayOf(tintColor))
    }

    /**
     * Callback for checkbox toggles. The default body is empty, so implementers need not override
     * it. When interaction is null, a toggle is only written to the model.
     */
    interface Interaction {
        fun onInteraction(data: ZCheckboxSnippetData?) {}
    }

}
