package com.elsavo.app.v2.utilities

/** Values that the widget configs share. */
object HPWidgetConstants {

    /** How a widget's children scroll: in a horizontal rail. */
    enum class ScrollType(val value: String) {
        Rail("rail")
    }
}
