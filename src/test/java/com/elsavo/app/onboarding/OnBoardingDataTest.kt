/*
 * Writes OnBoardingData, with its nested sales lead, address and account parts, to a Parcel and
 * reads it back through CREATOR. Each test checks that the copy equals the original, once with
 * every part set and once with several parts null.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnBoardingDataTest {

    /**
     * Writing leaves the position at the end, so it is reset to 0 before reading; the parcel is
     * recycled even if reading throws.
     */
    private fun roundTrip(data: OnBoardingData): OnBoardingData {
        val parcel = Parcel.obtain()
        try {
            data.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return OnBoardingData.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun theStepsHandOnWhatWasEnteredThroughTheParcel() {
        val data = OnBoardingData(
            salesLeadId = "17",
            salesLeadInfo = SalesLeadInfo("Corner Store", "9876543210", "a@b.in", Address("1 Main Road", "560001")),
            accountInfo = AccountInfo(organisationName = "Corner Traders"),
            deliveryTime = 1_700_000_000L,
            outletCreditPeriod = 30L,
            referralCode = "REF1"
        )

        assertEquals(data, roundTrip(data))
    }

    @Test
    fun missingPartsStayMissingAndTheFieldsAfterThemStayInPlace() {
        val data = OnBoardingData(
            salesLeadInfo = SalesLeadInfo(outletName = "Corner Store"),
            outletCreditPeriod = 7L,
            referralCode = "REF2"
        )

        val read = roundTrip(data)

        assertEquals(data, read)
        assertEquals(null, read.salesLeadInfo?.address)
        assertEquals(7L, read.outletCreditPeriod)
        assertEquals("REF2", read.referralCode)
    }
}
