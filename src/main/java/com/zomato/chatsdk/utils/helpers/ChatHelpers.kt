package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zomato.chatsdk.chatcorekit.mqtt.MqttManager
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FormFieldData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.activities.ExpandedImageActivity
import java.io.File
import java.util.Calendar

import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.init.ChatSdkInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions

object ChatHelpers {
    /** A quick reply pill's id as a screen hands it back; -1 (or none) is no pill. */
    fun getValidQuickReplyId(id: Int?): Int? = id?.takeIf { it != -1 }


    /**
     * Asks the host app for the user's access token and keeps it with the user's ids for the
     * chat's requests. The pair is (done, status): a refused or empty token gives false with the
     * host's status.
     */
    suspend fun checkAccessToken(): Pair<Boolean, Int> {
        val result = ChatSdkInitializer.getAuthCommunicator().fetchAccessToken()
        val data = result.data
        if (result.status != 200 || data?.accessToken == null) return Pair(false, result.status)
        setUserAuthData(data)
        return Pair(true, result.status)
    }

    /**
     * [checkAccessToken] off the main thread, as the chat's screens ask it before their requests;
     * a failure to ask gives (false, 0).
     */
    suspend fun checkAccessTokenOnIo(): Pair<Boolean, Int> =
        withContext(Dispatchers.IO) { runCatching { checkAccessToken() }.getOrDefault(Pair(false, 0)) }

    fun setUserAuthData(data: ChatSdkUserAuthData) {
        ChatCoreKitConfig.accessToken = data.accessToken
        ChatCoreKitConfig.userId = data.userId ?: ""
        ChatCoreKitConfig.appId = data.clientId ?: 0
        ChatCoreKitConfig.clientInfo.clientId = data.clientId?.toString()
        ChatCoreKitConfig.clientInfo.deviceId = ChatSdkInitializer.getAuthCommunicator().getDeviceToken()
    }

    /** Connects again after the connection was lost. */
    fun startMqtt(client: MqttAsyncClient?, authData: AuthData?, configs: List<MqttConfig>?) {
        connectToMqtt(client, authData, configs)
    }

    /** A deep link that a screen's fragment was handed opens from its activity, while it has one. */
    fun handleDeeplink(fragment: Fragment, content: DeeplinkActionContent) {
        val activity = fragment.activity ?: return
        LinkRouter.openLink(activity, content.getDeeplink())
    }

    /** Opens a file or link in the app that the device has for it; with none, nothing opens. */
    fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsTracker2.trackException(e)
        }
    }

    /** The inflater of a sheet's views, in the sheet's own theme. */
    fun getThemedInflater(fragment: DialogFragment, inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(ContextThemeWrapper(fragment.requireContext(), fragment.theme))

    /** Opens a file of the app's own folders, through the app's file provider, in the app the device has for it. */
    fun openFile(context: Context, file: File) {
        openUri(context, FileProvider.getUriForFile(context, context.packageName + ".provider", file))
    }

    /** Opens an image full screen; the picture moves into place from [view] when there is one. */
    fun openImage(activity: Activity, view: View?, url: String, transitionName: String) {
        val intent = Intent(activity, ExpandedImageActivity::class.java)
            .putExtra("image_path", url)
            .putExtra("transition_name", transitionName)
        val options = view?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, transitionName).toBundle() }
        activity.startActivity(intent, options)
    }

    /**
     * Asks for a form input's dates, the start and then the end, into dateRange; onDone runs once
     * both are picked. An input that holds no date range asks nothing.
     */
    fun showInputDialog(fragmentManager: FragmentManager, input: FormFieldData?, dateRange: DateRangeInputFieldData?, onDone: () -> Unit) {
        if (input == null || dateRange == null || fragmentManager.isStateSaved) return
        DateRangeInputDialog().also { it.onPicked = { start, end -> dateRange.startDate = start; dateRange.endDate = end; onDone() } }
            .show(fragmentManager, DateRangeInputDialog.TAG)
    }
}

/** The two date pickers that a form's date range input opens, one after the other. */
class DateRangeInputDialog : DialogFragment() {
    var onPicked: ((Long, Long) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val today = Calendar.getInstance()
        return DatePickerDialog(context, { _, year, month, day ->
            val start = Calendar.getInstance().apply { clear(); set(year, month, day) }
            DatePickerDialog(context, { _, endYear, endMonth, endDay ->
                val end = Calendar.getInstance().apply { clear(); set(endYear, endMonth, endDay) }
                onPicked?.invoke(start.timeInMillis, end.timeInMillis)
            }, year, month, day).apply { datePicker.minDate = start.timeInMillis }.show()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
    }

    companion object {
        const val TAG = "DateRangeInputDialog"
    }
}

/**
 * Connects the chat's MQTT client with the broker's credentials and, once connected, subscribes to
 * each channel's topic. Without a client (no broker in the pub-sub config) nothing happens, and
 * the chat goes on by polling.
 */
fun connectToMqtt(client: MqttAsyncClient?, authData: AuthData?, configs: List<MqttConfig>?) {
    client ?: return
    MqttManager.client = client
    if (client.isConnected) return
    val options = MqttConnectOptions().apply {
        isAutomaticReconnect = true
        isCleanSession = true
        authData?.username?.let { userName = it }
        authData?.password?.let { password = it.toCharArray() }
    }
    try {
        client.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                configs.orEmpty().forEach { config ->
                    config.topic?.let { client.subscribe(it, config.qos ?: 1) }
                }
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                ErrorLogger.logError(exception, flow = "mqtt_connect")
            }
        })
    } catch (e: Exception) {
        ErrorLogger.logError(e, flow = "mqtt_connect")
    }
}

/**
 * The result of a start step's calls, which run side by side: done only when every call gave
 * true, or succeeded; otherwise false with the first failure's code (-1 when it has none).
 */
fun getSendResultState2(results: List<Any?>): Pair<Boolean, Int> {
    for (result in results) {
        when (result) {
            is Pair<*, *> -> if (result.first != true) return Pair(false, result.second as? Int ?: -1)
            is ApiResponse<*> -> if (result.status != ResponseStatus.SUCCESS) return Pair(false, result.error?.code ?: -1)
            else -> return Pair(false, -1)
        }
    }
    return Pair(true, 200)
}
