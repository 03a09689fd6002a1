package app.widgets

import app.scroll.ScrollStateHolder
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * A widget of the older config lists. It is a BindableWidget too, so HPWidgetAdapter builds the
 * same views for the widget types that the two lists share (reviews, FAQ, ticker, ...).
 */
interface ConfigWidget<Config : BaseConfig>: ScrollStateHolder.ScrollStateListener, BindableWidget<Config> {

    fun bindConfig(config: Config)

    override fun bind(config: Config) = bindConfig(config)

    object Helper {
        fun <Config : BaseConfig> defaultLabel(widget: ConfigWidget<Config>): String? {
            // Returns null for every widget, so callers must handle a missing label.
            return null
        }
    }
}
