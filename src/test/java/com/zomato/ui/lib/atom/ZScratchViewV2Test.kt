/*
 * Checks ZScratchViewV2, a scratch card view, under Robolectric's native graphics mode so bitmaps
 * and Canvas drawing hold real pixels. The first test drags one horizontal stroke across a
 * laid-out 100x100 view and waits until the reveal listener reports completion. It then checks the
 * count or value seen by each listener callback. The second test sets a cover bitmap after layout
 * and draws the view into a bitmap to check that the cover fills the card.
 */
package com.zomato.ui.lib.atom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZScratchViewV2Test {

    @Test
    fun scratchingAcrossTheCardRevealsItAndTellsTheListener() {
        val view = ZScratchViewV2(RuntimeEnvironment.getApplication())
        // Adding the view to a FrameLayout gives it a parent, as a view in a real layout would
        // have.
        FrameLayout(RuntimeEnvironment.getApplication()).addView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        // Counters filled in by the listener callbacks and read by the assertions.
        var touches = 0
        var progress = 0f
        var completed = 0
        view.setRevealListener(object : ZScratchViewV2.RevealListener {
            override fun onFirstTouch() { touches++ }
            override fun onRevealProgress(view: ZScratchViewV2?, percentRevealed: Float) { progress = percentRevealed }
            override fun onRevealComplete(view: ZScratchViewV2?) { completed++ }
        })

        val now = SystemClock.uptimeMillis()
        // One DOWN, two MOVEs and one UP along y = 50 from x = 0 to x = 100, all with the same
        // timestamps; the single DOWN must give exactly one onFirstTouch.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { (action, x) ->
            view.onTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
        }
        // Lets the completion callback arrive late: the loop sleeps in 20 ms steps and idles the
        // main looper so posted work runs, giving up after 5 seconds.
        val end = System.currentTimeMillis() + 5000
        while (completed == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(1, touches)
        assertTrue(view.isRevealed())
        // progress holds the last fraction reported, which must be at least 0.9 once the card
        // counts as revealed.
        assertTrue(progress >= 0.9f)
        // Completion must be reported exactly once, even though the loop keeps idling the looper
        // until it sees it.
        assertEquals(1, completed)
    }

    @Test
    fun aCoverSetAfterLayoutIsShownOnTheCard() {
        val view = ZScratchViewV2(RuntimeEnvironment.getApplication())
        FrameLayout(RuntimeEnvironment.getApplication()).addView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)

        // The cover is only 10x10 while the view is 100x100, so a blue centre pixel means the view
        // draws the cover across the card, not at its source size.
        view.setScratchBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        val shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))

        assertEquals(Color.BLUE, shot.getPixel(50, 50))
    }
}
