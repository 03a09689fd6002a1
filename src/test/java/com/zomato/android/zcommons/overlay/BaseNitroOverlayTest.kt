/*
 * Builds BaseNitroOverlay and NoContentView directly in a Material-themed context, which is also
 * given to AtomicLibInit before each test. The tests drive them with setItem or setItemAnimated
 * and read back visibility and the refresh button's state and text. Overlay type 0 hides the
 * overlay, type 1 with no-content type 0 shows a retry button, and type 4 shows the layout set as
 * the shimmer layout.
 */
package com.zomato.android.zcommons.overlay

import android.animation.ValueAnimator
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseNitroOverlayTest {

    /**
     * Set again in setUp, so each test gets a new themed context.
     */
    private lateinit var themed: Context

    @Before
    fun setUp() {
        themed = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = themed
        })
    }

    @Test
    fun noInternetOverlayShowsRetryThatHandsTheDataToTheClickListenerAndTypeZeroHidesIt() {
        // Typed on NitroOverlayData, so the click listener gets that data type back.
        val overlay = BaseNitroOverlay<NitroOverlayData>(themed)
        var clicked: NitroOverlayData? = null
        overlay.setOverlayClickInterface(BaseNitroOverlay.OverlayClickListener<NitroOverlayData> { clicked = it })
        val data = NitroOverlayData().apply {
            setOverlayType(1)
            setNoContentViewType(0)
        }

        overlay.setItem(data)

        assertEquals(View.VISIBLE, overlay.visibility)
        val refresh = overlay.getNoContentView().findViewById<ZButton>(R.id.refreshButton)
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals(themed.getString(R.string.retry), refresh.text.toString())
        refresh.performClick()
        // The listener receives the very object passed to setItem, not a copy.
        assertSame(data, clicked)

        // The same data object, changed to type 0 and set again, hides the whole overlay.
        data.setOverlayType(0)
        overlay.setItem(data)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun customOverlayShownWithAnAnimationShowsItsLayout() {
        val overlay = BaseNitroOverlay<NitroOverlayData>(themed)
        val data = NitroOverlayData().apply {
            setOverlayType(4)
            // With type 4, this layout is what gets shown; the test finds content_lo inside it.
            setShimmerLayout(R.layout.activity_crystal)
        }

        // The first animator is for showing and the second for hiding; only the end state is
        // checked.
        overlay.setItemAnimated(data, ValueAnimator.ofFloat(0f, 1f), ValueAnimator.ofFloat(1f, 0f))

        // A missing view gives null here, which fails the equality.
        assertEquals(View.VISIBLE, overlay.findViewById<View>(R.id.content_lo)?.visibility)
    }

    @Test
    fun dataDrivenTypeShowsTheRefreshButtonOnlyWithButtonText() {
        val view = NoContentView(themed)
        val refresh = view.findViewById<ZButton>(R.id.refreshButton)

        // A type of -1 with no button text keeps the refresh button hidden.
        view.setItem(NoContentViewData(-1))
        assertEquals(View.GONE, refresh.visibility)

        view.setItem(NoContentViewData(-1).apply { buttonText = "Try again" })
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals("Try again", refresh.text.toString())
    }
}
