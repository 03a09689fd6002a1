/*
 * The renderer makes one OnboardingSnippetType1View for each holder and passes the OTP listener
 * into it. Every setData rebuilds the type-specific part, and the view hands that listener on to
 * each OTP fields view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView

/**
 * Shows an onboarding snippet: its title and subtitle, then the part its type holds (a text info
 * or an OTP fields part, whose submitted OTP goes to [interaction]).
 */
class OnboardingVR(
    viewType: Int = 1,
    private val interaction: OtpSnippetInteractionListener? = null
) : BaseViewRenderer<OnboardingSnippetType1Data>(OnboardingSnippetType1Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<OnboardingSnippetType1Data> {
        val view = OnboardingSnippetType1View(parent.context, interaction)
        return ViewHolder(view, view)
    }
}

class OnboardingSnippetType1View(
    context: Context,
    private val interaction: OtpSnippetInteractionListener?
) : TitleSubtitleSnippetView<OnboardingSnippetType1Data>(context, null, 0, { it.title }, { it.subtitle }) {

    override fun setData(data: OnboardingSnippetType1Data?) {
        // The first two children are kept. Any beyond them were added by an earlier setData, and
        // removing them first stops a rebound row from stacking parts.
        if (childCount > 2) removeViews(2, childCount - 2)
        super.setData(data)
        data ?: return
        // An unresolved colour leaves the earlier background in place.
        ViewUtils2.getColorFromData(context, data.bgColor)?.let { setBackgroundColor(it) }
        // A config of any other type, or a null config, adds no part.
        when (val config = data.configData) {
            is TextSnippetTypeFieldsData -> addView(TextSnippetTypeFieldsView(context).apply { setData(config) })
            is OTPSnippetTypeFieldsData -> addView(OtpSnippetTypeFieldsView(context, interaction).apply { setData(config) })
        }
    }
}
