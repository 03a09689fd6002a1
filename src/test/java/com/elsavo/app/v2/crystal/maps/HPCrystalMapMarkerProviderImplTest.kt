/*
 * Checks the map marker provider and map fragment. An icon comes out at its data's size scaled to
 * pixels, only data with both coordinates becomes a marker, and clearing empties the list. Map
 * data given before the map is ready builds no marker. The helper inflate builds the icon on an IO
 * coroutine while the test thread drives the main looper, so work posted back there can run.
 */
package com.elsavo.app.v2.crystal.maps

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elsavo.app.v2.beans.HPMapData
import com.elsavo.app.v2.beans.HPMarkerData
import com.evdara.app.AppHostRunner
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.roundToInt

/** The order-tracking map's markers: each built from its data, its image scaled to the marker's size. */
@RunWith(AppHostRunner::class)
class HPCrystalMapMarkerProviderImplTest {

    @Test
    fun aMarkerIsBuiltFromItsDataAndOneWithoutCoordinatesIsLeftOff() {
        val provider = HPCrystalMapMarkerProviderImpl()
        val rider = HPMarkerData(
            id = "rider-1", type = "rider", latitude = 28.61, longitude = 77.2,
            iconImage = ImageData(url = PNG, width = 24, height = 30)
        )
        val icon = inflate(provider, rider)
        val density = Resources.getSystem().displayMetrics.density
        // The icon's 24 by 30 size is in density units, and the expected pixels are each side
        // times the display density, rounded: at density 1.5 the bitmap must be 36 by 45.
        assertEquals((24 * density).roundToInt(), icon.width)
        assertEquals((30 * density).roundToInt(), icon.height)

        provider.addMarker(rider, icon)
        // This data is given no latitude, so it is expected to be left off; single() fails if it
        // had been added too.
        provider.addMarker(HPMarkerData(id = "outlet", type = "outlet", longitude = 77.1), icon)
        val marker = provider.markers!!.single()
        assertEquals("rider-1", marker.id)
        assertEquals(LatLng(28.61, 77.2), marker.position)

        provider.clearMarkers()
        assertTrue(provider.markers!!.isEmpty())
    }

    @Test
    fun theMapDataWaitsForTheMapAndBuildsNoMarkerBefore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val map = HPMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        val provider = HPCrystalMapMarkerProviderImpl()
        map.setUp(provider, null)

        map.setMapData(HPMapData(markers = listOf(HPMarkerData(id = "rider-1", latitude = 28.61, longitude = 77.2))))
        shadowOf(Looper.getMainLooper()).idle()
        // Even after posted work has run the map is not ready, so the marker is expected to wait
        // rather than be built.
        assertFalse(map.isMapReady())
        assertTrue(provider.markers!!.isEmpty())
    }

    /** The provider loads the image off the main thread; Glide answers on the main looper. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun inflate(provider: HPCrystalMapMarkerProviderImpl, data: HPMarkerData): Bitmap {
        val icon = GlobalScope.async(Dispatchers.IO) { provider.inflateMarkerLayout(data) }
        // Each of up to 300 rounds advances the looper's clock by 100 ms and sleeps 10 ms for
        // real, so the wait gives up after 30 s of looper time and at least 3 s of wall time.
        // await runs only once the job has completed, so it returns at once and rethrows any
        // failure.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (icon.isCompleted) return runBlocking { icon.await() }
            Thread.sleep(10)
        }
        throw AssertionError("the marker's image never loaded")
    }

    private companion object {
        const val PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGN47x8PRwzEcQCochnRrxXq1QAAAABJRU5ErkJggg=="
    }
}
