/*
 * Checks that response beans parse from the server's JSON with Gson and come back unchanged
 * through a Parcel. throughParcel writes a value, rewinds, and reads it back with the given
 * creator. Each test then checks the fields that are easiest to lose, such as JSON elements,
 * absent values kept as null and empty lists kept empty. One test also checks that ImpressionData
 * takes outlet details from UserSession, and it resets the session afterwards.
 */
package com.elsavo.app.v2.beans

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.UserSession
import com.google.gson.Gson
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeansTest {

    /**
     * A plain Gson with default settings, not the app's configured one.
     */
    private val gson = Gson()

    private fun <T> throughParcel(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Reading starts where writing left off, so the position goes back to 0 first.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // Returns the parcel to the pool even if reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun theAccountsWhatsAppChoiceIsReadFromTheServersStrings() {
        fun status(raw: String) =
            gson.fromJson("""{"WhatsappNotificationStatus":"$raw"}""", AppPreferences::class.java)
                .whatsappNotificationStatus

        assertSame(WHATS_APP_STATUS.ON, status("ON"))
        assertSame(WHATS_APP_STATUS.OFF, status("OFF"))
        // The server's "NOTSET" maps to NO_SET.
        assertSame(WHATS_APP_STATUS.NO_SET, status("NOTSET"))
        // Matching is case-sensitive: an unknown string parses to null, not to a constant.
        assertNull(status("on"))
        // The switch sends the same strings back.
        assertEquals("ON", WHATS_APP_STATUS.fromBoolean(true))
        assertEquals("OFF", WHATS_APP_STATUS.fromBoolean(false))
    }

    @Test
    fun anOrderButtonKeepsTheJsonOfItsActionAndTrackingThroughAParcel() {
        val cta = gson.fromJson(
            """{"Text":"Reorder","Action":{"ActionType":"REORDER","ActionData":{"OrderId":7,"Items":[1,2]}},
                "TrackingParams":{"source":"orders"}}""",
            OrderCTA::class.java
        )

        val copy = throughParcel(cta, OrderCTA.CREATOR)

        assertEquals("REORDER", copy.action?.actionType)
        // The action data survives as JSON and prints back compactly.
        assertEquals("""{"OrderId":7,"Items":[1,2]}""", copy.action?.actionData.toString())
        // TrackingParams sits outside Action in the JSON, so only the button's own field has it.
        assertNull(copy.action?.trackingParams)
        assertEquals("""{"source":"orders"}""", copy.trackingParams.toString())
    }

    @Test
    fun aParcelizedBannerKeepsItsActionJsonThroughAParcel() {
        val banner = gson.fromJson(
            """{"Image":"b.png","ActionType":"CATEGORY","ActionData":{"CategoryId":12},"Id":3}""",
            ImageBannerData::class.java
        )

        // ImageBannerData uses a Parcelize creator rather than a hand-written CREATOR.
        val copy = throughParcel(banner, parcelableCreator<ImageBannerData>())

        // Equality of the whole banner means every field came back.
        assertEquals(banner, copy)
        assertEquals(12, copy.actionData!!.asJsonObject["CategoryId"].asInt)
    }

    @Test
    fun theCartButtonsStatesSurviveAParcelWithAMissingOne() {
        val container = gson.fromJson(
            """{"FilledState":{"Image":{"url":"cart.png"},"Border":{"corner_radius":12}},
                "BadgeState":{"TextColor":{"type":"white"}}}""",
            CartContainer::class.java
        )

        val copy = throughParcel(container, CartContainer.CREATOR)

        assertEquals("cart.png", copy.filledState?.image?.url)
        // corner_radius is read as a float.
        assertEquals(12f, copy.filledState?.border?.cornerRadius)
        // The state missing from the JSON stays null through the parcel.
        assertNull(copy.emptyState)
        assertEquals("white", copy.badgeState?.textColor?.type)
    }

    @Test
    fun anImpressionIsStampedWithTheSignedInOutletOrWithNone() {
        // Only the outlet is given, with id 42 and a warehouse code.
        UserSession.setSignedInUser(
            gson.fromJson("""{"outlet":{"id":42,"warehouseCode":"BLR-1"}}""", SignedInUserResponse::class.java)
        )
        // The finally signs out even if an assertion fails, since UserSession is shared.
        try {
            val impression = ImpressionData(componentType = "banner")
            // The outlet id comes through as a Long.
            assertEquals(42L, impression.outletId)
            assertEquals("BLR-1", impression.warehouseCode)
        } finally {
            UserSession.setSignedInUser(null)
        }

        // When signed out, both stamps are null.
        val signedOut = ImpressionData(componentType = "banner")
        assertNull(signedOut.outletId)
        assertNull(signedOut.warehouseCode)
    }
    @Test
    fun aProductReadsBackFromAParcelAsItWasParsedNullsFalsesAndEmptyListsKept() {
        val product = gson.fromJson(
            """{"Id":42,"Name":"Rice 5 kg","UnitPriceV2":{"Label":"Unit","Price":"250"},
                "IsInStock":false,"OffersV3":[],"PriceBreakup":["250 x 1"],"AvailableQty":0,
                "TrackingData":{"rank":3},"DisableAddToCart":true,"MaxQuantity":12,
                "OrderSchedulingTooltip":{"title":{"text":"Schedule"}},"isTooltipShown":true,
                "OfferDescriptionCTA":{"Text":"2 offers"}}""",
            ProductV2::class.java
        )

        val copy = throughParcel(product, ProductV2.CREATOR)

        // The tooltip's TextData has no equals of its own, so the products are compared as printed.
        assertEquals(product.toString(), copy.toString())
        assertEquals(false, copy.isInStock)
        // A Boolean absent from the JSON stays null rather than turning false.
        assertNull(copy.isInStockNotifScheduled)
        // An empty offers list stays empty, not null.
        assertEquals(emptyList<OfferV3>(), copy.offersV3)
        assertEquals("Schedule", copy.orderSchedulingTooltip?.titleData?.text)
        assertEquals(12, copy.maxQuantity)
        // MinQuantity was not given and stays null, while MaxQuantity 12 came through.
        assertNull(copy.minQuantity)
        assertEquals(true, copy.isTooltipShown)
        assertEquals("2 offers", copy.offerDescriptionCTA?.text)
    }
    @Test
    fun aTagKeepsItsIconSizeThroughAParcel() {
        val tag = gson.fromJson(
            """{"Text":"Fast","IconParams":{"width":16,"height":12}}""", app.model2.Tag::class.java
        )

        // The creator's result is taken as non-null here.
        val copy = throughParcel(tag, app.model2.Tag.CREATOR)!!

        assertEquals(16, copy.iconParams?.width)
        assertEquals(12, copy.iconParams?.height)
    }
    @Test
    fun anInformationPopupAnswerKeepsItsPopupOrItsAbsenceThroughAParcel() {
        val answer = gson.fromJson(
            """{"response":{"ImageStr":"ok.png","DescriptionText":"Documents received",
                "DismissCta":"Okay"}}""",
            InformationPopupPOJO::class.java
        )

        val copy = throughParcel(answer, InformationPopupPOJO.CREATOR)

        // The popup is rebuilt field by field, and the missing third field is null.
        assertEquals(CreditPaymentStatusPopup("ok.png", "Documents received", null, "Okay"), copy.response)
        // An answer with no popup reads back with none.
        assertNull(throughParcel(InformationPopupPOJO(), InformationPopupPOJO.CREATOR).response)
    }

    @Test
    fun aSearchSuggestionKeepsItsWidgetSectionAndProductThroughAParcel() {
        val parsed = gson.fromJson(
            "{\"name\":\"Rice\",\"productCount\":3,\"product\":{\"Id\":42}," +
                "\"widgetSection\":{\"SectionType\":\"HP_WIDGET_TEXT_IMAGE_TYPE_6\",\"SectionId\":7," +
                "\"SectionData\":{\"Title\":\"Rice\"},\"SpaceTop\":8}}",
            Suggestions::class.java
        )

        val copy = throughParcel(parsed, Suggestions.CREATOR)

        assertEquals("Rice", copy.name)
        assertEquals(3, copy.productCount)
        assertEquals(42, copy.product?.productId)
        assertEquals("HP_WIDGET_TEXT_IMAGE_TYPE_6", copy.widgetSection?.sectionType)
        assertEquals(7, copy.widgetSection?.sectionId)
        // The section data stays a JSON object that can still be read by key.
        assertEquals("Rice", copy.widgetSection?.sectionData?.asJsonObject?.get("Title")?.asString)
        assertEquals(8, copy.widgetSection?.spaceTop)
        // A field absent from the JSON stays null.
        assertNull(copy.subtitle)
    }

    @Test
    fun aCreditPlanListKeepsItsPlansAndTellsAnEmptyListFromNoneThroughAParcel() {
        val parsed = gson.fromJson(
            "{\"CreditPlans\":[{\"PlanId\":3,\"WidgetData\":true,\"TrackingData\":{\"plan\":\"30d\"}},{\"PlanId\":4}]}",
            CreditPlanList::class.java
        )

        val plans = throughParcel(parsed, CreditPlanList.CREATOR).creditPlans

        assertEquals(listOf(3, 4), plans?.map { it.planId })
        // WidgetData is true on the first plan; the second plan had none and reads back null.
        assertEquals(true, plans?.get(0)?.widgetData)
        assertEquals("30d", plans?.get(0)?.trackingData?.asJsonObject?.get("plan")?.asString)
        assertNull(plans?.get(1)?.widgetData)
        // An empty plan list and no list at all read back differently: the empty list stays empty,
        // and the absent one stays null.
        assertEquals(emptyList<CreditPlan>(), throughParcel(CreditPlanList(emptyList()), CreditPlanList.CREATOR).creditPlans)
        assertNull(throughParcel(CreditPlanList(), CreditPlanList.CREATOR).creditPlans)
    }
}
