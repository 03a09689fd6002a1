/*
 * A base activity that registers itself with the LocationManager singleton as a
 * LocationFetcherCommunicator after creation, and unregisters before destruction.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationManager

abstract class LocationActivity : ZToolBarActivityWithAeroBar(), LocationFetcherCommunicator {
    override fun onDestroy() {
        // Unregisters before super.onDestroy. If getInstance returns null, both calls are skipped.
        LocationManager.getInstance()?.unregister(this)
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registers only after super.onPostCreate has finished.
        LocationManager.getInstance()?.register(this)
    }
}
