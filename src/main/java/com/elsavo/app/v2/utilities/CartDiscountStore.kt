package com.elsavo.app.v2.utilities

/**
 * Keeps the postback params of the latest cart discount, which the cart calls send back to the
 * server, and the app mode the server last gave, which a screen saves and restores with its state.
 */
object CartDiscountStore {

    private var postbackParams: String? = null

    fun postbackParams(): String? = postbackParams

    fun setPostbackParams(postbackParams: String?) {
        this.postbackParams = postbackParams
    }

    fun getPostbackParams(): String? = postbackParams

    /** The app mode that the server last gave; screens save it with their state. */
    private var appMode: String? = null

    fun getAppModeHeader(): String? = appMode

    fun setAppModeHeader(appMode: String?) {
        this.appMode = appMode
    }

    fun setAppMode(appMode: String?) = setAppModeHeader(appMode)

    /** Whether the home header's tooltip was closed; the header keeps it hidden from then on. */
    private var tooltipDismissed: Boolean = false

    fun isTooltipDismissed(): Boolean = tooltipDismissed

    fun setTooltipDismissed(dismissed: Boolean) {
        tooltipDismissed = dismissed
    }
}
