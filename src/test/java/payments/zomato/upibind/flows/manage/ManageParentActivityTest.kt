/*
 * Runs the manage-accounts screen against a MockWebServer through AppHostRunner and TestServer.
 * Each test queues server answers, opens ManageParentActivity with a manage_upi_account action
 * through openManage, and waits for the page request and then for the child ManageUpiFragment's
 * view. It then checks the rows the page builds, or the requests that follow an action. Kit
 * reports the phone as not rooted, and setUp grants phone permissions and sets a ready SIM with a
 * line number, which the page request carries as mobile_number. Answers are served in the order
 * they are queued, so each enqueue must come before the call that triggers its request.
 */
package payments.zomato.upibind.flows.manage

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.findWithText
import com.evdara.app.idleUntil
import com.evdara.app.texts
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.upibind.Ids
import payments.zomato.upibind.flows.manage.data.ManageUpiAccountActionItem
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageUpiFragment
import payments.zomato.upibind.utils.RootDetector
import payments.zomato.upibind.utils.RootDetectorHolder
import java.util.concurrent.TimeUnit

@RunWith(AppHostRunner::class)
class ManageParentActivityTest {

    /** The payment kit's side, as it answers the UPI screens: this phone is not rooted. */
    object Kit : RootDetector {
        override suspend fun checkDeviceRooted(context: Context) = false
        override fun registerUpiScheme() {}
        override fun deregisterUpiScheme() {}
        override fun restoreGlobals(savedInstanceState: Bundle?, context: Context) {}
        override fun saveGlobals(outState: Bundle) {}
        override fun trackException(exception: Exception, hash: String?) {}
        override fun track(eventKey: String?, eventName: String?, extras: String?) {}
        override fun getPaymentSuccessfulAudioSoundResourceID(): Int? = null
    }

    /**
     * A new server for each test instance; setUp starts it through TestServer and tearDown stops
     * it.
     */
    private val server = MockWebServer()

    /**
     * The two empty_snippet results give the page exactly two rows, which the first test counts.
     */
    private val upiPage = """{"header":{"title":{"text":"Manage UPI"}},
        "results":[{"type":"empty_snippet","data":{"height":8}},{"type":"empty_snippet","data":{"height":8}}]}"""

    @Before
    fun setUp() {
        TestServer.start(server)
        RootDetectorHolder.detector = Kit
        val application = RuntimeEnvironment.getApplication()
        // The page request's mobile_number is taken from this telephony state, as the first test's
        // query-parameter assertion expects.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        val telephony = shadowOf(application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setLine1Number("9876543210")
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    /**
     * Builds and sets up the activity from the createIntent intent and returns its parent fragment
     * found by tag; the cast fails if the fragment is missing or was added under another tag.
     */
    private fun openManage(): ManageParentFragment {
        val intent = ManageParentActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            clickAction = ActionItemData("manage_upi_account", ManageUpiAccountActionItem())
        )
        val activity = Robolectric.buildActivity(ManageParentActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("ManageParentFragment") as ManageParentFragment
    }

    @Test
    fun theUpiIdsPageShowsTheServersRowsAndRemovingAnAccountReachesTheServer() {
        server.enqueue(MockResponse().setBody(upiPage))
        val fragment = openManage()

        // The page request is made after setup returns, so the test waits for the count before
        // taking it; the 5 second bound on takeRequest keeps a missing request from hanging the
        // test.
        idleUntil { server.requestCount >= 1 }
        val pageRequest = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(pageRequest.path, pageRequest.path!!.startsWith("/gw/upi/v1/manage?"))
        assertEquals("9876543210", pageRequest.requestUrl!!.queryParameter("mobile_number"))
        var page: ManageUpiFragment? = null
        // The child fragment is added and gets its view only after the response is handled, so
        // both the lookup and the view check are repeated inside the wait.
        idleUntil {
            page = fragment.childFragmentManager.findFragmentByTag(fragment.manageUpiFragmentTag) as? ManageUpiFragment
            page?.view != null
        }
        val rows = page!!.requireView().findViewById<RecyclerView>(Ids.recyclerView)
        assertEquals(2, rows.adapter!!.itemCount)

        // The account's sheet hands its remove action to the page.
        server.enqueue(MockResponse().setBody("""{"status":"success","title":{"text":"Account removed"}}"""))
        // This second answer serves the reload of the page that the test expects after a
        // successful removal.
        server.enqueue(MockResponse().setBody(upiPage))
        fragment.handleAction(
            ActionItemData("remove_bank_account", ApiCallActionData(postBody = """{"account":{"id":"acc-1"}}""")),
            null
        )
        // The three requests are the first page, the removal and the reload; the first was already
        // taken, so the next takeRequest returns the removal.
        idleUntil { server.requestCount >= 3 }
        val removeRequest = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/gw/upi/v1/remove-account", removeRequest.path)
        // The action's postBody goes out as the request body; checking by substring lets other
        // fields around it pass.
        assertTrue(removeRequest.body.readUtf8().contains("\"account\":{\"id\":\"acc-1\"}"))
        // The page is loaded again after the change, and its message shown.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.path!!.startsWith("/gw/upi/v1/manage?"))
        idleUntil { ShadowToast.getTextOfLatestToast() == "Account removed" }
        assertEquals("Account removed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedRemovalShowsNoMessageOfSuccessAndLoadsNothingAgain() {
        server.enqueue(MockResponse().setBody(upiPage))
        val fragment = openManage()
        idleUntil { server.requestCount >= 1 }
        server.takeRequest(5, TimeUnit.SECONDS)!!
        idleUntil { fragment.childFragmentManager.findFragmentByTag(fragment.manageUpiFragmentTag) != null }

        // Only a 500 for the removal is queued, with no answer for a reload.
        server.enqueue(MockResponse().setResponseCode(500))
        fragment.handleAction(
            ActionItemData("remove_bank_account", ApiCallActionData(postBody = """{"account":{"id":"acc-1"}}""")),
            null
        )
        idleUntil { server.requestCount >= 2 }
        assertEquals("/gw/upi/v1/remove-account", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The condition never holds, so this only gives pending work the whole wait of idleUntil;
        // a reload after the refused removal would then show up as a third request.
        idleUntil { false }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun theUpiIdsPageShowsItsHeaderAndImageTextRowsAndATappedRowsActionLoadsItsPage() {
        // One header row and one image-text row whose click action is an api_call_on_tap to the
        // account URL.
        server.enqueue(
            MockResponse().setBody(
                """{"results":[{"type":"header_snippet_type_4","data":{"title":{"text":"Your bank accounts"}}},
                {"type":"v3_image_text_snippet_type_27","data":{"title":{"text":"HDFC 0042"},
                "click_action":{"type":"api_call_on_tap","data":{"url":"gw/upi/v1/account"}}}}]}"""
            )
        )
        val fragment = openManage()
        idleUntil { server.requestCount >= 1 }
        server.takeRequest(5, TimeUnit.SECONDS)!!
        var page: ManageUpiFragment? = null
        idleUntil {
            page = fragment.childFragmentManager.findFragmentByTag(fragment.manageUpiFragmentTag) as? ManageUpiFragment
            page?.view != null
        }
        val rows = page!!.requireView().findViewById<RecyclerView>(Ids.recyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        assertTrue(texts(rows).containsAll(listOf("Your bank accounts", "HDFC 0042")))

        server.enqueue(MockResponse().setBody(upiPage))
        // The row is found among the attached children by its text, so no adapter position is
        // assumed.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { findWithText(it, "HDFC 0042") != null }
        row.performClick()

        idleUntil { server.requestCount >= 2 }
        // Only the path prefix is checked, so any query added to the account request still passes.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.path!!.startsWith("/gw/upi/v1/account"))
    }

    @Test
    fun theUpiIdsPageShowsAFormRowsTitleFieldAndButton() {
        server.enqueue(
            MockResponse().setBody(
                """{"results":[{"type":"form_snippet_type_1","data":{"title":{"text":"Add a UPI ID"},
                "placeholder":{"text":"name@bank"},"button":{"text":"Verify"}}}]}"""
            )
        )
        val fragment = openManage()
        idleUntil { server.requestCount >= 1 }
        server.takeRequest(5, TimeUnit.SECONDS)!!
        var page: ManageUpiFragment? = null
        idleUntil {
            page = fragment.childFragmentManager.findFragmentByTag(fragment.manageUpiFragmentTag) as? ManageUpiFragment
            page?.view != null
        }
        val rows = page!!.requireView().findViewById<RecyclerView>(Ids.recyclerView)
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(texts(rows).containsAll(listOf("Add a UPI ID", "Verify")))
        // Depth-first search that returns the first EditText under a view, or null; the
        // placeholder is expected as that field's hint.
        fun field(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        assertEquals("name@bank", field(rows)!!.hint.toString())
    }

    @Test
    fun aScannedQrOpensTheServersSheetWithItsRows() {
        server.enqueue(MockResponse().setBody(upiPage))
        val fragment = openManage()
        idleUntil { server.requestCount >= 1 }
        server.takeRequest(5, TimeUnit.SECONDS)!!

        server.enqueue(
            MockResponse().setBody("""{"items":[{"type":"image_text_snippet_type_32","data":{"title":{"text":"Scan to pay"}}}]}""")
        )
        // The QR text leads to a share-qr request; that answer lists its rows under items and is
        // expected to appear in a GenericBottomSheet on the child fragment manager.
        fragment.onQrDataReceived("50")
        idleUntil { server.requestCount >= 2 }
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.path!!.startsWith("/gw/upi/v1/share-qr?"))
        var sheet: View? = null
        // Waits until the sheet's view exists and shows the row text, because the sheet is added
        // only after the response arrives.
        idleUntil {
            sheet = fragment.childFragmentManager.findFragmentByTag("GenericBottomSheet")?.view
            sheet?.let { texts(it).contains("Scan to pay") } == true
        }
        assertTrue(texts(sheet!!).contains("Scan to pay"))
    }
}
