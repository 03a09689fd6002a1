/*
 * Binds a config by passing it straight to the widget's view, which must be both a View and a
 * ConfigWidget for that config type.
 */
package app.home

import android.view.View
import app.widgets.BaseConfig
import app.widgets.ConfigViewHolder
import app.widgets.ConfigWidget
import app.widgets.ConfigWidgetHost

open class WidgetHolder<V, C : BaseConfig>(
    widget: ConfigWidgetHost<V, C>,
) : ConfigViewHolder<V, C>(widget) where V : View, V : ConfigWidget<C> {
    override fun bind(config: C) {
        widget.widgetView.bindConfig(config)
    }
}
