package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/** The older names of ViewHolder. */
typealias BaseViewHolder<T> = ViewHolder<T>
typealias BindableViewHolder<T> = ViewHolder<T>
typealias SimpleViewHolder = BindingViewHolder
