/*
 * Supplies ConfigWidgetHost with a new ShimmerWidget for each ShimmerWidgetConfig it hosts.
 */
package shimmer

import android.content.Context
import app.widgets.ConfigWidgetHost

class ShimmerViewFactory(context: Context) : ConfigWidgetHost<ShimmerWidget, ShimmerWidgetConfig>(context) {
    override fun createWidget(context: Context) = ShimmerWidget(context)
}
