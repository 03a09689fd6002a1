package app.widgets

import app.scroll.ScrollStateHolder

interface ConfigWidget<Config : BaseConfig>: ScrollStateHolder.ScrollStateListener {

    fun bindConfig(config: Config)

    object Helper {
        fun <Config : BaseConfig> defaultLabel(widget: ConfigWidget<Config>): String? {
            // Returns null for every widget, so callers must handle a missing label.
            return null
        }
    }
}
