/*
 * Checks a media banner as shown inside a carousel row. carouselPage builds the row through
 * HPWidgetAdapter and attaches it to a real activity so the pager lays out its pages, then returns
 * the first page. ActionLog stands in for the banner config's vm and records each action instead
 * of acting on it. Every action a banner sends therefore ends up in the log.
 */
package com.elsavo.app.v2.widgets.hpmediabanner

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.R
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPMediaBannerWidgetViewTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** Keeps the actions that the banner sends to its widget's view model. */
    private class ActionLog(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
        // Each entry pairs the action name with the config that was sent with it.
        val actions = mutableListOf<Pair<String, Any?>>()
        override fun <T> handleWidgetAction(action: String, config: T) {
            actions += action to config
        }
    }

    /**
     * Every banner shares the same actionData JSON and bannerId. Only the image, action type and
     * ratio change.
     */
    private fun banner(image: String, actionType: String?, ratio: String?) = MediaBannerData(
        image = image, actionType = actionType, actionData = JsonParser.parseString("{\"CategoryId\":7}"),
        commercialName = null, bannerId = 3, videoUrl = null, imageRatio = ratio, videoThumbnailUrl = null
    )

    /** The carousel row that HPWidgetAdapter builds for the config, on a screen; its first page. */
    private fun carouselPage(banner: HPMediaBannerWidgetConfig): View {
        val carousel = HPCarouselWidgetConfig(
            HPCarouselWidgetConfig.HPCarouselRvData(list = listOf(HPCarouselWidgetConfig.HPCarouselDataItem("media_banner", banner)))
        )
        val adapter = HPWidgetAdapter()
        adapter.submitList(listOf(carousel))
        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0, mutableListOf())
        // The pager makes its pages once it is in a window and laid out.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(holder.itemView)
        // Runs the posted layout work so the page exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The first page is found by its tag, carousel0.
        return holder.itemView.findViewWithTag("carousel0")
    }

    @Test
    fun theCarouselShowsTheBannerAtItsRatioAndItsImageOpensItsAction() {
        val log = ActionLog(app)
        // vm is set before the row is built, so the banner sends its actions to the log.
        val page = carouselPage(HPMediaBannerWidgetConfig(banner("https://img.test/b.png", "CATALOGUE", "2")).apply { vm = log })

        assertTrue(page is HPMediaBannerWidgetView)
        val card = page.findViewById<View>(R.id.card)
        // An imageRatio of "2" becomes the ratio "2:1".
        assertEquals("2:1", (card.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        // The banner has no video URL, and its overlay is hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.videoOverlay).visibility)

        page.findViewById<View>(R.id.imageView).performClick()
        val (action, data) = log.actions.single()
        assertEquals("action_media_image_click", action)
        // The image click sends a RedirectionAction2 with the banner's actionType. Its actionData
        // is the JSON in compact form.
        val redirection = data as RedirectionController.RedirectionAction2
        assertEquals("CATALOGUE", redirection.action)
        assertEquals("{\"CategoryId\":7}", redirection.actionData)
    }

    @Test
    fun aHiddenBannerCollapsesAndABannerWithoutActionSendsNothing() {
        val log = ActionLog(app)
        // This banner has an action type, but it is marked hidden.
        val hidden = carouselPage(HPMediaBannerWidgetConfig(banner("https://img.test/b.png", "CATALOGUE", null)).apply {
            vm = log
            this.hidden = true
        })
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.container).visibility)
        hidden.findViewById<View>(R.id.imageView).performClick()

        val plain = carouselPage(HPMediaBannerWidgetConfig(banner("https://img.test/b.png", null, null)).apply { vm = log })
        // With no imageRatio the card is square, at "1:1".
        assertEquals("1:1", (plain.findViewById<View>(R.id.card).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        plain.findViewById<View>(R.id.imageView).performClick()
        // Both pages share one log, so this covers the hidden banner's click as well as the click
        // on the banner with no action.
        assertTrue(log.actions.isEmpty())
    }
}
