/*
 * Drives the scratch card screen under Robolectric so that scratching its card runs an
 * open_generic_bottom_sheet action, then checks the bottom sheet that appears. setUp serves a
 * small PNG cover from a MockWebServer and registers a click handler under the kit tag that
 * records every action type it receives in ranActions, so a test can see which actions reached the
 * kit. scratchCardOpening builds the page, waits for the scratch view, fires its reveal listener
 * through reflection and waits for the fragment tagged GenericBottomSheetV2. From there the tests
 * read the sheet's texts, click its buttons, compute item offsets, or show the sheet in a plain
 * host activity and recreate it.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.databinding.ActivityDetailedScratchCardBinding
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream

/**
 * The generic bottom sheet as the detailed scratch card opens it: a scratched card whose action
 * carries a GenericBottomSheetData shows the sheet with the data's header and snippets.
 */
@RunWith(AppHostRunner::class)
class BaseGenericBottomSheetTest {

    /**
     * Answers only the cover image request; every other path gets a 404.
     */
    private val server = MockWebServer()
    /**
     * Action types the registered handler received, in order; JUnit builds a new test instance per
     * test, so each test starts with an empty list.
     */
    private val ranActions = mutableListOf<String?>()

    @Before
    fun setUp() {
        // Encodes a blank 20 by 20 bitmap to PNG once, so the cover URL resolves to real image
        // bytes.
        val cover = ByteArrayOutputStream().also { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Matches on the encoded path alone, so a query string on the cover URL would still be
        // served.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == "/cover.png") MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(cover))
                else MockResponse().setResponseCode(404)
        }
        TestServer.start(server)
        // Registers the handler set under TAG, with the parser and network tags also set to TAG.
        CommonsHandlerRegistry.register(TAG, CommonsHandlerRegistry.Handlers(clickActionHandler = object : BaseCommonsClickActionHandler() {
            override val commonsKitTag = TAG
            override fun handleClickAction(
                data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
                callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?,
                flowType: ClickFlow, clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?,
                view: View?, actionMarker: ActionMarker?
            ): Boolean {
                // Records the type and returns true to report the action as handled; nothing else
                // runs, so a click has no effect beyond this list.
                ranActions += data.actionType
                return true
            }
        }, parserTag = TAG, networkTag = TAG))
    }

    @After
    fun tearDown() {
        // Stops the server after each test, since setUp starts it again for the next one.
        TestServer.stop(server)
    }

    /**
     * Polls up to 250 times. Each round idles the main looper so posted work runs, returns as soon
     * as done holds, and otherwise sleeps 20 ms, which allows about 5 seconds in all. On timeout
     * it returns without failing, so the caller's next assertion is what reports it.
     */
    private fun await(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Gathers the text of each visible, non-empty TextView under view, depth first in child order;
     * only each TextView's own visibility is checked, not its parents'.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds a button whose click action has the given type and no payload.
     */
    private fun button(text: String, actionType: String) = ButtonData().apply {
        this.text = text
        clickAction = ActionItemData(actionType, null)
    }

    /** Opens the card's page and scratches it; its action carries the sheet's data. */
    private fun scratchCardOpening(sheetData: GenericBottomSheetData): DetailedScratchCardActivity {
        // The card's only content is an overlay image pointing at the served cover.
        val card = V2ImageTextSnippetDataType40(
            overlayContainer = V2ImageTextSnippetDataType40.OverlayContainerData(imageData = ImageData(url = server.url("/cover.png").toString())),
        )
        // The success action carries the sheet's data under open_generic_bottom_sheet, so
        // scratching the card is what opens the sheet.
        val page = DetailedScratchCardData(
            successActionData = ActionItemData("open_generic_bottom_sheet", sheetData),
            snippetData = ScratchSnippetData("v2_image_text_snippet_type_40", card),
        )
        // The intent carries the page and TAG.
        val intent = DetailedScratchCardActivity.createIntent(RuntimeEnvironment.getApplication(), DetailedScratchCardActivity.InitModel(null, null, page), TAG)
        // setup() takes the activity through create, start and resume, so its views exist.
        val activity = Robolectric.buildActivity(DetailedScratchCardActivity::class.java, intent).setup().get()
        val scratchView = binding(activity).scratchView
        // The reveal is only fired once the scratch view is visible.
        await { scratchView.visibility == View.VISIBLE }
        // Calls the scratch view's private reveal listener directly instead of simulating touch
        // gestures.
        ReflectionHelpers.getField<ZScratchViewV2.RevealListener>(scratchView, "revealListener").onRevealComplete(scratchView)
        // The sheet counts as open once its fragment is found and has a view.
        await { sheet(activity)?.view != null }
        return activity
    }

    /**
     * The binding is private to the activity, so it is read by reflection.
     */
    private fun binding(activity: DetailedScratchCardActivity): ActivityDetailedScratchCardBinding =
        ReflectionHelpers.getField(activity, "binding")

    /**
     * Null when no fragment has the tag or when that fragment is not a BaseGenericBottomSheet.
     */
    private fun sheet(activity: DetailedScratchCardActivity) =
        activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as? BaseGenericBottomSheet

    @Test
    fun scratchedCardWhoseActionCarriesASheetOpensItWithItsHeaderAndSnippets() {
        val activity = scratchCardOpening(GenericBottomSheetData(
            header = GenericBottomSheetData.Header(title = TextData("Your rewards"), subtitle = TextData("Pick one")),
            items = arrayListOf(SnippetResponseData().apply { snippetData = ZTextData(textData = TextData("Free delivery")) }),
        ))
        // The !! throws if scratchCardOpening timed out before the sheet appeared.
        val sheetView = sheet(activity)!!.requireView()
        // The recycler's rows can bind after the sheet's view exists, so the test waits for text
        // in them.
        await { texts(sheetView.findViewById<RecyclerView>(R.id.recycler_view)).isNotEmpty() }

        assertEquals("Your rewards", sheetView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Pick one", sheetView.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(listOf("Free delivery"), texts(sheetView.findViewById<RecyclerView>(R.id.recycler_view)))
        // The scratch screen's background view is expected to be gone while the sheet shows.
        assertEquals(View.GONE, binding(activity).backgroundView.visibility)
        // The opening action is not expected to reach the registered handler, so the list stays
        // empty.
        assertTrue(ranActions.isEmpty())
    }

    @Test
    fun buttonActionGoesToTheKitsHandlerAndADismissClosesTheSheetWithItsDismissAction() {
        val activity = scratchCardOpening(GenericBottomSheetData(
            bottomButton = button("Claim", "open_url"),
            bottomButton2 = button("Later", "dismiss"),
            dismissAction = ActionItemData("track_dismiss", null),
        ))
        val sheetView = sheet(activity)!!.requireView()

        // The first button's open_url goes to the kit's handler, and the sheet is expected to stay
        // open.
        sheetView.findViewById<View>(R.id.bottom_button).performClick()
        assertEquals(listOf<String?>("open_url"), ranActions)
        assertNotNull(sheet(activity))

        // The second button's action type is dismiss. Afterwards the sheet is gone and only
        // track_dismiss, the sheet's dismiss action, has been added after open_url, so the dismiss
        // type itself never reaches the handler.
        sheetView.findViewById<View>(R.id.bottom_button_2).performClick()
        await { sheet(activity) == null }
        assertNull(sheet(activity))
        assertEquals(listOf<String?>("open_url", "track_dismiss"), ranActions)
    }

    @Test
    fun gapsAreLeftAroundGridCellsAndAroundASeparatorOnlyBetweenTwoRadioButtons() {
        // The sheet's data is empty; the sheet is needed only for its resources and as the offset
        // provider's source.
        val sheet = sheet(scratchCardOpening(GenericBottomSheetData()))!!
        val radio = RadioButton4Data()
        val separator = SnippetConfigSeparatorType()
        // Replaces the sheet's private adapter with five items: radio, separator, radio,
        // separator, type 19 cell.
        ReflectionHelpers.setField(sheet, "adapter", UniversalAdapter(emptyList()).apply {
            addItems(listOf(radio, separator, radio, separator, V2ImageTextSnippetDataType19()))
        })
        val offsets = ItemOffsetProvider(sheet)
        val spacing = sheet.resources.getDimensionPixelOffset(R.dimen.snippetItemSpacing)
        val gridSpacing = sheet.resources.getDimensionPixelOffset(R.dimen.gridItemSpacing)

        // Worked case: the separator at position 1 sits between two radios and gets
        // snippetItemSpacing above and below. The separator at position 3 is followed by a type 19
        // cell and gets 0 on both sides. The type 19 cell at position 4 gets 0 above and
        // gridItemSpacing below.
        assertEquals(listOf(spacing, spacing, spacing, 0, 0), (0..4).map { offsets.getItemTopOffset(it) })
        assertEquals(listOf(spacing, spacing, spacing, 0, gridSpacing), (0..4).map { offsets.getItemBottomOffset(it) })
    }

    /**
     * Sets the host app's theme before super.onCreate, so the sheet's views inflate under it.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.evdara.app.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theSheetComesBackWithItsHeaderWhenItsScreenIsRecreated() {
        val screen = Robolectric.buildActivity(HostActivity::class.java).setup()
        BaseGenericBottomSheet.newInstance(GenericBottomSheetData(header = GenericBottomSheetData.Header(title = TextData("Your rewards"))), TAG)
            .show(screen.get().supportFragmentManager, "sheet")
        // Commits the show before recreating, so the sheet is in the fragment manager's saved
        // state.
        screen.get().supportFragmentManager.executePendingTransactions()

        // recreate() destroys and rebuilds the activity; the sheet found afterwards is a new
        // instance, so its title has to survive that.
        screen.recreate()
        // Idles the looper so the restored sheet builds its view.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = screen.get().supportFragmentManager.findFragmentByTag("sheet") as? BaseGenericBottomSheet
        assertEquals("Your rewards", sheet?.view?.findViewById<TextView>(R.id.title)?.text?.toString())
    }

    companion object {
        /**
         * The kit tag shared by the handler registration, the screen's intent and the sheets.
         */
        private const val TAG = AppKit.TAG
    }
}
