/*
 * Holds one process-wide session id in a companion field. getEncodedSessionId passes it through
 * StringUtils.getNonNullString, and each generateSessionId call replaces it with a new random
 * UUID.
 */
package com.zomato.android.locationkit.utils

import com.zomato.commons.helpers.StringUtils
import java.util.UUID

class LocationSessionHandler {

    companion object {
        private var sessionId: String? = null

        fun getEncodedSessionId(): String {
            return StringUtils.getNonNullString(sessionId)
        }

        fun generateSessionId() {
            sessionId = UUID.randomUUID().toString()
        }
    }
}
