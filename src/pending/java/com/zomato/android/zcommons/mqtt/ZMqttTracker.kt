/*
 * Reports MQTT client callbacks as CustomEvents and, for most of them, also as Events on EventBus.
 * A reporting method starts a builder with CustomEvent.a(), puts "mqtt" in k and the action name
 * in m, puts callback details in the n to q slots and sometimes l(7, …), adds authToken in r in
 * most cases, finishes with i() and passes the result to Jumbo.L. track then posts an Event keyed
 * by EventKey that carries the same action name. onBeforeConnectionStatusChanged, logError and
 * clearClient post nothing on the bus, and logError builds no CustomEvent.
 */
package com.zomato.android.zcommons.mqtt

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEvent
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.Keyed
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.mqtt.MqttMessage
import com.zomato.mqtt.MqttRequestType
import com.zomato.mqtt.MqttTracker
import com.zomato.ui.lib.init.ExceptionLoggerProvider

class ZMqttTracker : MqttTracker {
    /**
     * Every track call uses this one key, so all bus events from this tracker share it.
     */
    object EventKey : Keyed

    /**
     * Captured once when the tracker is built, so later token changes are not seen here.
     * ZMqttConfig, by contrast, reads the token again on every access. A null result becomes an
     * empty string.
     */
    private val authToken = ZCommonsInit.c()?.authToken ?: ""

    /**
     * Wraps action in an Event under EventKey and hands it to EventBus.e().c.
     */
    private fun track(action: String) {
        val event = Event(EventKey, action)
        EventBus.e().c(event)
    }

    /**
     * statusCode goes to n, tryConnectOnDisconnect to o, reconnectDelaySeconds to q and
     * userInitiated to l(7, …). The last two stay null when their arguments are null and do not
     * fall back to empty strings.
     */
    override fun onConnectRequest(statusCode: Int, tryConnectOnDisconnect: Boolean, reconnectDelaySeconds: Int?, userInitiated: Boolean?) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("on_connect_request")
                .n(statusCode.toString())
                .o(tryConnectOnDisconnect.toString())
                .q(reconnectDelaySeconds?.toString())
                .r(authToken)
                .l(7, userInitiated?.toString())
                .i()
        )
        track("on_connect_request")
    }

    /**
     * Example: going from false to true puts "false -> true" in n. No track call follows, so no
     * bus event is posted.
     */
    override fun onBeforeConnectionStatusChanged(oldStatus: Boolean, newStatus: Boolean) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("on_before_connection_status_changed")
                .n("$oldStatus -> $newStatus")
                .r(authToken)
                .i()
        )
    }

    /**
     * dependenciesFetchFailed goes to n as "true" or "false".
     */
    override fun connected(dependenciesFetchFailed: Boolean) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("connected")
                .n(dependenciesFetchFailed.toString())
                .r(authToken)
                .i()
        )

        track("connected")
    }

    /**
     * n gets the class name of the cause's own cause, not of cause itself, and o gets
     * cause.toString(). Both become empty strings when null. p records isDefaultNetworkConnected
     * at the moment of failure. The statusCode and message arguments are not used.
     */
    override fun connectFail(cause: Throwable?, statusCode: Int?, reconnectDelaySeconds: Int, message: String?) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("connect_fail")
                .n(cause?.cause?.javaClass?.name ?: "")
                .o(cause?.toString() ?: "")
                .p(NetworkUtils.isDefaultNetworkConnected().toString())
                .q(reconnectDelaySeconds.toString())
                .r(authToken)
                .i()
        )

        track("connect_fail")
    }

    /**
     * Carries only the action name and the token.
     */
    override fun onDisconnectSuccess() {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("on_disconnect_success")
                .r(authToken)
                .i()
        )

        track("on_disconnect_success")
    }

    /**
     * Unlike connectFail, o takes cause.message instead of toString, and p carries statusCode
     * instead of network state.
     */
    override fun onDisconnectFail(cause: Throwable?, statusCode: Int?) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("on_disconnect_fail")
                .n(cause?.cause?.javaClass?.name ?: "")
                .o(cause?.message ?: "")
                .p(statusCode?.toString() ?: "")
                .r(authToken)
                .i()
        )

        track("on_disconnect_fail")
    }

    /**
     * A null message becomes an empty string in n.
     */
    override fun disconnected(message: String?) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("disconnected")
                .n(message ?: "")
                .r(authToken)
                .i()
        )

        track("disconnected")
    }

    /**
     * subscribed, subscribeFail, unsubscribed, unsubscribeFail, published and publishFail all
     * share one shape: the topic string in o, and the action name used for both m and track.
     */
    override fun subscribed(topics: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("subscribed")
                .o(topics)
                .r(authToken)
                .i()
        )

        track("subscribed")
    }

    override fun subscribeFail(topics: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("subscribe_fail")
                .o(topics)
                .r(authToken)
                .i()
        )

        track("subscribe_fail")
    }

    override fun unsubscribed(topics: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("unsubscribed")
                .o(topics)
                .r(authToken)
                .i()
        )

        track("unsubscribed")
    }

    override fun unsubscribeFail(topics: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("unsubscribe_fail")
                .o(topics)
                .r(authToken)
                .i()
        )

        track("unsubscribe_fail")
    }

    override fun published(topic: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("published")
                .o(topic)
                .r(authToken)
                .i()
        )

        track("published")
    }

    override fun publishFail(topic: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("publish_fail")
                .o(topic)
                .r(authToken)
                .i()
        )

        track("publish_fail")
    }

    /**
     * The when expression has no else branch, so a new MqttRequestType constant stops this from
     * compiling until it is mapped here.
     */
    override fun requestReceived(requestType: MqttRequestType, topics: String) {
        val requestTypeString = when (requestType) {
            MqttRequestType.SUBSCRIBE -> "subscribe"
            MqttRequestType.DIFFSUBSCRIBE -> "diffsubscribe"
            MqttRequestType.UNSUBSCRIBE -> "unsubscribe"
            MqttRequestType.PUBLISH -> "publish"
        }

        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("request_received")
                .n(requestTypeString)
                .o(topics)
                .r(authToken)
                .i()
        )

        track("request_received")
    }

    /**
     * Unlike the empty-string fallbacks elsewhere, n gets null when message is null.
     */
    override fun messageRelayedToSubscriber(message: MqttMessage?, topic: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("message_relayed_to_subscriber")
                .n(message?.toString())
                .o(topic)
                .r(authToken)
                .i()
        )

        track("message_relayed_to_subscriber")
    }

    /**
     * Same as messageRelayedToSubscriber except for the action name.
     */
    override fun oldMessageRelayedToSubscriber(message: MqttMessage?, topic: String) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("old_message_relayed_to_subscriber")
                .n(message?.toString())
                .o(topic)
                .r(authToken)
                .i()
        )

        track("old_message_relayed_to_subscriber")
    }

    /**
     * oldMessage becomes "1" or "0" in p. timeMs fills the l(7, …) slot, the same slot
     * onConnectRequest uses for userInitiated.
     */
    override fun messageReceived(id: String, topic: String, oldMessage: Boolean, messageId: Long, timeMs: Long) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("message_received")
                .n(id)
                .o(topic)
                .p(if (oldMessage) "1" else "0")
                .q(messageId.toString())
                .r(authToken)
                .l(7, timeMs.toString())
                .i()
        )

        track("message_received")
    }

    /**
     * Only e is used: it goes to ExceptionLoggerProvider.c()?.a. tag and message are not used, and
     * a null e reports nothing.
     */
    override fun logError(tag: String, message: String, e: Exception?) {
        if (e != null) {
            ExceptionLoggerProvider.c()?.a(e)
        }
    }

    /**
     * Here topic goes to n and the timestamp to o, while the subscribe callbacks put topics in o.
     */
    override fun topicSubscribedWithTimestamp(topic: String, timestamp: Long) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("topic_subscribed_with_timestamp")
                .n(topic)
                .o(timestamp.toString())
                .r(authToken)
                .i()
        )

        track("topic_subscribed_with_timestamp")
    }

    /**
     * Null topics or statusCode become empty strings, and connected is written as "true" or
     * "false".
     */
    override fun isConnectedExceptionRaised(topics: String?, statusCode: String?, connected: Boolean) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("is_connected_exception_raised")
                .n(topics ?: "")
                .o(statusCode ?: "")
                .p(connected.toString())
                .r(authToken)
                .i()
        )

        track("is_connected_exception_raised")
    }

    /**
     * No track call follows, so clearing the client posts no bus event.
     */
    override fun clearClient(description: String?) {
        Jumbo.L(
            CustomEvent.a()
                .k("mqtt")
                .m("clear_client")
                .n(description ?: "")
                .i()
        )
    }

}
