package app.widget.saveditems

import android.content.Context
import app.widgets.ConfigWidgetHost

class SavedItemsWidgetFactory(context: Context) : ConfigWidgetHost<SavedItemsWidgetView, SavedItemsWidgetConfig>(context) {

    override fun createWidget(context: Context): SavedItemsWidgetView = SavedItemsWidgetView(context)
}
