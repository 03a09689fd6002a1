/*
 * Supplies TimelineType3View holders for TimelineType3Data rows and hands each view the renderer's
 * optional interaction listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View

class TimelineType3VR(
    private val interactionListener: TimelineType3View.Interaction? = null
) :
    BaseViewRenderer<TimelineType3Data>(TimelineType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TimelineType3Data> {
        val view = TimelineType3View(parent.context, interaction = interactionListener)
        // The view fills both ViewHolder arguments, and no layout params are set here.
        return ViewHolder(view, view)
    }
}
