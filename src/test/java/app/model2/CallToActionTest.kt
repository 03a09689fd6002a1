/*
 * Parses call-to-action models from server-style JSON with Gson, writes each to a Parcel, reads it
 * back through its CREATOR and checks the copy. The first test covers a CallToAction with a nested
 * action and two sets of tracking params. The second covers a CTA with the kit fields plus three
 * ints that only copy sets.
 */
package app.model2

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallToActionTest {

    private val json = """{"Text":"Reorder","BgColor":"#E03546",
        "Action":{"ActionType":"PRODUCT","ActionData":{"ProductId":42},
        "TrackingParams":{"source":"home","rank":3}},
        "TrackingParams":{"cta":"reorder"}}"""

    @Test
    fun aCallToActionFromTheServerSurvivesAParcelWithItsActionAndTracking() {
        val cta: CallToAction = Gson().fromJson(json, CallToAction::class.java)

        val parcel = Parcel.obtain()
        cta.writeToParcel(parcel, 0)
        // Rewinds the parcel; reading without this starts at the end of what was written.
        parcel.setDataPosition(0)
        val copy = CallToAction.CREATOR.createFromParcel(parcel)!!
        parcel.recycle()

        assertEquals("Reorder", copy.text)
        assertEquals("PRODUCT", copy.action?.actionType)
        // ActionData comes back as a JSON tree, so the id is read through asJsonObject.
        assertEquals(42, copy.action?.actionData?.asJsonObject?.get("ProductId")?.asInt)
        // Tracking values are handed back to the server as the object that came in.
        assertEquals("{\"source\":\"home\",\"rank\":3}", Gson().toJson(copy.action?.trackingParams))
        assertEquals("{\"cta\":\"reorder\"}", Gson().toJson(copy.trackingParams))
        assertNull(copy.textColorInt)
    }

    @Test
    fun theKitMembersSurviveGsonAndAParcelAfterTheOlderFields() {
        val kitJson = """{"Text":"Pay","Title":"Pay now","TitleColor":"#FFFFFF","Image":"pay.png",
            "Color":"#E03546","BackgroundStartColor":"#FFFFFF","BackgroundEndColor":"#E03546",
            "ClickForwardKey":{"ActionType":"REPORT_ISSUE","ActionData":{"OrderId":7}}}"""
        // The ints are not in the JSON, so copy sets them; rightIconTint = 0 checks that a zero
        // comes back as zero.
        val cta = Gson().fromJson(kitJson, CTA::class.java).copy(imageColor = 5, rightIcon = 11, rightIconTint = 0)

        val parcel = Parcel.obtain()
        cta.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = CTA.CREATOR.createFromParcel(parcel)!!
        parcel.recycle()

        // Data class equality compares every constructor property, so any field lost in the parcel
        // fails here.
        assertEquals(cta, copy)
        assertEquals("Pay now", copy.title)
        assertEquals("#E03546", copy.backgroundEndColor)
        assertEquals(7, copy.clickForwardKey?.actionData?.asJsonObject?.get("OrderId")?.asInt)
        assertEquals(0, copy.rightIconTint)
        assertNull(copy.leadingIcon)
    }
}
