/*
 * Hosts one list screen full-screen and picks its fragment and status-bar styling from intent
 * extras. onCreate first styles the status bar unless the light-status-bar extra is true, then
 * puts one fragment into android.R.id.content under a fixed tag. The extras are re-read from the
 * intent on every property access rather than cached. No presenter is provided to hosted
 * fragments.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListApiData as ApiActionData
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper as RefreshAction
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity

class FeedingIndiaHomeActivity : BaseAppCompactActivity(), RefreshAction.RefreshActionListener, PresenterHost {
    private val apiActionData: ApiActionData?
        get() {
            val arguments = intent.extras
            return if (arguments != null) {
                arguments.getSerializable(API_ACTION_DATA) as? ApiActionData
            } else {
                null
            }
        }

    /**
     * Null when the intent has no extras; a missing key inside existing extras reads as false.
     */
    private val lightStatusBar: Boolean?
        get() {
            val arguments = intent.extras
            return arguments?.getBoolean(Z_COMMONS_LIGHT_STATUS_BAR)
        }

    private val triggerV17Flow: Boolean?
        get() {
            val arguments = intent.extras
            return arguments?.getBoolean(TRIGGER_V17_FLOW)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both null and false apply the default system-bar appearance and colour; only an explicit
        // true skips it.
        if (lightStatusBar != true) {
            ActivityUtils.applySystemBarAppearance(this)
            ActivityUtils.setStatusBarColor(this, ColorRes.statusBarColor)
        }
        addFeedingIndiaFragment()
    }

    override fun getPresenter(): CommonsFragmentCallbacks? {
        return null
    }

    private fun addFeedingIndiaFragment() {
        val fragmentTag = FEEDING_INDIA_FRAGMENT_TAG
        // After the activity is recreated, the fragment manager restores the fragment under this
        // tag, which is what the check below relies on.
        val f: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)
        // Only add the fragment when it is not already attached
        if (f as? HomeListGenericHeaderFragment == null) {
            // A true trigger_v17_flow extra picks the V17 listing fragment, otherwise the generic
            // header fragment; both get the same API action data and tag.
            val fragment = if (triggerV17Flow == true) {
                V17GenricListingFragment.newInstance(null, "", apiActionData, true, commonsTag)
            } else {
                HomeListGenericHeaderFragment.create(null, "", apiActionData, true, commonsTag)
            }
            // replace swaps out whatever is already in the content container rather than stacking
            // on top of it.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, fragmentTag)
                .commit()
        }
    }

    companion object {
        private const val TRIGGER_V17_FLOW = "trigger_v17_flow"
        private const val API_ACTION_DATA = "api_action_data"
        private const val Z_COMMONS_LIGHT_STATUS_BAR = "light_status_bar"
        private const val FEEDING_INDIA_FRAGMENT_TAG = "feed_india_fragment"
    }
}
