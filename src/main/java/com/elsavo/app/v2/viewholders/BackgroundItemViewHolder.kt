package com.elsavo.app.v2.viewholders

import android.graphics.Color
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.text.parseColorOrNull
import com.elsavo.app.databinding.BackgroundItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A coloured band in a widget list, drawn from its BgDetails: the colour, the height and the
 * margins, in pixels as given. A colour that does not parse leaves the band clear.
 */
class BackgroundItemViewHolder(
    viewBinding: ViewBinding,
    listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as BackgroundItemBinding

    override fun bindData(data: Any?) {
        val details = data as? BgDetails ?: return
        val view = binding.root
        view.setBackgroundColor(details.color.parseColorOrNull() ?: Color.TRANSPARENT)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        details.height?.let { params.height = it.toInt() }
        details.marginStart?.let { params.marginStart = it }
        details.marginEnd?.let { params.marginEnd = it }
        details.marginTop?.let { params.topMargin = it }
        details.marginBottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }
}
