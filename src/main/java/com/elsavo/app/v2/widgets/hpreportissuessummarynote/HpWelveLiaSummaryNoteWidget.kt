/*
 * On each bind, loads the note's image through Glide and sets two texts. All three are read from
 * the same nullable note, so a missing note hides the image and passes null to both texts.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummarynote

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 90 of HPWidgetAdapter: shows HPWelveLiaSummaryNoteWidgetConfig's note.imageText, note.text, note.title.
 */
class HpWelveLiaSummaryNoteWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaSummaryNoteWidgetConfig> {

    /**
     * An ImageView; bind passes note.imageText to Glide as what to load.
     */
    private val noteImageText: ImageView
    private val noteText: TextView
    private val noteTitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_summary_note_widget, this, true)
        noteImageText = findViewById(R.id.noteImageText)
        noteText = findViewById(R.id.noteText)
        noteTitle = findViewById(R.id.noteTitle)
    }

    override fun bind(config: HPWelveLiaSummaryNoteWidgetConfig) {
        // Hidden for null or blank, e.g. " " hides the view.
        noteImageText.isVisible = !config.note?.imageText.isNullOrBlank()
        // Runs even when the view is hidden, so the new request replaces any earlier one Glide
        // holds for this view.
        Glide.with(this).load(config.note?.imageText).into(noteImageText)
        noteText.setTextOrGone(config.note?.text)
        noteTitle.setTextOrGone(config.note?.title)
    }
}
