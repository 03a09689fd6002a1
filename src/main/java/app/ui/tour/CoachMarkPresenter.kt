package app.ui.tour

import android.app.Activity
import android.view.ViewGroup
import app.ui.indicator.TourOverlay

/**
 * Shows queued coach marks one at a time over the activity's window. Dismissing the shown mark
 * (a tap) removes it and shows the next; the tour ends when the queue is empty.
 */
class CoachMarkPresenter(private val activity: Activity) {

    private val marks = ArrayDeque<TourOverlay.Builder>()
    private var shown: TourOverlay? = null

    fun add(mark: TourOverlay.Builder) {
        marks.addLast(mark)
    }

    fun show() {
        val root = activity.window.decorView as ViewGroup
        shown?.let { root.removeView(it) }
        shown = null
        val next = marks.removeFirstOrNull() ?: return
        val own = next.getListener()
        next.withListener { overlay ->
            own?.onDismiss(overlay)
            show()
        }
        shown = next.build().also { it.attachTo(root) }
    }
}
