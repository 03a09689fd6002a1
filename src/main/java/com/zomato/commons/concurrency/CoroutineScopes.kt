package com.zomato.commons.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Scopes for work that outlives a screen: [appScope] lives as long as the app, and one failed
 * job does not cancel the others.
 */
object CoroutineScopes {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob())
}
