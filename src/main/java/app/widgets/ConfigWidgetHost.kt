/*
 * Builds the widget view once from the base constructor via createWidget, so overrides run before
 * subclass properties are initialized.
 */
package app.widgets

import android.content.Context
import android.view.View
import app.scroll.ScrollStateHolder

abstract class ConfigWidgetHost<V, C> (
    context: Context,
    val controller: ScrollStateHolder? = null
) : Any() where V: View, V: ConfigWidget<C>, C: BaseConfig {
    lateinit var widgetView: V

    init {
        widgetView = createWidget(context)
    }

    protected abstract fun createWidget(context: Context): V
}
