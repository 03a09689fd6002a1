package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of a row whose renderer binds the row's views itself.
 */
open class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
