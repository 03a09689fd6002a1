/*
 * Request tag whose id defaults to a fresh random UUID string per instance.
 */
package com.zomato.commons.network.metrics.models

import java.io.Serializable
import java.util.UUID

data class NetworkEventTag(val id: String = UUID.randomUUID().toString()) : Serializable {

    companion object
}
