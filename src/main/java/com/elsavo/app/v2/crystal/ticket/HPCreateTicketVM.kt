/*
 * Loads a widget-list screen and turns its clicks and server replies into dismissals or
 * redirections. `resume` fetches the list through the repository using postback params that
 * `restoreScreenSource` stored on the interactor earlier. It publishes toolbar data, widgets and a
 * CTA through separate single-shot live events. Widget clicks, the toolbar icon and three endpoint
 * replies all go through `performAction`, or post `dismissLiveData` directly. The mutable
 * `widgets` list is shared between the main thread and the fetch coroutine, so both sides lock on
 * it.
 */
package com.elsavo.app.v2.crystal.ticket

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GenericWidgetListToolbarData
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HPCreateTicketVM(app: Application) : BaseHPVM<HPCreateTicketRepository, HPCreateTicketInteractor>(app) {
    private val application: Application

    init {
        this.application = app
        interactor = HPCreateTicketInteractor(viewModelScope)
        repository = HPCreateTicketRepository(viewModelScope)
    }

    val widgets: MutableList<HPWidgetConfig> = ArrayList()
    /**
     * Holds the in-flight load so a later `resume` can cancel it before starting a new one.
     */
    private var fetchJob: Job? = null
    val widgetsLiveData: SingleLiveEvent<List<HPWidgetConfig?>?> = SingleLiveEvent<List<HPWidgetConfig?>?>()
    val toolbarDataLiveData: SingleLiveEvent<GenericWidgetListToolbarData?> = SingleLiveEvent<GenericWidgetListToolbarData?>()
    val ctaLiveData: SingleLiveEvent<CTA?> = SingleLiveEvent<CTA?>()
    val dismissLiveData: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val deleteDoneLiveData: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()

    /**
     * Each of the four click kinds casts `widgetInfo` to `CTAAction`. A payload of any other type
     * becomes null, which `performAction` ignores.
     */
    override fun <T> handleWidgetAction(action: String, widgetInfo: T) {
        when (action) {
            "TOOLTIP_BODY_CLICK" -> performAction(widgetInfo as? CTAAction)
            "TEXT_CLICK", "TOOLTIP_SUBTITLE_CLICK", "BODY_CLICK" -> performAction(
                widgetInfo as? CTAAction
            )

            else -> super.handleWidgetAction<T>(action, widgetInfo)
        }
    }

    override fun restoreScreenSource(extras: Bundle?) {
        // A null bundle or a missing "PostbackParams" key stores null. The stored value is what
        // `resume` later sends to `fetchWidgetList`.
        interactor.setPostbackParams(extras?.getString("PostbackParams"))
    }

    /**
     * Each handled api tag parses the body into `ResponseActionPOJO` and posts its toast if
     * present. The three tags differ only in how they pick between dismissing, acting and
     * reporting completion.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "ORDER_CRYSTAL_REPORT_ISSUE" -> {
                // Parse failures are logged and treated as an empty response
                val pojo: ResponseActionPOJO? = JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.getGson().fromJson<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (pojo?.response?.toast != null) {
                    toastEvent.postValue(pojo.response?.toast)
                }
                // A failed parse or a response without an action passes null, and `performAction`
                // drops it.
                performAction(pojo?.response?.action ?: null)
            }

            "ORDER_CRYSTAL_DELETE_ISSUE" -> {
                val pojo: ResponseActionPOJO? = JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.getGson().fromJson<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                if (pojo?.response?.toast != null) {
                    toastEvent.postValue(pojo.response?.toast)
                }
                // Example: a reply with action type "DISMISS" posts `dismissLiveData`, and one
                // with no action posts `deleteDoneLiveData`. Any other action goes to
                // `performAction`.
                if (pojo?.response != null && pojo.response?.action != null) {
                    if (pojo.response?.action?.actionType == "DISMISS") {
                        dismissLiveData.postValue(true)
                    } else {
                        performAction(pojo.response?.action)
                    }
                } else {
                    deleteDoneLiveData.postValue(true)
                }
            }

            "EXIT_REPORT_ISSUE" -> {
                val pojo: ResponseActionPOJO? = JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.getGson().fromJson<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                if (pojo?.response?.toast != null) {
                    toastEvent.postValue(pojo.response?.toast)
                }
                // "DISMISS" is checked here because `performAction` only recognises
                // "FORCE_DISMISS" and would redirect a plain "DISMISS".
                if (pojo?.response?.action?.actionType == "DISMISS") {
                    dismissLiveData.postValue(true)
                } else {
                    performAction(pojo?.response?.action ?: null)
                }
            }

            else -> super.endPointSuccess(successObj, api)
        }
    }

    fun handleToolbarAction() {
        // Reads the toolbar data stored by `resume`. When the prefix icon has no action type,
        // nothing happens.
        val actionType = interactor.getToolbarData()?.prefixIcon?.action?.actionType
        if (actionType != null) {
            if (actionType == "DISMISS") {
                dismissLiveData.setValue(true)
            } else {
                performAction(interactor.getToolbarData()?.prefixIcon?.action ?: null)
            }
        }
    }

    /**
     * A null action or null action type is ignored. "FORCE_DISMISS" posts a dismissal, and every
     * other type, including "DISMISS", is handed to `redirection`.
     */
    fun performAction(action: CTAAction?) {
        if (action != null) {
            val actionType = action.actionType
            if (actionType != null) {
                when (actionType) {
                    "FORCE_DISMISS" -> {
                        dismissLiveData.postValue(true)
                    }

                    else -> {
                        redirection(action)
                    }
                }
            }
        }
    }

    /**
     * The fetch runs on the IO context, so its results are posted to the main thread.
     * Clears and publishes an empty copy before fetching, so widgets from the previous load are
     * not shown while the new list loads. Observers always get a copy, never the mutable `widgets`
     * list itself.
     */
    fun resume() {
        // Cancelling first stops an older, slower load from overwriting the result of this one.
        fetchJob?.cancel()
        synchronized(widgets) {
            widgets.clear()
            widgetsLiveData.setValue(HeaderUtils.copyList(widgets))
        }
        fetchJob = viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val result = repository.fetchWidgetList(interactor.getPostbackParams())
            // Throws if this job was cancelled by a newer `resume` while fetching, so the stale
            // job posts neither the loading flag nor any data.
            ensureActive()
            loadingEvent.postValue(false)
            val response =
                result.first
            if (response == null) {
                // `result.first` is null on failure, and `result.second` then carries the error to
                // show.
                apiErrorEvent.postValue(result.second)
                return@launch
            }

            // Stored on the interactor so `handleToolbarAction` can read the icon action later.
            interactor.setToolbarData(response.toolbarData)
            toolbarDataLiveData.postValue(response.toolbarData)

            val list: MutableList<HPWidgetConfig?> = interactor.buildWidgets(
                response.sections,
                sourceType = ResponseParser.SourceType.ReportIssuePage.value,
                actionListener = this@HPCreateTicketVM
            )
            synchronized(widgets) {
                // Checked again under the lock because cancellation can happen during
                // `buildWidgets`. Returning here leaves `widgets` to the newer job.
                if (!isActive) return@launch
                widgets.clear()
                widgets.addAll(list as Collection<HPWidgetConfig>)
                widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
            }

            // The CTA is posted only after the widgets, and only on a successful load.
            ctaLiveData.postValue(response.cta)
        }
    }
}
