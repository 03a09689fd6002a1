/*
 * Holds an optional remote server name, and can only be created through the nested Builder because
 * the constructor is private.
 */
package com.library.zomato.jumbo2.tables

class AppRequestRemoteMetaData private constructor(
    val remoteServerName: String?
) {
    companion object {}

    data class Builder(
        private var remoteServerName: String? = null
    ) {
        fun setRemoteServerName(serverName: String): Builder {
            this.remoteServerName = serverName
            return this
        }

        /**
         * Passes on whatever name was last set, or null if setRemoteServerName was never called.
         */
        fun build() = AppRequestRemoteMetaData(
            remoteServerName = remoteServerName
        )
    }
}
