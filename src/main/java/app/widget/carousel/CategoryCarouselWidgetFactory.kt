package app.widget.carousel

import android.content.Context
import app.widgets.ConfigWidgetHost

class CategoryCarouselWidgetFactory(context: Context) : ConfigWidgetHost<CategoryCarouselWidgetView, CategoryCarouselWidgetConfig>(context) {

    override fun createWidget(context: Context): CategoryCarouselWidgetView = CategoryCarouselWidgetView(context)
}
