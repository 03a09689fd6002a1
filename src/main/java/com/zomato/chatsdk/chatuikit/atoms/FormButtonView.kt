/*
 * Shows one ButtonItemData as a vertical row: an optional title, a ChatFormButton and an error
 * line under it. setData stores the item, fills the title, hands the button its data and then
 * refreshes the error through updateText. A primary tap on the button reports the stored item's id
 * to the ButtonInteraction.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.rv.data.ButtonItemData
import com.zomato.ui.atomiclib.atom.ZTextView

/** An input picked through a button: its title, the ChatFormButton, and the error under it. */
class FormButtonView(ctx: Context, private val interaction: ButtonInteraction?) : LinearLayout(ctx) {

    interface ButtonInteraction {
        fun onButtonClicked(inputId: String)
    }

    private val title: ZTextView
    private val button: ChatFormButton
    private val error: ZTextView
    /**
     * Stays null until setData runs, so a tap before then reports nothing.
     */
    private var data: ButtonItemData? = null

    init {
        // The layout must be inflated first, because the three lookups below only find views in
        // the inflated layout.
        inflate(ctx, LayoutRes.chat_form_button_item, this)
        orientation = VERTICAL
        title = findViewById(IdRes.form_title)
        button = findViewById(IdRes.form_button)
        error = findViewById(IdRes.form_error)
        button.setInteraction(object : ChatFormButton.ChatFormButtonInteraction {
            override fun onPrimaryClick(data: Any?) {
                // The tap reports the stored item's id, not the value the button passes in. A null
                // item or id means no call.
                this@FormButtonView.data?.id?.let { interaction?.onButtonClicked(it) }
            }

            override fun onSecondaryClick(data: Any?) {}
        })
    }

    fun setData(item: ButtonItemData) {
        data = item
        title.text = item.title?.text
        // The title is hidden when its text is null or empty.
        title.visibility = if (item.title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setData(item.getButtonData())
        updateText(item)
    }

    /**
     * This can be called on its own to change the error line without resetting the title or the
     * button.
     */
    fun updateText(item: ButtonItemData) {
        error.text = item.getText()?.text
        error.visibility = if (item.getText()?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
