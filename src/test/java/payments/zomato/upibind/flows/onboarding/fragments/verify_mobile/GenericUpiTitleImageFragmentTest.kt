/*
 * Hosts the title-image fragment in a Robolectric activity and checks which of its views are
 * visible for a given TitleImageData, and that a tap reaches the host only through the listener.
 * Each test calls show(), which builds a resumed HostActivity, adds the fragment, drains the main
 * looper and returns the fragment's view. tearDown then winds that activity down. HostActivity
 * doubles as the GenericUpiTitleImageListener and keeps every action it receives in a list the
 * tests read.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.TitleImageData
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageFragment
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageListener

/** The title-image page's rules: an animation wins over the image, and a snippet without an action ignores taps. */
@RunWith(AppHostRunner::class)
class GenericUpiTitleImageFragmentTest {

    class HostActivity : AppCompatActivity(), GenericUpiTitleImageListener {
        /**
         * Actions in call order; an empty list after a tap means nothing was handed on.
         */
        val actions = mutableListOf<ActionItemData>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the theme is in place for everything the activity and
            // the added fragment inflate.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onActionClick(clickAction: ActionItemData) {
            actions += clickAction
        }
    }

    /**
     * Holds the activity from the latest show(). It stays null when a test fails before show runs,
     * and the ?. chain in tearDown then does nothing.
     */
    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun show(data: TitleImageData): Pair<HostActivity, View> {
        // setup() moves the activity through create, start and resume, so the fragment is added to
        // a live host.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val host = controller!!.get()
        val fragment = GenericUpiTitleImageFragment.newInstance(data)
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called below. android.R.id.content is the activity's root container.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs work the fragment posted to the main looper while binding its data, before any
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment.requireView()
    }

    @Test
    fun animationWinsOverTheImageAndNoSnippetIsHidden() {
        // The image carries only animation data, and no snippet data is given.
        val (_, view) = show(TitleImageData(TextData("Verifying"), image = ImageData(animationData = AnimationData(url = "https://example.invalid/a.json"))))

        assertEquals(View.VISIBLE, view.findViewById<View>(payments.zomato.upibind.R.id.animationImageView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(payments.zomato.upibind.R.id.imageView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(payments.zomato.upibind.R.id.snippetView).visibility)
    }

    @Test
    fun aSnippetWithoutAnActionIgnoresTaps() {
        // The snippet has a title but no click action.
        val (host, view) = show(TitleImageData(TextData("Failed"), snippetData = V2ImageTextSnippetType79Data(titleData = TextData("Retry"))))

        val snippet = view.findViewById<View>(payments.zomato.upibind.R.id.snippetView)
        assertEquals(View.VISIBLE, snippet.visibility)
        // performClick runs the snippet's click listener synchronously, so host.actions can be
        // checked straight away.
        snippet.performClick()
        assertTrue(host.actions.isEmpty())
    }
}
