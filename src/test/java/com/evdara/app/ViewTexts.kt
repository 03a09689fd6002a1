package com.evdara.app

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Every text that [view] and the views inside it show, in layout order: what the screens' tests read. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first view in [view]'s tree that shows [text], if any. */
fun findWithText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWithText(view.getChildAt(it), text) }
    else -> null
}

/** The first view in [view]'s tree that shows [text]; a test fails where none does. */
fun viewWithText(view: View, text: String): View =
    findWithText(view, text) ?: throw AssertionError("no view shows $text")

/** Taps [view] as a finger would: the tap goes to the nearest clickable view, itself or around it. */
fun tap(view: View) {
    var at: View? = view
    while (at != null && !at.isClickable) at = at.parent as? View
    (at ?: throw AssertionError("nothing at $view takes a tap")).performClick()
}

/**
 * Fails where a person could not use what [root] shows: two shown texts that cover one another, or
 * a shown view that takes taps and has no size to be tapped. A container with no size whose children
 * show nothing (each hidden, or empty: no size and no text) passes, as it offers nothing to tap.
 * Needs real text sizes (native graphics).
 */
fun assertReadable(root: View) {
    val shown = ArrayList<Pair<TextView, Rect>>()
    fun noSize(view: View) = view.width == 0 || view.height == 0
    fun holdsText(view: View): Boolean = view.isShown &&
        (view is TextView && view.text.isNotBlank() || view is ViewGroup && (0 until view.childCount).any { holdsText(view.getChildAt(it)) })
    fun showsNothing(view: View) = !view.isShown || noSize(view) && !holdsText(view)
    fun walk(view: View) {
        if (!view.isShown) return
        if (view.hasOnClickListeners() && noSize(view) &&
            !(view is ViewGroup && (0 until view.childCount).all { showsNothing(view.getChildAt(it)) })
        ) throw AssertionError("$view takes taps and has no size")
        val box = Rect()
        if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(box)) shown += view to box
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1)) {
        if (Rect.intersects(a.second, b.second)) throw AssertionError("\"${a.first.text}\" and \"${b.first.text}\" cover one another")
    }
}
