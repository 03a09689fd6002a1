/*
 * Collects one notification tracking event: event name, entity and flow type, shown content and
 * deeplink, display outcome with error details, source and permission status.
 */
package com.library.zomato.jumbo2.tables

class NotificationTracking {

    /**
     * Each field is private and nullable with a null default, and the data class equality and
     * toString cover all of them.
     */
    data class Builder(
        private var appMetaData: AppMetaData? = null,
        private var eventName: NotificationEventName? = null,
        private var entityType: EntityType? = null,
        private var flowType: FlowType? = null,
        private var title: String? = null,
        private var subtext: String? = null,
        private var body: String? = null,
        private var deeplink: String? = null,
        private var action: String? = null,
        private var trackId: String? = null,
        private var notificationId: Int? = null,
        private var commandType: String? = null,
        private var isNotificationDisplayed: Boolean? = null,
        private var errorMessage: String? = null,
        private var stackTrace: String? = null,
        private var sourceType: SourceType? = null,
        private var isNotificationPermissionAllowed: PermissionStatus? = null
    )
}
