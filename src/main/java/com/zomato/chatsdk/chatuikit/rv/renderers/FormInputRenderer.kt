/*
 * Inflates chat_form_input into a FormViewHolder for each row and gives it the interaction. The
 * parent is passed with attachToRoot false, so the inflated view gets its layout params but the
 * list attaches it. A full bind calls the holder's bind; a partial rebind only ever touches the
 * error line.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.rv.data.TextFormItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.FormViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer

/** Shows a text input's row; an UPDATE payload redraws only its error text. */
class FormInputRenderer(private val interaction: FormViewHolder.FormInputInteraction?) :
    BaseSingleViewRenderer<TextFormItemData, FormViewHolder>(TextFormItemData::class.java) {

    enum class Payload { UPDATE }

    override fun createViewHolder(parent: ViewGroup): FormViewHolder =
        FormViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.chat_form_input, parent, false), interaction)

    override fun bindView(item: TextFormItemData, holder: FormViewHolder) = holder.bind(item)

    /**
     * A payload list without UPDATE changes nothing. Title and hint are redrawn only by a full
     * bind, since this path never calls bind.
     */
    override fun rebindView(item: TextFormItemData, holder: FormViewHolder?, payloads: List<Any>) {
        if (payloads.contains(Payload.UPDATE)) holder?.updateError(item)
    }
}
