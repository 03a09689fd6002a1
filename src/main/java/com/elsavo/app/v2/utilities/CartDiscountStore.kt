package com.elsavo.app.v2.utilities

/**
 * Keeps the postback params of the latest cart discount, which the cart calls send back to the
 * server, and the app mode header that a screen saves and restores with its state.
 */
object CartDiscountStore {

    private var postbackParams: String? = null

    fun postbackParams(): String? = postbackParams

    fun setPostbackParams(postbackParams: String?) {
        this.postbackParams = postbackParams
    }

    private var appModeHeader: String? = null

    fun getAppModeHeader(): String? = appModeHeader

    fun setAppModeHeader(appModeHeader: String?) {
        this.appModeHeader = appModeHeader
    }
}
