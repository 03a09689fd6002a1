package com.evdara.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Every text that [view] and the views inside it show, in layout order: what the screens' tests read. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
