package com.elsavo.app.v2.home

import android.view.View
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.WidgetViewHolder

/**
 * Holds any widget view that binds its own config: bind and bindPayloads hand the config to it.
 */
class GenericWidgetViewHolder<C, V>(widget: V) : WidgetViewHolder<C, V>(widget)
        where V : View, V : BindableWidget<C> {
    override fun bind(config: C) = widget.bind(config)

    override fun bindPayloads(config: C, payloads: List<Any>) = widget.bindWithPayloads(config, payloads)
}
