/*
 * Turns incoming push messages into system notifications and sends the device's push token to the
 * backend. onMessageReceived is the entry point: messages the CleverTap SDK recognises are
 * rendered by that SDK, and all others go through showNotification and then handleActionType. The
 * message data is copied into the launch intent as extras, and getNotificationFromIntent later
 * reads those same keys back into a FireBaseData. Channels "0" and "1" must exist, via
 * createNotificationChannels, before any notification is posted on Android O and later.
 */
package app.action

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.core.AppContext
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toSingleValueMap
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.networking.AppLogger
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI
import com.elsavo.app.R
import com.elsavo.app.login.MerchantSplashActivity
import com.elsavo.app.login.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model2.FireBaseData
import app.model2.NotificationOutletData
import app.model2.NotificationPayload
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

object NotificationController {

    private fun showNotification(context: Context, remoteMessage: RemoteMessage) {
        // Truncated to 32 bits, so it may be negative; it serves as both the notification id and
        // the PendingIntent request code, so messages arriving in different milliseconds get
        // separate notifications and intents.
        val notificationId = System.currentTimeMillis().toInt()
        val isForeground = AppContext.foreground == true
        // Channel "1" is silent and used while the app is in the foreground
        val channelId = if (isForeground) "1" else "0"
        // A sound is set only in the background, matching channel "0"; on Android O and later the
        // channel's own sound setting takes precedence over this one.
        val customSound = (if (!isForeground) Uri.parse("android.resource://${context.packageName}/${R.raw.notification_sound}") else null)

        val title = remoteMessage.data["title"]
        val description = remoteMessage.data["body"] ?: remoteMessage.data["message"]
        val icon = remoteMessage.data["image"] ?: remoteMessage.data["image_url"]

        // This is null when the key is absent, true only for "true" in any letter case, and false
        // otherwise.
        val isSkipImageNotification = remoteMessage.data["isSkipImage"]?.toBoolean()
        val imageBitmap: Bitmap? = try {
            if (!icon.isNullOrBlank()) {
                // Blocks the calling thread until the image has loaded; any failure is caught
                // below and leaves the notification without an image.
                Glide.with(context).asBitmap().load(icon).submit().get()
            } else null
        } catch (e: Exception) {
            null
        }

        val intent = when(ElsaVoManager.sourceApp) {
            is ElsaVoManager.AppSource.CustomSource -> Intent(context, MerchantSplashActivity::class.java)
            is ElsaVoManager.AppSource.DefaultSource -> Intent(context, SplashActivity::class.java)
        }
        // Every data entry becomes a string extra, which is what getNotificationFromIntent reads
        // back when the launched activity starts.
        remoteMessage.data.forEach { intent.putExtra(it.key, it.value) }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and the
        // per-message request code keeps FLAG_UPDATE_CURRENT from overwriting the extras of an
        // earlier notification.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager = NotificationManagerCompat.from(context)

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(description)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setLargeIcon(imageBitmap)
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setSound(customSound)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // A missing isSkipImage value counts as not skipping. For example, a loaded image with
        // isSkipImage="false" or absent gets BigPictureStyle, while isSkipImage="TRUE" falls back
        // to the expanded text.
        if (imageBitmap != null && isSkipImageNotification != true) {
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(imageBitmap)
            )
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(description))
        }

        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * The notification is posted first; handleActionType only refreshes in-app state and does
     * nothing in the background.
     */
    private fun processMessage(context: Context, remoteMessage: RemoteMessage) {
        showNotification(context, remoteMessage)
        handleActionType(remoteMessage)
    }

    /**
     * Channel settings such as sound are fixed once a channel exists, so changes here take effect
     * only for channel ids that have not been created yet.
     */
    fun createNotificationChannels(context: Context) {
        val customSoundUri = Uri.parse("android.resource://${context.packageName}/${R.raw.notification_sound}")
        val notificationManager = NotificationManagerCompat.from(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val groupId = "elsavo_id"
            val groupName = "Elsavo Group"
            val notificationGroup = NotificationChannelGroup(groupId, groupName)
            notificationManager.createNotificationChannelGroup(notificationGroup)

            val notificationChannels = listOf(
                NotificationChannel("0", "Alert", NotificationManager.IMPORTANCE_HIGH).apply {
                    this.group = groupId
                    setSound(customSoundUri, AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build())
                },
                NotificationChannel("1", "Alert", NotificationManager.IMPORTANCE_HIGH).apply {
                    this.group = groupId
                    // Leaves channel "1" silent so that notifications posted while the app is in
                    // the foreground make no sound.
                    setSound(null, null)
                }
            )
            notificationManager.createNotificationChannels(notificationChannels)
        }
    }

    /**
     * Returns null when the intent or its extras are missing or reading them throws; the keys
     * match those copied from the message data in showNotification.
     */
    fun getNotificationFromIntent(intent: Intent?): FireBaseData? {
        try {
            intent?.extras?.let {
                val data = FireBaseData(
                    it.getString("notificationId"),
                    it.getString("actionType"),
                    it.getString("actionData"),
                    it.getString("trackingParams"),
                    it.getString("OutletData"))
                data.source = when(ElsaVoManager.sourceApp) {
                    is ElsaVoManager.AppSource.CustomSource -> "mx_notification"
                    is ElsaVoManager.AppSource.DefaultSource -> "notification"
                }
                return data
            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * A null json still yields a FireBaseData whose fields are all null, not a null result.
     * ActionType is read with asString, but the other fields use toString, which keeps the JSON
     * form, so a string value keeps its quotes.
     */
    fun getNotificationFromJson(json: JsonObject?): FireBaseData? {
        try {
            var data: FireBaseData = FireBaseData(null, json?.get("ActionType")?.asString,
                json?.get("ActionData")?.toString(),
                json?.get("TrackingParams")?.toString(), json?.get("OutletData")?.toString())
            data.source = "branch"
            return data
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The outlet data replaces whatever outletData the payload carried, as a JSON string; if the
     * parsed payload has no data object, outletData is dropped.
     */
    fun parseNotificationResponse(json : String, outletData: NotificationOutletData) : NotificationPayload{
        val payload = Gson().fromJson(json, NotificationPayload::class.java)
        payload.data?.outletData = Gson().toJson(outletData)
        return payload
    }

    /**
     * Returns true only when the SDK identifies the message as its own and renders it. An empty
     * data map returns false straight away, and any Throwable is logged and also returns false.
     */
    fun handleCleverTapMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        try {
            val extras = Bundle()
            if (remoteMessage.data.isNotEmpty()) {
                val data = remoteMessage.data
                for ((key, value) in data)
                    extras.putString(key, value)
                val bool = CleverTapAPI.getNotificationInfo(extras)
                if (bool.fromCleverTap) {
                    CleverTapAPI.createNotification(context, extras)
                    return true
                }
            }
        } catch (t: Throwable) {
            AppLogger.logException(t)
        }
        return false
    }

    /**
     * The branching here ensures each message is shown only once, either by the CleverTap SDK or
     * by this object's own pipeline.
     */
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        if (!handleCleverTapMessage(context, remoteMessage)) {
            processMessage(context, remoteMessage)
        }
    }

    /**
     * Queries the system on every read, so it reflects the user turning notifications off in
     * settings without a restart.
     */
    val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(AppContext.application).areNotificationsEnabled()

    /**
     * An "ELSAVO_CREDITS" action triggers the wallet-recharge notice, and any other value,
     * including a missing one, triggers a general store refresh; if the target is null, the safe
     * call skips it.
     */
    fun handleActionType(remoteMessage: RemoteMessage) {
        if (AppContext.foreground == true) {
            when (remoteMessage.data["actionType"]) {
                "ELSAVO_CREDITS" -> AppContext.sessionCache?.notifyText("WALLET_RECHARGE")
                else -> AppContext.store?.notifyChanged()
            }
        }
    }

    fun sendFireBaseTokenToServer(token: String) {
        // Runs in GlobalScope, so the request outlives any screen, and nothing awaits or cancels
        // it.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val endpoint = ApiEndpoints.fcmTokenUrl()
                val body = hashMapOf<String, Any>().apply {
                    put("FcmToken", token)
                }
                val queryParams = hashMapOf<String, Any>()
                val headers = RequestHeaders.buildHeaders()

                // The headers are set on the shared ApiClient rather than per request, so they
                // also apply to any other call made through it.
                ApiClient.headers = headers
                val response = try {
                    val apiResponse = ApiClient.apiService.post<Any>(endpoint, queryParams, body)
                    if (apiResponse.isSuccessful) {
                        // Re-serialises the deserialised body so it can be parsed again as a
                        // JsonObject; a body that is not a JSON object gives a null result.
                        val element = Gson().toJson(apiResponse.body())
                        val result: JsonObject? = try {
                            Gson().fromJson<JsonObject>(element, object : TypeToken<JsonObject>() {}.type)
                        } catch (e: Exception) {
                            null
                        }
                        HpResponse(
                            result,
                            null,
                            toSingleValueMap(apiResponse.headers())
                        )
                    } else {
                        // A missing error body gives an empty RequestError, and the error code
                        // always comes from the HTTP status.
                        val errorBody = apiResponse.errorBody()?.string()
                        val error = errorBody?.let {
                            Gson().fromJson(it, RequestError::class.java)
                        } ?: RequestError()
                        error.errorCode = NetworkErrorMapper.errorTypeForStatus(apiResponse.code())
                        error.requestType = endpoint
                        HpResponse(null, error, toSingleValueMap(apiResponse.headers()))
                    }
                } catch (e: Exception) {
                    HpResponse(null, NetworkErrorMapper.errorResponse(endpoint, e), null)
                }
                // The mapped error, if any, is logged; the response data is otherwise unused, and
                // the outer catch discards any exception.
                NetworkErrorMapper.logFailure(endpoint, response.hpError)
            } catch (e: Exception) {
            }
        }
    }

}
