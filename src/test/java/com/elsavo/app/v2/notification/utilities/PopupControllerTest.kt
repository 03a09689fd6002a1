/*
 * Checks that PopupController.parsePopup turns a PopupResponse into a redirection action and that
 * showPopup routes it like any other action. It covers the action type, its data and tracking
 * params for modal and bottom templates, and the cases that give no popup.
 */
package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import android.content.Intent
import com.elsavo.app.v2.beans.PopupResponse
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PopupControllerTest {

    /**
     * Builds a PopupResponse from type, template id, parsed data and fixed tracking params, so
     * each test varies only what it checks.
     */
    private fun response(type: String?, data: String, templateId: Int? = null) =
        PopupResponse(type, templateId, JsonParser.parseString(data), "{\"src\":\"home\"}")

    @Test
    fun aPopupIsShownThroughTheRouterWithItsData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A CALL popup with a phone number should open the dialler, as the direct CALL route does.
        val popup = PopupController.parsePopup(response("CALL", "{\"PhoneNumber\":\"9876543210\"}"))!!

        PopupController.showPopup(popup, activity)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:9876543210", started.dataString)
    }

    @Test
    fun aModalIsShownAsItsOwnActionAndTheSecondBottomTemplateHasItsOwnAction() {
        // For MODAL, the action comes from the ActionType and ActionData inside the data, not from
        // the response type.
        val modal = PopupController.parsePopup(
            response("MODAL", "{\"ActionType\":\"ORDER_POPUP\",\"ActionData\":{\"OrderNumber\":\"A12\"}}")
        )!!
        assertEquals("ORDER_POPUP", modal.actionType)
        assertEquals("A12", JsonParser.parseString(modal.actionData).asJsonObject["OrderNumber"].asString)
        // The tracking params are passed through unchanged.
        assertEquals("{\"src\":\"home\"}", modal.trackingParams)

        // Template 2 of a bottom popup gets its own action type; template 1 keeps the plain one.
        assertEquals("BOTTOM_POPUP_T2", PopupController.parsePopup(response("BOTTOM_POPUP", "{}", 2))!!.actionType)
        assertEquals("BOTTOM_POPUP", PopupController.parsePopup(response("BOTTOM_POPUP", "{}", 1))!!.actionType)
    }

    @Test
    fun noPopupWithoutATypeForAModalWithoutItsActionOrForMalformedData() {
        // No type, a modal missing its ActionData, and data that is a JSON array each give null.
        assertNull(PopupController.parsePopup(response(null, "{}")))
        assertNull(PopupController.parsePopup(response("MODAL", "{\"ActionType\":\"ORDER_POPUP\"}")))
        assertNull(PopupController.parsePopup(response("MODAL", "[1,2]")))
    }
}
