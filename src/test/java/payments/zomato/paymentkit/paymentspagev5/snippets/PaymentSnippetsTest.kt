/*
 * Builds each snippet view of the payment page on a themed activity and binds it with data parsed
 * by plain Gson from server-shaped JSON. Each test then drives the view through clicks and text
 * input. Interaction callbacks are implemented by recording lists, so a test can assert which
 * callbacks fired, in what order and with which data. The cases cover the wallets list, radio and
 * plain rows, checkbox state on rebinding, expanding cards, UPI ID validation, and expansion with
 * no stored state.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.AppHostRunner
import com.google.gson.Gson
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R

/** The payment options page's snippets, bound from the page's JSON as the server sends it. */
@RunWith(AppHostRunner::class)
class PaymentSnippetsTest {

    private val gson = Gson()

    /**
     * The theme is set on the not-yet-created activity, because Android needs a theme in place
     * before onCreate. Only then does setup() run the lifecycle.
     */
    private fun activity(): Activity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.PaymentsAppTheme)
        return controller.setup().get()
    }

    /**
     * Runs everything posted to the main looper, such as work a view schedules while binding.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.title() = findViewById<StaticTextView>(R.id.title).getText().toString()

    /**
     * Records each callback as a short label, adding the row's title for container and radio taps,
     * so a test can compare the whole sequence at once.
     */
    private open class Type1Clicks : PaymentSnippetType1View.PaymentSnippetType1Interaction {
        val clicks = mutableListOf<String>()
        override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) { clicks += "button" }
        override fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?) { clicks += "icon" }
        override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) { clicks += "container ${data?.titleData?.text}" }
        override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) { clicks += "checkbox" }
        override fun onPaymentSnippetType1SubtitleRightIconClicked(actionItemData: ActionItemData?) { clicks += "subtitle icon" }
        override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) { clicks += "radio ${data?.titleData?.text}" }
    }

    @Test
    fun aWalletsSnippetListsItsMethodsAndHandsOnTheOnePicked() {
        val picked = mutableListOf<String?>()
        val view = PaymentSnippetType5View(activity(), interaction = object : PaymentSnippetType5View.PaymentSnippetType5Interaction {
            override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {}
            override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData) {}
            override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {}
            override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data) { picked += data.titleData?.text }
            override fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data) {}
        })
        val data = gson.fromJson(
            """{"title": {"text": "Wallets"}, "is_expanded": true, "expanded_container": {"items": [
                 {"id": "paytm", "title": {"text": "Paytm"}, "subtitle": {"text": "Balance 120"}},
                 {"id": "amazon_pay", "title": {"text": "Amazon Pay"}}]}}""",
            PaymentSnippetType5Data::class.java
        )
        view.setData(data)
        // Idling lets anything the view posted while binding run before the items are read.
        idle()

        val items = view.findViewById<LinearLayout>(R.id.expanded_container)
        // Items must appear in JSON order, and is_expanded true must leave the box visible.
        assertEquals(listOf("Paytm", "Amazon Pay"), (0 until items.childCount).map { items.getChildAt(it).title() })
        assertEquals(View.VISIBLE, items.visibility)
        // Tapping the second item hands on that item's own data, not the wallets snippet's data.
        items.getChildAt(1).performClick()
        assertEquals(listOf<String?>("Amazon Pay"), picked)
    }

    @Test
    fun aRowWithARadioSelectsItselfAndAPlainRowReportsItsTap() {
        val clicks = Type1Clicks()
        val view = PaymentSnippetType1View(activity(), interaction = clicks)

        val withRadio = gson.fromJson("""{"title": {"text": "Cash"}, "radio_button": {"id": "cod"}}""", PaymentSnippetType1Data::class.java)
        view.setData(withRadio)
        // With a radio button, a tap goes to the radio callback instead of the container callback,
        // and it marks the bound radio data as selected.
        view.performClick()
        assertEquals(listOf("radio Cash"), clicks.clicks)
        assertEquals(true, withRadio.radioButtonData?.isSelected)

        // A disabled radio leaves the row unclickable.
        view.setData(gson.fromJson("""{"title": {"text": "Credit"}, "radio_button": {"id": "cr", "is_disabled": true}}""", PaymentSnippetType1Data::class.java))
        assertFalse(view.isClickable)

        // Cleared so the next assertion sees only the plain row's tap.
        clicks.clicks.clear()
        view.setData(gson.fromJson("""{"title": {"text": "Netbanking"}}""", PaymentSnippetType1Data::class.java))
        assertTrue(view.isClickable)
        // Without a radio, the tap reports the container callback with the row's data.
        view.performClick()
        assertEquals(listOf("container Netbanking"), clicks.clicks)
    }

    @Test
    fun aRowReboundToAnItemWithADifferentBoxStateLeavesTheOldItemAndReportsNoTap() {
        val clicks = Type1Clicks()
        val view = PaymentSnippetType1View(activity(), interaction = clicks)
        val first = gson.fromJson("""{"title": {"text": "Card"}, "check_box_container": {"title": {"text": "Save card"}, "checkbox": {"is_checked": false}}}""", PaymentSnippetType1Data::class.java)
        view.setData(first)

        // Rebinding with a checked box must neither write that state into the first item's data
        // nor fire the checkbox callback.
        view.setData(gson.fromJson("""{"title": {"text": "UPI"}, "check_box_container": {"title": {"text": "Save UPI"}, "checkbox": {"is_checked": true}}}""", PaymentSnippetType1Data::class.java))
        // The first object keeps false, the value it was parsed with.
        assertEquals(false, first.imageTextCheckBox3Data?.checkBoxData?.checkedState)
        assertTrue(clicks.clicks.isEmpty())
    }

    @Test
    fun aCardsSnippetTogglesItsBoxAndOneWithoutABoxReportsATap() {
        val events = mutableListOf<String>()
        val view = PaymentSnippetType3View(activity(), interaction = object : PaymentSnippetType3View.PaymentSnippetType3Interaction {
            override fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?) { events += "left" }
            override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?) { events += "right" }
            override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) { events += "toggled ${data?.isExpanded}" }
            override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) { events += "clicked" }
        })
        view.setData(gson.fromJson(
            """{"title": {"text": "HDFC card"}, "is_expanded": false,
                "expanded_container": {"left_button": {"text": "Remove"}, "right_button": {"text": "Pay"}}}""",
            PaymentSnippetType3Data::class.java
        ))
        val box = view.findViewById<View>(R.id.expanded_container)
        assertEquals(View.GONE, box.visibility)
        // Tapping the inner type 1 row of a collapsed card opens it and reports a toggle with
        // isExpanded now true.
        view.findViewById<View>(R.id.payment_snippet_type_1).performClick()
        assertEquals(View.VISIBLE, box.visibility)
        // The left button reports left. The right button is never tapped.
        view.findViewById<ZButton>(R.id.container_left_button).performClick()

        // Without an expanded container, the same tap reports a plain click rather than a toggle.
        view.setData(gson.fromJson("""{"title": {"text": "Add card"}}""", PaymentSnippetType3Data::class.java))
        view.findViewById<View>(R.id.payment_snippet_type_1).performClick()
        // Events arrive in tap order: the toggle, the left button, then the plain click.
        assertEquals(listOf("toggled true", "left", "clicked"), events)
    }

    @Test
    fun aUpiIdIsHandedOnOnlyWhenItMatchesTheFieldsRule() {
        val submitted = mutableListOf<String?>()
        val view = PaymentSnippetType2View(activity(), interaction = object : PaymentSnippetType2View.PaymentSnippetType2Interaction {
            override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {}
            override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {}
            override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
                submitted += data?.expandedContainerData?.textFieldData?.value?.text
            }
        })
        // The regex accepts lowercase letters, digits or dots, then @, then lowercase letters.
        // is_optional is false, so the field has to pass before the button's callback runs.
        view.setData(gson.fromJson(
            """{"title": {"text": "Add UPI ID"}, "is_expanded": true, "expanded_container": {
                 "text_field": {"validation_regex": "^[a-z0-9.]+@[a-z]+$", "is_optional": false,
                                "error_text": {"text": "Enter a valid UPI ID"}},
                 "button": {"text": "Verify"}}}""",
            PaymentSnippetType2Data::class.java
        ))
        val field = view.findViewById<ZTextInputField>(R.id.text_input_field)
        val button = view.findViewById<View>(R.id.button)

        // Text with spaces and no @ fails the regex, so no callback fires and the field's error
        // text is shown.
        field.editText.setText("not an id")
        button.performClick()
        assertTrue(submitted.isEmpty())
        assertEquals("Enter a valid UPI ID", view.findViewById<android.widget.TextView>(R.id.error_text).text.toString())

        // A value matching the pattern is handed on exactly as typed.
        field.editText.setText("asha@okbank")
        button.performClick()
        assertEquals(listOf<String?>("asha@okbank"), submitted)
    }

    @Test
    fun aUpiBoxWithNoExpandedStateOpensOnTheFirstTap() {
        val view = PaymentSnippetType2View(activity(), interaction = object : PaymentSnippetType2View.PaymentSnippetType2Interaction {
            override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {}
            override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {}
            override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {}
        })
        view.setData(gson.fromJson(
            """{"title": {"text": "Add UPI ID"}, "is_expanded": null,
                "expanded_container": {"button": {"text": "Verify"}}}""",
            PaymentSnippetType2Data::class.java
        ))
        // is_expanded null is treated as collapsed, so the first tap on the top container opens
        // the box.
        view.findViewById<View>(R.id.top_container).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.expanded_container).visibility)
    }
}
