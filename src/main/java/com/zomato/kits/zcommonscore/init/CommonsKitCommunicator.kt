package com.zomato.kits.zcommonscore.init

/**
 * The app's side of the commons kit: told about created pages and in-app update results.
 */
interface CommonsKitCommunicator {
    fun onPageCreated(pageName: String)

    /** [result] is RESULT_OK, RESULT_CANCELED or RESULT_IN_APP_UPDATE_FAILED. */
    fun onInAppUpdateResult(result: String)

    /** Told the description of an error that a no-content view shows. */
    fun trackErrorMessage(description: String?)
}
