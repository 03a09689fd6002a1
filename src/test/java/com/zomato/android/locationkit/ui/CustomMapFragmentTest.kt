/*
 * Adds CustomMapFragment to a FragmentActivity's own container. It checks that the map view in the
 * fragment's layout is the one the fragment exposes, and that removing the fragment clears that
 * reference.
 */
package com.zomato.android.locationkit.ui

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zomato.android.locationkit.LocationKitIds
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomMapFragmentTest {

    @Test
    fun showsItsMapViewAndDropsItWhenDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // The container needs an id so the add transaction can find it.
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        val fragment = CustomMapFragment()
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        val map = fragment.requireView().findViewById<CustomMapView>(LocationKitIds.mapView)
        assertNotNull(map)
        assertSame(map, fragment.mapView)

        // Removing with commitNow destroys the fragment's view before the null check.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(fragment.mapView)
    }
}
