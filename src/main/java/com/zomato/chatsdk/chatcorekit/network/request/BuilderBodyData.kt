/*
 * Open, serializable holder of optional text fields and an enabled flag; every property is open,
 * so subclasses may override any of them.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

open class BuilderBodyData(
    open val enabled: Boolean? = null,
    open val text: String? = null,
    open val title: String? = null,
    open val subtitle: String? = null,
    open val hint: String? = null,
    open val label: String? = null
) : Serializable
