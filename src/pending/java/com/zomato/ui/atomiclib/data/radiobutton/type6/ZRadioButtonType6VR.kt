/*
 * Adds RadioButton6Model rows to the recycler renderer setup, drawing each one as a
 * RadioButton6View.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZRadioButtonType6VR(
    private val listener: RadioButton6View.Listener? = null
) : BaseViewRenderer<RadioButton6Model>(RadioButton6Model::class.java) {
    /**
     * Every holder gets a new view built from the parent's context, and all of them share the one
     * listener, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<RadioButton6Model> {
        return ViewHolder(RadioButton6View(parent.context, listener = listener))
    }

}
