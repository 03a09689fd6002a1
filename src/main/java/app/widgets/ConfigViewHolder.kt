/*
 * Base holder using the host's widget view as item view; subclasses implement bind.
 */
package app.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ConfigViewHolder<V, C>(
    val widget: ConfigWidgetHost<V, C>
) : RecyclerView.ViewHolder(widget.widgetView)
        where V: View, V: ConfigWidget<C>, C : BaseConfig{

    abstract fun bind(config: C)
}
