/*
 * Drives the chat screen's startup as a suspend extension on a CoroutineScope. It fetches tokens
 * first, then three configs in parallel, then the messages alongside the MQTT connect, and finally
 * re-adds locally failed messages. Each stage posts an analytics event with its own elapsed time
 * and the total elapsed time. A failed stage posts an error value to the view model's count
 * LiveData and returns early. Stages run one after another, each awaited before the next begins;
 * only the calls within a stage run concurrently on Dispatchers.IO.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.IssueResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ErrorTracker
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.chatsdk.chatuikit.helpers.DurationFormatter
import com.zomato.chatsdk.utils.helpers.connectToMqtt
import com.zomato.chatsdk.utils.helpers.getSendResultState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.Serializable

/**
 * Runs the chat SDK startup flow step by step, tracking every step and stopping at the first failed one.
 */
internal suspend fun CoroutineScope.initiateStartUpFlowCoroutine(payloadArgs: Serializable?, viewModel: ChatSDKMainActivityVM, startTime: Long) {
    val flowName = ErrorTracker.getFlowType()
    // Becomes null when the payload is not a HashMap, and that null is still handed to
    // ActionDispatcher.
    val startupParams = payloadArgs as? HashMap<String, String>
    var nextStep = "STEP_0_DONE"
    ActionDispatcher.setStartupParams(startupParams)

    // The builder flow gets both tokens from one view model call; other flows fetch the access and
    // payload tokens as two parallel jobs.
    val step0Results = if (flowName != "builder") {
        awaitAll(
            async(Dispatchers.IO) {
                fetchAccessToken()
            },
            async(Dispatchers.IO) {
                fetchPayloadToken(viewModel)
            }
        )
    } else {
        awaitAll(
            async(Dispatchers.IO) {
                viewModel.fetchAccessAndPayloadTokens()
            }
        )
    }

    // The first of the pair says whether step 0 succeeded; the second is the value posted to the
    // count LiveData on failure.
    val result0 = getSendResultState2(step0Results)
    if (!result0.first) {
        nextStep = "STEP_0_FAILED"
    }

    // For step 0, time_taken and total_time_since_start are equal: with startTime 1000 and now
    // 1300, both are "300".
    var lastStepEndTime = System.currentTimeMillis()
    AnalyticsTracker2.trackEvent(
        nextStep,
        mapOf(
            "current_time" to lastStepEndTime.toString(), "time_taken" to (lastStepEndTime - startTime).toString(), "total_time_since_start" to (lastStepEndTime - startTime).toString()
        )
    )
    if (nextStep == "STEP_0_FAILED") {
        viewModel.getCountLiveData().postValue(result0.second)
        return
    }

    val step1Results = awaitAll(
        async(Dispatchers.IO) {
            getConversationConfig(viewModel)
        },
        async(Dispatchers.IO) {
            getPubSubConfig(viewModel)
        },
        async(Dispatchers.IO) {
            getAppConfig(viewModel)
        }
    )

    // Indexes follow the async order above: 0 is the conversation config, 1 the pub/sub config, 2
    // the app config. A result that is not an ApiResponse becomes null.
    val conversationConfig = step1Results.getOrNull(0) as? ApiResponse<*>
    val pubSubConfig = step1Results.getOrNull(1) as? ApiResponse<*>
    val appConfig = step1Results.getOrNull(2) as? ApiResponse<*>

    val result1 = viewModel.getSendResultState(conversationConfig, pubSubConfig, appConfig)
    nextStep = if (result1.first) "STEP_1_DONE" else "STEP_1_FAILED"

    val updateTime = System.currentTimeMillis()
    AnalyticsTracker2.trackEvent(
        nextStep,
        mapOf(
            "current_time" to updateTime.toString(), "time_taken" to (updateTime - lastStepEndTime).toString(), "total_time_since_start" to (updateTime - startTime).toString()
        )
    )
    if (nextStep == "STEP_1_FAILED") {
        viewModel.getCountLiveData().postValue(result1.second)
        return
    }

    // When the issue asks for a blocker popup, the load is tracked and the flow ends here, so
    // messages are not fetched and MQTT is not connected.
    val issueBody = conversationConfig?.data as? IssueResponse
    val issue = issueBody?.issue
    if (issue?.shouldShowBlockerPopup == true) {
        val loadedTime = System.currentTimeMillis()
        AnalyticsTracker2.trackEvent(
            "CHAT_WINDOW_LOADED",
            mapOf(
                "var1" to DurationFormatter.formatDuration(loadedTime - startTime),
                "var2" to viewModel.getLoadTrackingInfo().toString(),
                "shouldShowBlockerPopup" to "true"
            )
        )
        return
    }
    viewModel.refreshMessages()

    // Started before the MQTT connect so the messages request and the connection overlap.
    val messagesApi = async(Dispatchers.IO) {
        getMessages(viewModel)
    }
    viewModel.setAndStartFlow(ChatSDKMainActivityVM.ChatFlow.MESSAGES_CALL)

    val mqtt = viewModel.getSubscriber()
    connectToMqtt(mqtt, viewModel.getInitData().mqttAuthData, viewModel.getInitData().mqttConfigs)
    // Step 2 timing starts at the end of step 1, so it also counts the blocker check,
    // refreshMessages and the MQTT connect; updateTime 2000 and stepTwoTime 2600 give "600".
    lastStepEndTime = updateTime
    val messagesResponse = messagesApi.await() as? ApiResponse<*>
    nextStep = if (messagesResponse?.status == ResponseStatus.SUCCESS) {
        "STEP_2_DONE"
    } else {
        "STEP_2_FAILED"
    }

    val stepTwoTime = System.currentTimeMillis()
    AnalyticsTracker2.trackEvent(
        nextStep,
        mapOf(
            "current_time" to stepTwoTime.toString(), "time_taken" to (stepTwoTime - lastStepEndTime).toString(), "total_time_since_start" to (stepTwoTime - startTime).toString()
        )
    )

    if (nextStep == "STEP_2_FAILED") {
        // -1 when the response is missing, is not an ApiResponse, or has no error code.
        val code = messagesResponse?.error?.code ?: -1
        viewModel.getCountLiveData().postValue(code)
        return
    }

    val currentTime = stepTwoTime
    val step3Results = awaitAll(
        async(Dispatchers.IO) {
            viewModel.addLocallyFailedMessages()
        }
    )

    val stepThreeTime = System.currentTimeMillis()
    // "failed" when the job returned null.
    val failedCount = step3Results.getOrNull(0)?.toString() ?: "failed"
    // Step 3 has no failure branch and is always tracked as done.
    AnalyticsTracker2.trackEvent(
        "STEP_3_DONE",
        mapOf(
            "current_time" to stepThreeTime.toString(), "time_taken" to (stepThreeTime - currentTime).toString(), "total_time_since_start" to (stepThreeTime - startTime).toString(), "number_of_failed_messages" to failedCount
        )
    )
    // Reached only after every earlier step passed.
    viewModel.getEnabledLiveData().postValue(true)

    AnalyticsTracker2.trackEventWithVars(
        "CHAT_WINDOW_LOADED",
        var1 = DurationFormatter.formatDuration(System.currentTimeMillis() - startTime),
        var2 = viewModel.getLoadTrackingInfo().toString()
    )
}
