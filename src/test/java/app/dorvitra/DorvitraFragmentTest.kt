/*
 * Runs DorvitraFragment in a FragmentActivity and checks what it shows and what its taps do.
 * Before the fragment is added, the signed-in user and the rating meta are seeded into shared
 * preferences. The user's totalOutlets decides whether the switch button and its title are shown.
 * The contacts JSON supplies the phone and email texts. signOut() clears both caches after each
 * test so the next open() starts from the stored values alone.
 */
package app.dorvitra

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.WApplication
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SignedInUserStore
import app.home.HomeViewModel
import com.evdara.app.AppHostRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class DorvitraFragmentTest {

    /**
     * contacts is spliced in as raw JSON under response.ContactUs. commit() writes synchronously,
     * so both values are stored before WApplication.initialize runs.
     */
    private fun open(user: String, contacts: String = CONTACTS): Pair<FragmentActivity, DorvitraFragment> {
        val application = RuntimeEnvironment.getApplication()
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("signedInUserResponse", user)
            .putString("ratingMeta", "{\"response\":{\"ContactUs\":$contacts}}")
            .commit()
        WApplication.initialize(application)
        // Drops any rating meta still cached from an earlier test before the activity is built.
        RatingMetaCache.setRatingMeta(null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DorvitraFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper runs the work the fragment posted while starting, before the test
        // reads the binding.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @After
    fun signOut() {
        SignedInUserStore.clearSignedInUser()
        RatingMetaCache.setRatingMeta(null)
    }

    @Test
    fun theOutletsNonServiceabilityAssetAndTheContactsAreShownAndSwitchOpensTheOutletSwitch() {
        // USER.format(2) puts 2 into totalOutlets. With more than one outlet, the switch button is
        // expected to be VISIBLE.
        val (activity, fragment) = open(USER.format(2))
        val binding = fragment.binding

        assertEquals("Not here yet", binding.subtitleText.text.toString())
        assertEquals("We deliver soon", binding.detailText.text.toString())
        assertEquals("1800 100", binding.retryIcon.text.toString())
        assertEquals("help@example.com", binding.actionIcon.text.toString())
        assertEquals(View.VISIBLE, binding.retryButton.visibility)

        binding.retryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The navigation event is read from the activity-scoped HomeViewModel. After the tap, its
        // type is expected to be SWITCH_OUTLET.
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        assertEquals("SWITCH_OUTLET", home.navigation.value?.type)
        binding.retryIcon.performClick()
        // The dial intent's data is expected to be "tel:", then a space, then the stored number
        // exactly as written.
        assertEquals("tel: 1800 100", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun withOneOutletTheSwitchAndItsOrAreHiddenAndAMissingNumberDialsNothing() {
        // totalOutlets is 1, and ContactUs carries only Email, so there is no PhoneNumber to dial.
        val (activity, fragment) = open(USER.format(1), "{\"Email\":\"help@example.com\"}")
        assertEquals(View.GONE, fragment.binding.retryButton.visibility)
        assertEquals(View.GONE, fragment.binding.titleText.visibility)

        fragment.binding.retryIcon.performClick()
        // With no phone number, tapping the phone view is expected to start no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private companion object {
        const val CONTACTS = "{\"PhoneNumber\":\"1800 100\",\"Email\":\"help@example.com\"}"
        const val USER = "{\"account\":{\"id\":7},\"totalOutlets\":%d,\"outlet\":{\"id\":5,\"nonServiceabilityAsset\":" +
            "{\"title\":\"Not here yet\",\"body\":\"We deliver soon\"}}}"
    }
}
