/*
 * Reports MQTT connection, subscription, message and fallback-polling events to analytics and to
 * the error log. Every method sends a tracked event and an ErrorLogger entry with the same text.
 * All but onConnectedAlready, onMessageReceived and onDeliveryComplete also call reportError with
 * a short event key. The class keeps no state, so the order of calls does not matter to it.
 */
package com.elsavo.app.mqtt

import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ErrorLogger
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttException

class HPMqttTracker {

    companion object {}

    fun onConnectedAlready(){
        AnalyticsTracker.trackMqttEvent("mqtt_event","onConnectedAlready: mqtt already connected")
        ErrorLogger.log("HPMqttTracker","onConnectedAlready: mqtt already connected")
    }

    /**
     * Automatic reconnects report mqtt_reconnected, while onConnectSuccess reports mqtt_connected,
     * so the two kinds of connection can be told apart in analytics.
     */
    fun onAutoConnectSuccess(serverURI: String?){
        AnalyticsTracker.reportError("mqtt_reconnected")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onAutoConnectSuccess: $serverURI")
        ErrorLogger.log("HPMqttTracker","onAutoConnectSuccess: $serverURI")
    }

    fun onConnectSuccess(serverURI: String?){
        AnalyticsTracker.reportError("mqtt_connected")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onConnectSuccess: $serverURI")
        ErrorLogger.log("HPMqttTracker","onConnectSuccess: $serverURI")
    }

    /**
     * Only the first topic is written into the messages; a null array prints as the text null.
     */
    fun onSubscribeSuccess(topic: Array<String>?, serverURI: String?){
        AnalyticsTracker.reportError("mqtt_subscribed")
        AnalyticsTracker.trackMqttEvent("mqtt_event", "onSubscribeSuccess, topic: ${topic?.get(0)} , serverUri: $serverURI")
        ErrorLogger.log("HPMqttTracker","onSubscribeSuccess -> topic: ${topic?.get(0)} , serverUri: $serverURI")
    }

    /**
     * The reason code comes from the MqttException and is null when no exception is passed. Unlike
     * the other methods, the tracked event name here is mqtt_failed_event, so failures can be
     * filtered apart.
     */
    fun onMqttActionFailed(action: String, topic: Array<String>?, reason: String, exception: MqttException?){
        AnalyticsTracker.reportError(   "mqtt_failure",
                                        exception?.reasonCode,
                                        "action : $action -> reason : $reason")
        AnalyticsTracker.trackMqttEvent("mqtt_failed_event", "onMqttActionFailed -> action : $action, topic: ${topic?.get(0)}, reason: $reason, errorCode: ${exception?.reasonCode}")
        ErrorLogger.log("HPMqttTracker","onMqttActionFailed -> action : $action, topic: ${topic?.get(0)}, reason: $reason, errorCode: ${exception?.reasonCode}")
    }

    fun onConnectionLost(reason: String){
        AnalyticsTracker.reportError("mqtt_connection_lost")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onConnectionLost, failure_reason: $reason")
        ErrorLogger.log("HPMqttTracker","onConnectionLost, failure_reason: $reason")
    }

    /**
     * The full message payload goes into both the analytics event and the log.
     */
    fun onMessageReceived(topic: String, message: String){
        AnalyticsTracker.trackMqttEvent("mqtt_event","onMessageReceived, topic: $topic , message: $message")
        ErrorLogger.log("HPMqttTracker","onMessageReceived -> topic: $topic , message: $message")
    }

    fun onDeliveryComplete(token: IMqttDeliveryToken?){
        AnalyticsTracker.trackMqttEvent("mqtt_event","onDeliveryComplete")
        ErrorLogger.log("HPMqttTracker","onDeliveryComplete")
    }

    /**
     * This method and onDisconnectSuccess both report mqtt_disconnected; only the tracked text and
     * the log line tell forced and normal disconnects apart.
     */
    fun onForceDisconnect(source: String){
        AnalyticsTracker.reportError("mqtt_disconnected")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onForceDisconnect, source: $source")
        ErrorLogger.log("HPMqttTracker","onForceDisconnect -> source: $source")
    }

    fun onDisconnectSuccess(source: String){
        AnalyticsTracker.reportError("mqtt_disconnected")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onDisconnectSuccess, source: $source")
        ErrorLogger.log("HPMqttTracker","onDisconnectSuccess -> source: $source")
    }

    fun onMqttClear(source: String){
        AnalyticsTracker.reportError("mqtt_cleared")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onMqttClear, source: $source")
        ErrorLogger.log("HPMqttTracker","onMqttClear -> source: $source")
    }

    fun onFallbackPollingStarted(source: String){
        AnalyticsTracker.reportError("mqtt_fallback_polling_start")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onFallbackPollingStarted, source: $source")
        ErrorLogger.log("HPMqttTracker","onFallbackPollingStarted -> source: $source")
    }

    fun onFallbackPollingStopped(source: String){
        AnalyticsTracker.reportError("mqtt_fallback_polling_stop")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onFallbackPollingStopped, source: $source")
        ErrorLogger.log("HPMqttTracker","onFallbackPollingStopped -> source: $source")
    }

    /**
     * A null response is written as the text null.
     */
    fun onFallbackPollingSuccess(response: String?){
        AnalyticsTracker.reportError("mqtt_fallback_polling_success")
        AnalyticsTracker.trackMqttEvent("mqtt_event","onFallbackPollingSuccess, response: $response")
        ErrorLogger.log("HPMqttTracker","onFallbackPollingSuccess -> response: $response")
    }

    /**
     * The error code string is parsed with toIntOrNull, so "500" reports 500, while a non-numeric
     * code or a missing error reports null. The whole HPError is serialized with toJson for the
     * event text and the log text.
     */
    fun onFallbackPollingFailure(response: HPError?){
        AnalyticsTracker.reportError(   "mqtt_fallback_polling_failure",
                                        response?.error?.code?.toIntOrNull())
        AnalyticsTracker.trackMqttEvent("mqtt_event","onFallbackPollingFailure, response: ${response.toJson()}")
        ErrorLogger.log("HPMqttTracker","onFallbackPollingFailure -> response: ${response.toJson()}")
    }
}
