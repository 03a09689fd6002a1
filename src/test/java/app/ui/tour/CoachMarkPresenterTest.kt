/*
 * Queues two TourOverlay builders in a CoachMarkPresenter and follows them through the activity's
 * decor view. show adds the first overlay as the last child. A tap on it runs its listener and
 * puts the second in its place. A tap on the second removes it, so the child count returns to
 * where it began.
 */
package app.ui.tour

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import app.ui.indicator.TourOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoachMarkPresenterTest {

    @Test
    fun marksShowOneAtATimeInOrderAndEachTapMovesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = activity.window.decorView as ViewGroup
        // Counting the children beforehand lets each check compare against this count rather than
        // a fixed number.
        val before = root.childCount
        var firstDismissed = false
        val first = TourOverlay.Builder(activity).withTargetCoordinates(Rect(0, 0, 10, 10))
            .withListener { firstDismissed = true }
        val second = TourOverlay.Builder(activity).withTargetCoordinates(Rect(0, 20, 10, 30))
        val presenter = CoachMarkPresenter(activity)
        presenter.add(first)
        presenter.add(second)

        presenter.show()
        val shownFirst = root.getChildAt(root.childCount - 1) as TourOverlay
        assertEquals(before + 1, root.childCount)
        // assertSame checks that the shown overlay holds the exact builder object it was queued
        // with.
        assertSame(first, shownFirst.builder)

        shownFirst.performClick()
        val shownSecond = root.getChildAt(root.childCount - 1) as TourOverlay
        assertEquals(true, firstDismissed)
        assertEquals(before + 1, root.childCount)
        assertSame(second, shownSecond.builder)

        shownSecond.performClick()
        assertEquals(before, root.childCount)
    }
}
