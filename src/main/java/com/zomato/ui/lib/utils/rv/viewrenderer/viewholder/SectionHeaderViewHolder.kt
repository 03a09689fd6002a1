/*
 * Builds a section-header row in code: a vertical list of one title view followed by three
 * subtitle views. The views are created once, and bind only updates them, so each bind must set
 * every value it depends on.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Shows a section header's title and its subtitles, each hidden when it has no text.
 */
class SectionHeaderViewHolder(
    parent: ViewGroup,
    private val config: Config? = null
) : RecyclerView.ViewHolder(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
) {

    class Config

    private val title: TextView = ZTextView(parent.context)
    // One view per subtitle field read in bind. The count must stay equal to the length of that
    // list, or indexing subtitles there throws.
    private val subtitles: List<TextView> = List(3) { ZTextView(parent.context) }

    init {
        (itemView as LinearLayout).apply {
            addView(title)
            subtitles.forEach { addView(it) }
        }
    }

    fun bind(item: SectionHeaderVR.Data) {
        val data = item.data
        ViewUtils2.setTextData(title, data.title)
        // Left unchanged when null, so a reused holder keeps the letter spacing of an earlier
        // item.
        item.letterSpacing?.let { title.letterSpacing = it }
        listOf(data.subtitle, data.subtitle2, data.subtitle3).forEachIndexed { index, text ->
            ViewUtils2.setTextData(subtitles[index], text)
        }
        // When bgColor is null or resolves to no colour, the background from an earlier bind
        // stays.
        item.bgColor?.let { ViewUtils2.getColorFromData(itemView.context, it) }
            ?.let { itemView.setBackgroundColor(it) }
    }
}
