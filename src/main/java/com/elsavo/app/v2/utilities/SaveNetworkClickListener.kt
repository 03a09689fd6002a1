/*
 * Saves the selected base URL and restarts the app. The checked button picks DEV or RELEASE, and
 * the URL is wrapped in NetworkInfo, serialized to JSON and stored under network_info. A progress
 * view then shows for 400 ms before the restart.
 */
package com.elsavo.app.v2.utilities

import android.view.View
import com.google.gson.Gson
import app.core.AppUtils
import app.databinding.RadioOptionsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.networking.BaseUrlHolder

class SaveNetworkClickListener(
    private val binding: RadioOptionsBinding,
    private val activity: HPDebugActivity,
    private val DEV: String,
     currentBaseUrl: String?,
    private val RELEASE: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any state other than a checked debug button, including no selection, saves RELEASE.
        val baseUrl = if (binding.debugHrb.isChecked) DEV else RELEASE
        val networkInfo = BaseUrlHolder.NetworkInfo(baseUrl)
        val networkInfoSerializer = Gson().toJson(networkInfo)
        // With null preferences the write is skipped, but the restart still runs.
        HPDebugActivity.getAppPreferences(activity)
            ?.edit()
            ?.putString("network_info", networkInfoSerializer)
            ?.apply()

        activity.apply {
            organism.show()
            launch {
                delay(400)
                organism.dismiss()
                AppUtils.restartApp(this@apply)
            }
        }
    }

}
