package com.elsavo.app.v2.home

/**
 * Only delegates to fetchNotificationStatus and adds no handling of its own.
 */
internal suspend fun HPHomeVM.notificationSyncJob() {
        fetchNotificationStatus()
    }
