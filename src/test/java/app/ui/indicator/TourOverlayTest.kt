/*
 * Builds TourOverlay coach marks around the target rectangle left 100, top 200, right 300, bottom
 * 260, and checks where their parts land and how they behave. show sets the overlay as the content
 * view, measures and lays it out at exactly 1080 by 1920 and draws it once into a bitmap, and the
 * parts are read from the overlay's children only after that. Children follow the configured
 * parts, so the line comes before the button. The last test draws a second time to check the parts
 * are not added again.
 */
package app.ui.indicator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.layout.Alignment
import ui.layout.Direction

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TourOverlayTest {

    @Test
    fun coachMarkStacksItsPartsBelowTheTargetAndDismissesOnTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var dismissed = false
        // The target's left edge is at x 100 and its bottom at y 260; the expected margins below
        // are worked from these.
        val overlay = TourOverlay.Builder(activity)
            .withTargetCoordinates(Rect(100, 200, 300, 260))
            .withTipConfig(
                DashedLineView.Builder(activity).setHorizontalThickness(50).setVerticalThickness(2)
                    .setGravity(Alignment.START).setOrientation(Direction.DOWN)
            )
            .withButtonConfig(
                TextSpec.TextConfig(activity).setText("Got it").setGravity(Alignment.START)
                    .setOrientation(Direction.DOWN).setMargin(Rect(10, 20, 0, 0))
            )
            .withListener { dismissed = true }
            .build()
        show(activity, overlay)

        // The line hangs from the target's bottom, centred on its left edge: x 100 - 2 / 2.
        val line = overlay.getChildAt(0) as DashedLineView
        val lineParams = line.layoutParams as FrameLayout.LayoutParams
        assertEquals(99, lineParams.leftMargin)
        assertEquals(260, lineParams.topMargin)
        // The button follows the line's end (260 + 50) with its own margin.
        val button = overlay.getChildAt(1) as TextSpec
        val buttonParams = button.layoutParams as FrameLayout.LayoutParams
        assertEquals("Got it", button.text.toString())
        // Left is the target's 100 plus the margin's left 10, giving 110. Top is 260 + 50 plus the
        // margin's top 20, giving 330.
        assertEquals(110, buttonParams.leftMargin)
        assertEquals(330, buttonParams.topMargin)

        // Tapping the button is expected to run the listener given to withListener.
        button.performClick()
        assertTrue(dismissed)
    }

    @Test
    fun aMarksTextTakesTheLinesItNeedsAtItsOwnSize() {
        // As the checkout's payment method mark gives its texts: no line limit (-1), a size in sp.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val overlay = TourOverlay.Builder(activity)
            .withTargetCoordinates(Rect(100, 200, 300, 260))
            .withTitleConfig(
                TextSpec.TextConfig(activity).setText("Select a payment\noption").setTextSize(17f).setMaxLines(-1)
                    .setGravity(Alignment.START).setOrientation(Direction.DOWN)
            )
            .build()
        show(activity, overlay)

        val title = overlay.getChildAt(0) as TextSpec
        // One line for each line of the text, so the -1 limit does not cut the title down.
        assertEquals(2, title.lineCount)
        // textSize is in pixels: 17 sp times the display's scaledDensity, within 0.01.
        assertEquals(17f * activity.resources.displayMetrics.scaledDensity, title.textSize, 0.01f)
    }

    @Test
    fun aRedrawnCoachMarkKeepsOneSetOfParts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val overlay = TourOverlay.Builder(activity)
            .withTargetCoordinates(Rect(100, 200, 300, 260))
            .withButtonConfig(
                TextSpec.TextConfig(activity).setText("Got it").setGravity(Alignment.START).setOrientation(Direction.DOWN)
            )
            .build()
        show(activity, overlay)

        // Each step of the hole's animation invalidates the overlay, and the next draw lays it out again.
        overlay.invalidate()
        overlay.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        // Only the button is configured, so one child means the extra draw did not add a second
        // set of parts.
        assertEquals(1, overlay.childCount)
    }

    private fun show(activity: Activity, overlay: TourOverlay) {
        // The overlay fills the content view at a fixed 1080 by 1920, matching the measure specs
        // below.
        activity.setContentView(overlay, FrameLayout.LayoutParams(1080, 1920))
        overlay.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        overlay.layout(0, 0, 1080, 1920)
        // Draws into a bitmap of the same size so a first frame has run before any child is read.
        overlay.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
    }
}
