/*
 * Hosts a bare fragment in an activity, sends a FILTER_OPTIONS redirect through that fragment, and
 * checks that the filter sheet returns the capsule with the tapped option ticked. The result
 * listener goes on the fragment's child manager before the redirect, so the result posted when
 * apply is clicked reaches it. The main looper is idled after the redirect and again after the
 * clicks, so the pending transaction and the result delivery both run.
 */
package com.elsavo.app.v2.popup.filteroptions

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.FilterCapsuleData
import com.elsavo.app.v2.listing.HPListingInteractor
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPFilterOptionsBottomSheetTest {

    /**
     * The theme is set before super.onCreate so that views created from this activity resolve
     * AppTheme attributes.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theFilterSheetAFragmentOpensHandsItTheCapsuleWithTheTickedOption() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val listing = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, listing).commitNow()
        var applied: FilterCapsule? = null
        // The listener uses the request and data keys the sheet is expected to post under, and it
        // is tied to the listing's lifecycle.
        listing.childFragmentManager.setFragmentResultListener("filter_options_fragment_request_key", listing) { _, bundle ->
            applied = bundle.getParcelable("filter_options_fragment_data_key")
        }
        // Neither option starts selected, so any ticked flag in the result can only come from the
        // tap below.
        val capsule = FilterCapsule(
            filterType = "SELECT_OPTIONS_DROPDOWN", filterName = "Brand",
            filterData = listOf(FilterCapsuleData(id = "1", name = "Fresho"), FilterCapsuleData(id = "2", name = "Organic"))
        )

        RedirectionController.redirect(
            listing,
            RedirectionController.RedirectionAction2(
                "FILTER_OPTIONS", JsonUtils.toJson(HPListingInteractor.FilterOptionsBottomSheetData(capsule))
            )
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found in the listing's child manager, which shows that the redirect adds it
        // under the fragment it was given.
        val sheet = listing.childFragmentManager.findFragmentByTag(HPFilterOptionsBottomSheet.TAG) as HPFilterOptionsBottomSheet
        // The capsule has no search placeholder, so the search field has no hint.
        assertEquals("", sheet.binding.searchEt.hint.toString())
        val options = sheet.binding.recyclerView
        // The RecyclerView has to be measured and laid out before it creates view holders; without
        // this step findViewHolderForAdapterPosition returns null and the cast fails.
        options.measure(0, 0)
        options.layout(0, 0, 1080, 1920)
        (options.findViewHolderForAdapterPosition(1) as RecyclerView.ViewHolder).itemView.performClick()
        sheet.binding.applyCta.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Position 1 is "Organic", so only it maps to true. An isSelected of null counts as false
        // because of the == true comparison.
        assertEquals(listOf("Fresho" to false, "Organic" to true), applied!!.filterData!!.map { it.name to (it.isSelected == true) })
        assertEquals(true, applied!!.isSelected)
    }
}
