package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.ConfigResponse

/**
 * The app's configuration of this run (contact details, in-app update, profile, location and
 * account-deletion settings), set from the config answer that the tabs screen fetches at start.
 * The callers name the stored answer in several ways; each form reads it, null until it is set.
 */
object GetConfigTask {

    private var configResponse: ConfigResponse? = null

    val getConfiguration: ConfigResponse? get() = configResponse

    fun setConfigResponse(response: ConfigResponse?) {
        configResponse = response
    }

    fun getConfigResponse(): ConfigResponse? = configResponse

    fun getConfig(): ConfigResponse? = configResponse

    fun getConfigData(): ConfigResponse? = configResponse
}
