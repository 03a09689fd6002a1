/*
 * Exercises GenericFormViewModelImpl in two ways. With api_data, loadData posts its body to
 * form/feedback through the kit tag's network client. The dispatcher records each body and answers
 * with SHEET, or with a 500 while failing is set, and awaitRequests waits for the answer to land.
 * With inline data, no request is made; onFormFieldType2SnippetInteracted checks a value against
 * the field's mandatory flag and validation regex, publishes a
 * toggle_form_field_type_2_error_state action through resolveClickAction, and sets the footer
 * button's disabled flag. A last test opens a nested form and steps back to the first one.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Looper
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.textfield.InputFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.snippets.SnippetResponseData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The form sheet's view model: the sheet's data loaded from its api_data url through the kit
 * tag's network client (or the error state, whose retry loads again), and the rules each text
 * field is checked by as it is edited, which also decide whether the bottom button is enabled.
 */
@RunWith(AppHostRunner::class)
class GenericFormViewModelTest {

    /**
     * Serves only /form/feedback; any other path gets a 404.
     */
    private val server = MockWebServer()
    /**
     * Raw request bodies, one per request to the form path, in arrival order.
     */
    private val bodies = mutableListOf<String>()
    /**
     * While true, the form path answers 500, so the view model takes its error path.
     */
    private var failing = false

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path != "/form/feedback") return MockResponse().setResponseCode(404)
                // The body is recorded before choosing the status, so failed requests count too.
                bodies.add(request.body.readUtf8())
                return if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(SHEET)
            }
        }
        TestServer.start(server)
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    /** Waits for [count] requests, then until [done] holds (the answer is read off the main thread). */
    private fun awaitRequests(count: Int, extra: Duration = Duration.ZERO, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (bodies.size >= count) {
                Thread.sleep(100)
                // idleFor advances Robolectric's simulated clock, not real time.
                shadowOf(Looper.getMainLooper()).idleFor(extra.plusMillis(500))
                if (done()) return
            }
            Thread.sleep(20)
        }
    }

    private fun loadFromServer(viewModel: GenericFormViewModelImpl, count: Int, extra: Duration = Duration.ZERO, done: () -> Boolean) {
        // The tag is set before loadData, so the request is made with it in place.
        viewModel.setCurrentTag(TAG)
        // The url is relative; the dispatcher sees it as /form/feedback.
        viewModel.loadData(GenericFormBottomSheetData(apiData = ApiCallActionData(url = "form/feedback", postBody = """{"order_id":"42"}""")))
        awaitRequests(count, extra, done)
    }

    @Test
    fun sheetDataIsFetchedFromItsUrlWithItsPostBody() {
        val viewModel = GenericFormViewModelImpl()
        loadFromServer(viewModel, 1) { viewModel.getItems().value != null }

        // The post body arrives as JSON with order_id 42.
        assertEquals("42", JSONObject(bodies.single()).getString("order_id"))
        assertEquals("Tell us more", viewModel.getHeader().value?.title?.text)
        assertEquals("contact", (viewModel.getItems().value?.single() as FormFieldDataType2).id)
        assertEquals("Submit", viewModel.getFooterButton().value?.text)
        // Loading is expected to be false once the answer has been applied.
        assertEquals(false, viewModel.getLoading().value)
    }

    @Test
    fun failedFetchShowsTheErrorStateWhoseRetryFetchesAgain() {
        failing = true
        val viewModel = GenericFormViewModelImpl()
        // Allows 3 more seconds of looper time before expecting overlay type 1.
        loadFromServer(viewModel, 1, Duration.ofSeconds(3)) { viewModel.getOverlay().value?.overlayType == 1 }

        val overlay = viewModel.getOverlay().value
        assertEquals(1, overlay?.overlayType)
        assertNull(viewModel.getItems().value)

        failing = false
        // failing is cleared first so the retry gets SHEET; onClick(null) calls the overlay's
        // retry listener directly.
        overlay!!.refreshViewClickListener.onClick(null)
        // Waits for a second recorded body, the retry's.
        awaitRequests(2) { viewModel.getItems().value != null }
        assertEquals(1, viewModel.getItems().value?.size)
    }

    private fun form(field: TextFieldData) = FormFieldDataType2(id = "contact", inputFields = arrayListOf(InputFieldData("phone", InputFieldData.TYPE_TEXT_FIELD, textField = field)))

    /**
     * The data is passed inline with an empty button and no api data, so no request is made.
     */
    private fun inlineViewModel(form: FormFieldDataType2) = GenericFormViewModelImpl().apply {
        loadData(
            GenericFormBottomSheetData(
                items = arrayListOf(SnippetResponseData().apply { snippetData = form }),
                bottomButton = ButtonData()
            )
        )
    }

    /**
     * Reads the last action published, checks its type, and returns its payload; the !! fails if
     * nothing was published.
     */
    private fun GenericFormViewModelImpl.shownError(): ToggleFormFieldType2ErrorState {
        val action = resolveClickAction.value!!
        assertEquals("toggle_form_field_type_2_error_state", action.actionType)
        return action.payload as ToggleFormFieldType2ErrorState
    }

    /**
     * Mandatory, and the value must be exactly ten digits.
     */
    private val phone = TextFieldData(
        isMandatory = true,
        validationRegex = "[0-9]{10}",
        errorText = TextData("Enter your 10 digit number")
    )

    @Test
    fun requiredFieldLeftEmptyShowsItsErrorAndDisablesTheButton() {
        val form = form(phone)
        val viewModel = inlineViewModel(form)

        // Empty on a mandatory field yields the error text with the form id contact and the field
        // id phone.
        viewModel.onFormFieldType2SnippetInteracted(form, "phone", "")

        assertEquals(ToggleFormFieldType2ErrorState("Enter your 10 digit number", "contact", "phone"), viewModel.shownError())
        assertEquals(1, viewModel.getFooterButton().value?.isActionDisabled)
    }

    @Test
    fun textThatBreaksThePatternShowsTheErrorAndAMatchingOneClearsItAndIsSubmitted() {
        val form = form(phone)
        val viewModel = inlineViewModel(form)

        // Worked case: 98765 has 5 digits and fails [0-9]{10}, so the error shows and
        // isActionDisabled is 1. 9876543210 has 10 digits and matches, so the error text is null,
        // isActionDisabled is 0, and the value is stored in form.extras under phone.
        viewModel.onFormFieldType2SnippetInteracted(form, "phone", "98765")
        assertEquals("Enter your 10 digit number", viewModel.shownError().errorText)
        assertEquals(1, viewModel.getFooterButton().value?.isActionDisabled)

        viewModel.onFormFieldType2SnippetInteracted(form, "phone", "9876543210")
        assertNull(viewModel.shownError().errorText)
        assertEquals(0, viewModel.getFooterButton().value?.isActionDisabled)
        assertEquals("9876543210", form.extras?.get("phone"))
    }

    @Test
    fun optionalFieldMayStayEmptyButItsPatternStillHolds() {
        // Optional field with the pattern [A-Z]{3}.
        val form = form(TextFieldData(validationRegex = "[A-Z]{3}", errorText = TextData("Three capitals")))
        val viewModel = inlineViewModel(form)

        // Empty passes because the field is not mandatory.
        viewModel.onFormFieldType2SnippetInteracted(form, "phone", "")
        assertNull(viewModel.shownError().errorText)
        assertEquals(0, viewModel.getFooterButton().value?.isActionDisabled)

        // abc is lowercase, so the pattern fails and the error shows.
        viewModel.onFormFieldType2SnippetInteracted(form, "phone", "abc")
        assertEquals("Three capitals", viewModel.shownError().errorText)
    }

    @Test
    fun openedFormReplacesTheInlineOneAndGoingBackShowsItAgain() {
        val viewModel = GenericFormViewModelImpl()
        // The outer data holds only formData, and the header comes from that nested form.
        viewModel.loadData(
            GenericFormBottomSheetData(
                formData = GenericFormBottomSheetData(
                    header = GenericFormBottomSheetData.Header(title = TextData("Address")),
                    bottomButton = ButtonData().apply { text = "Next" }
                )
            )
        )
        assertEquals("Address", viewModel.getHeader().value?.title?.text)

        // The opened form has no button, so the footer button becomes null.
        viewModel.openForm(GenericFormBottomSheetData(header = GenericFormBottomSheetData.Header(title = TextData("Landmark"))))
        assertEquals("Landmark", viewModel.getHeader().value?.title?.text)
        assertNull(viewModel.getFooterButton().value)

        // After openForm the current form links back to the one it replaced through
        // previousFormData; passing that to updateFormData restores its header and Next button.
        viewModel.updateFormData(viewModel.formData!!.previousFormData!!)
        assertEquals("Address", viewModel.getHeader().value?.title?.text)
        assertEquals("Next", viewModel.getFooterButton().value?.text)
    }

    companion object {
        private const val TAG = AppKit.TAG
        /**
         * One result of type form_field_snippet_type_2 with id contact, plus a header and a Submit
         * button.
         */
        private const val SHEET = """{
            "header": {"title": {"text": "Tell us more"}},
            "results": [{"type": "form_field_snippet_type_2", "data": {"id": "contact"}}],
            "bottom_button": {"text": "Submit"}
        }"""
    }
}
