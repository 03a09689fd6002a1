/*
 * Drives the profile screen under Robolectric against a local MockWebServer. Each test opens
 * HPProfileActivity, waits until the server's sign-in, outlet and slot answers reach the views,
 * then acts on those views through their data bindings and checks what the app sent. The
 * dispatcher routes requests by path fragment and records every PUT and POST as its path plus body
 * in sent, which the tests search for the request they expect. The dispatcher is set before
 * TestServer.start, and TestServer.stop runs after each test. The helpers open, top,
 * profileBinding, idle and find are shared across the tests.
 */
package com.elsavo.app.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.databinding.AddressFormBinding4
import app.databinding.CheckoutFormBinding
import app.databinding.CheckoutFormBinding4
import app.databinding.IconBarBinding
import app.databinding.InputFormBinding
import app.databinding.ProfileBinding
import app.profile.ChangePasswordFragment
import app.profile.OrderDetailFragment
import app.profile.ProfileFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.evdara.app.texts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import profile.ProfileDetailFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

// Run under the app itself (ElsaVoApp), as the screens' requests need.
@RunWith(AppHostRunner::class)
class HPProfileActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server and an empty
     * sent list.
     */
    private val server = MockWebServer()
    /**
     * A thread-safe list is needed because the dispatcher appends on the server's threads while
     * the test reads on the main thread.
     */
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        // The routes are in place before TestServer.start, so whatever that call triggers is
        // already answered by them.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Reading the body consumes it, so it is read once, here, and only for writes. The
                // outlet save, for example, becomes its URL path, a space, then its JSON.
                if (request.method == "PUT" || request.method == "POST") sent += "$path ${request.body.readUtf8()}"
                // Matching is by substring of the whole path, query included, and the first match
                // wins. Any other call gets a 404 with an empty object rather than one of the
                // fixtures.
                return when {
                    path.contains("consumer/signInUser/v2") -> MockResponse().setBody(SIGNED_IN)
                    path.contains("v1/user/outlets") -> MockResponse().setBody(OUTLETS)
                    path.contains("v1/delivery/times") -> MockResponse().setBody(SLOTS)
                    // An empty response object is enough here, because the tests check what was
                    // sent, not what came back.
                    path.contains("v1/outlet/update") -> MockResponse().setBody("{\"response\":{}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        // JUnit runs this after a failing test too, so no server outlives its test.
        TestServer.stop(server)
    }

    @Test
    fun theProfileRouteOpensTheProfileWithTheServersAccountAndOutlets() {
        // A bare AppCompatActivity is enough as the source of the redirection. The intent it
        // starts is read from its shadow, not launched.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The two keys of the JSON payload must come out as an int extra and a string extra of the
        // started intent, as the checks below require.
        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("PROFILE", "{\"ProfileRedirectionId\":5,\"ProfileRedirectionType\":\"edit_outlet\"}")
        )
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HPProfileActivity::class.java.name, intent.component?.className)
        // The default of 0 makes a missing extra fail this check instead of passing by chance.
        assertEquals(5, intent.getIntExtra("ProfileRedirectionId", 0))
        assertEquals("edit_outlet", intent.getStringExtra("ProfileRedirectionType"))

        // The captured intent opens the real activity, so the screen sees exactly the extras the
        // redirection produced.
        val profile = open(intent)
        // takeIf yields null until the signed-in user's name and phone and the outlet name from
        // the fixtures are all on screen, and await waits on that.
        await { texts(profile.window.decorView).takeIf { it.containsAll(listOf("Asha Rao", "9876500000", "Rao Stores")) } }
    }

    @Test
    fun anOutletsEditSendsItsEmailSlotAndContacts() {
        val profile = open(Intent())
        // The outlets list fills only after the outlets answer, so the first child of rowHelp is
        // awaited until it holds the fixture outlet's name.
        val outletRow = await { profileBinding(profile).rowHelp.getChildAt(0)?.takeIf { texts(it).contains("Rao Stores") } }
        // The row's second action icon opens the outlet editor.
        DataBindingUtil.getBinding<IconBarBinding>(outletRow)!!.secondActionIcon.performClick()

        // top reads only the last fragment, so this waits until the outlet editor is on top and
        // has inflated its view.
        val outlet = await { top<OrderDetailFragment>(profile)?.view }
        val form = DataBindingUtil.getBinding<AddressFormBinding4>(outlet)!!
        // The email from OUTLETS is awaited first, so the other fields are read only after the
        // outlet has been bound.
        await { form.emailEdit.text?.toString()?.takeIf { it == "shop@rao.in" } }
        // phoneEdit holds the delivery time, not a phone: it shows the deliveryTime of OUTLETS,
        // which is slot id 1.
        assertEquals("7 AM - 9 AM", form.phoneEdit.text.toString())
        // The contact's row shows the outlet's contact; a new email and the second slot are picked.
        val contact = DataBindingUtil.getBinding<InputFormBinding>(form.chipGroup.getChildAt(0))!!
        // The first chip is the outlet's contact row, and its second input carries that contact's
        // number from OUTLETS.
        assertEquals("9876543210", contact.secondInput.text.toString())
        form.emailEdit.setText("orders@rao.in")
        // Clicking the slot field opens a popup whose list follows SLOTS in order. Position 1 is
        // therefore id 2, "9 AM - 11 AM".
        form.phoneEdit.performClick()
        // find searches the popup's content view depth first for its ListView. It is null until
        // the popup exists, so await waits.
        val slots = await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { find(it, ListView::class.java) } }
        // An item click at position 1 picks the second slot, and the field then shows that slot's
        // text.
        slots.performItemClick(slots.adapter.getView(1, null, slots), 1, 1)
        assertEquals("9 AM - 11 AM", form.phoneEdit.text.toString())

        // The fourth action saves the outlet. The request is matched in sent by its path.
        form.fourthActionView.performClick()
        val update = await { sent.firstOrNull { it.contains("v1/outlet/update") } }
        // Each check uses the recorded request as its message, so a failure prints the whole body
        // that was sent.
        assertTrue(update, update.contains("\"Email\":\"orders@rao.in\""))
        assertTrue(update, update.contains("\"DeliverySlotId\":2"))
        assertTrue(update, update.contains("\"phoneNumber\":\"9876543210\""))
        // The saved outlet shows the success pop-up, closed here: its own close, three seconds on,
        // would reload the profile during a later test, from that test's server.
        await { profile.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }.dismiss()
        // idle runs the dismissal and any pending main-thread work before the test returns.
        idle()
    }

    @Test
    fun anOutletContactWithABadNumberKeepsSaveOffAndShowsItsError() {
        val profile = open(Intent())
        val outletRow = await { profileBinding(profile).rowHelp.getChildAt(0)?.takeIf { texts(it).contains("Rao Stores") } }
        DataBindingUtil.getBinding<IconBarBinding>(outletRow)!!.secondActionIcon.performClick()
        val outlet = await { top<OrderDetailFragment>(profile)?.view }
        val form = DataBindingUtil.getBinding<AddressFormBinding4>(outlet)!!
        // The layout's own contact row stands in the list until the outlet's contacts come.
        await { form.chipGroup.getChildAt(0)?.takeIf { texts(it).contains("9876543210") } }

        // The first action appends an empty contact row after the outlet's own, so the new row is
        // the chip group's second child.
        form.firstActionView.performClick()
        val added = await { form.chipGroup.getChildAt(1) }
        val row = DataBindingUtil.getBinding<InputFormBinding>(added)!!
        // A five-digit number makes the row's formIcon show the invalid-phone string right away,
        // before any save.
        row.secondInput.setText("12345")
        assertEquals(profile.getString(R.string.outlet_contact_invalid_phone), row.formIcon.text.toString())
        // Save is tapped anyway, and after idle no outlet update has been recorded, so the invalid
        // row holds the request back.
        form.fourthActionView.performClick()
        idle()
        assertTrue(sent.none { it.contains("v1/outlet/update") })

        // Removing the added contact leaves the outlet's own.
        row.formImage.performClick()
        // Removing the added row leaves only the outlet's contact, so the count drops from 2 to 1.
        assertEquals(1, form.chipGroup.childCount)
    }

    @Test
    fun editDetailsShowsTheUserAndItsSaveSendsTheNewPhone() {
        val profile = open(Intent())
        // iconCamera carries the "Edit details" label. It is clicked only once that text is bound.
        await { profileBinding(profile).iconCamera.takeIf { it.text.toString() == "Edit details" } }.performClick()
        val details = await { top<ProfileDetailFragment>(profile)?.view }
        // The details form's name and phone must come from the user in SIGNED_IN.
        val form = DataBindingUtil.getBinding<CheckoutFormBinding>(details)!!
        assertEquals("Asha Rao", form.nameInput.text.toString())
        assertEquals("9876500000", form.phoneInput.text.toString())

        // A valid name, phone and email with a changed phone: save sends the profile update.
        form.phoneInput.setText("9876511111")
        form.actionOne.performClick()
        // v1/user/profile has no route and gets a 404, but its body is recorded in sent before
        // routing, which is all this check needs.
        val update = await { sent.firstOrNull { it.contains("v1/user/profile") } }
        assertTrue(update, update.contains("\"PhoneNumber\":\"9876511111\""))
    }

    @Test
    fun changePasswordListsTheRulesAndBackLeavesAnUntouchedForm() {
        val profile = open(Intent())
        await { profileBinding(profile).iconEdit.takeIf { it.text.toString() == "Change Password" } }.performClick()
        val fragment = await { top<ChangePasswordFragment>(profile) }
        val form = DataBindingUtil.getBinding<CheckoutFormBinding4>(fragment.requireView())!!
        // A child in buttonContainer means the password rules have been listed.
        await { form.buttonContainer.childCount.takeIf { it > 0 } }

        // Back on an untouched form returns to ProfileFragment as the top fragment.
        profile.onBackPressedDispatcher.onBackPressed()
        await { profile.supportFragmentManager.fragments.lastOrNull() as? ProfileFragment }
    }

    @Test
    fun anOutletsNewNameCanBeSaved() {
        // The edit_outlet extras with id 5 open the outlet editor directly, without a tap on the
        // profile list.
        val profile = open(Intent().putExtra("ProfileRedirectionId", 5).putExtra("ProfileRedirectionType", "edit_outlet"))
        val outlet = await { top<HPEditOutletFragment>(profile)?.view }
        // idle lets the editor's pending loads finish before its name field is changed.
        idle()
        // A changed name must show the update view, and it must be enabled.
        outlet.findViewById<TextView>(R.id.userNameTiet).text = "Rao Stores Two"
        val update = outlet.findViewById<View>(R.id.userNameUpdateView)
        assertEquals(View.VISIBLE, update.visibility)
        assertTrue(update.isEnabled)
    }

    @Test
    fun theScreenOnTopStaysWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(HPProfileActivity::class.java,
            Intent().putExtra("ProfileRedirectionId", 5).putExtra("ProfileRedirectionType", "edit_outlet"))
        // The theme is set before setup, as open does, so the layout inflates with AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val profile = controller.setup().get()
        await { top<HPEditOutletFragment>(profile) }
        // Back from the outlet editor returns to the profile, and Change Password is opened from
        // there.
        profile.onBackPressedDispatcher.onBackPressed()
        await { profileBinding(profile).iconEdit.takeIf { it.text.toString() == "Change Password" } }.performClick()
        await { top<ChangePasswordFragment>(profile) }

        // recreate rebuilds the activity from its saved state, and the fragment manager restores
        // its fragments into the new instance.
        val again = controller.recreate().get()
        idle()
        // Dialog fragments are skipped, so the check is on the last screen fragment.
        assertTrue(again.supportFragmentManager.fragments.last { it !is DialogFragment } is ChangePasswordFragment)
        // After recreation there must be exactly one ProfileFragment, and the outlet editor that
        // was left must not come back.
        assertEquals(1, again.supportFragmentManager.fragments.count { it is ProfileFragment })
        assertTrue(again.supportFragmentManager.fragments.none { it is HPEditOutletFragment })
    }

    /**
     * Throws if no ProfileFragment is present (first) or its view has no binding (!!). Callers
     * wrap it in await only when its result can still change.
     */
    private fun profileBinding(profile: HPProfileActivity): ProfileBinding =
        DataBindingUtil.getBinding(profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().requireView())!!

    /**
     * This is null both when there is no fragment and when the last one is of another type, which
     * lets await keep waiting.
     */
    private inline fun <reified F : Fragment> top(activity: HPProfileActivity): F? =
        activity.supportFragmentManager.fragments.lastOrNull() as? F

    /**
     * setTheme is applied to the created activity before setup runs onCreate and inflates the
     * layout.
     */
    private fun open(intent: Intent): HPProfileActivity {
        val controller = Robolectric.buildActivity(HPProfileActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Each of the thirty rounds advances the main looper 10 ms, 300 ms of clock in all. The real
     * 10 ms sleep lets background work post its results.
     */
    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /**
     * Checks the view itself first, then each child in order, and returns the first match or null.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * The user, outlet and contact values here are what the tests look for on screen. The outlet's
     * deliverySlotId 1 is the first entry of SLOTS.
     */
    private companion object {
        const val SIGNED_IN = "{\"response\":{\"user\":{\"id\":9,\"name\":\"Asha Rao\",\"phoneNumber\":\"9876500000\"," +
            "\"email\":\"asha@rao.in\"},\"account\":{\"id\":7,\"organizationName\":\"Rao Foods\"},\"outlet\":{\"id\":5}}}"
        const val OUTLETS = "{\"response\":{\"outlets\":[{\"id\":5,\"outletName\":\"Rao Stores\",\"email\":\"shop@rao.in\"," +
            "\"deliveryTime\":\"7 AM - 9 AM\",\"deliverySlotId\":1,\"outletAddress\":{\"cityId\":3}," +
            "\"phoneNumbers\":[{\"phoneNumber\":\"9876543210\",\"contactPerson\":\"Ravi\",\"isPrimary\":true}]}]}}"
        const val SLOTS = "{\"response\":{\"deliveryTimeSlots\":[{\"id\":1,\"timeSlot\":\"7 AM - 9 AM\"}," +
            "{\"id\":2,\"timeSlot\":\"9 AM - 11 AM\"}]}}"
    }
}
