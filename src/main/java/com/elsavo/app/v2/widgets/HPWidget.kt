package com.elsavo.app.v2.widgets

/**
 * The older views name the widget view interface HPWidget; it is BindableWidget.
 */
typealias HPWidget<T> = BindableWidget<T>
