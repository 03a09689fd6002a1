package com.elsavo.app.v2.utilities

/**
 * Keeps the postback params of the latest cart discount, which the cart calls send back to the
 * server.
 */
object CartDiscountStore {

    private var postbackParams: String? = null

    fun postbackParams(): String? = postbackParams

    fun setPostbackParams(postbackParams: String?) {
        this.postbackParams = postbackParams
    }
}
