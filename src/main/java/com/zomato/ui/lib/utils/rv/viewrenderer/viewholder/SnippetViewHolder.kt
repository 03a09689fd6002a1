package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** The holder of a snippet view that shows its data itself. */
open class SnippetViewHolder<T>(itemView: View, dataConsumer: DataConsumer<T>?) : ViewHolder<T>(itemView, dataConsumer)
