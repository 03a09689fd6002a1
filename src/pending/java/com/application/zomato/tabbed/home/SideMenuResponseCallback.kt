/*
 * Network callback for the side menu response in which a failure calls onSuccess with null, so
 * subclasses handle both outcomes in one method.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.SideMenuResponse
import com.zomato.commons.network.NetworkCallback

abstract class SideMenuResponseCallback: NetworkCallback<SideMenuResponse> {
    abstract fun onSuccess(response: SideMenuResponse?)

    override fun onFailure(e: Throwable?) {
        onSuccess(null)
    }
}
