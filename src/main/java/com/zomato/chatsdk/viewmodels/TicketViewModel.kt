/*
 * Drives the new-ticket screen. initialize merges the opening payload with the bundle's strings,
 * then load checks the access token and fetches the form, which fills the inherited inputs with
 * their starting values. The screen edits those inputs through the base class. submitTicket then
 * either reports the empty required inputs or sends the answers with the same payload, and posts
 * the raised ticket or the server's refusal. Results reach the screen only through the LiveData
 * fields, each read through its getter.
 */
package com.zomato.chatsdk.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.network.request.NewTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ClickData
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.FormFieldData
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.SelectableInput
import com.zomato.chatsdk.chatcorekit.network.response.TextInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.TicketRaisedResponse
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.repositories.TicketRepository
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * The new-ticket screen's state: the chat's access token, then the form for the payload the
 * screen was opened with; the inputs' values as the user gives them; and the raised ticket.
 */
class TicketViewModel(private val repository: TicketRepository) : FormInputsViewModel() {

    /**
     * Holds the failure code for any load failure other than an ended session; it is 0 when the
     * response carries no error code.
     */
    private val errorCode = MutableLiveData<Int>()
    /**
     * Set to true only after a form has loaded, just before the screen value is posted.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Only ever set to 1 here, either after a 401 token check or after a logout response.
     */
    private val resultCode = MutableLiveData<Int>()
    private val screen = MutableLiveData<ClickData>()
    private val dialog = MutableLiveData<ChatSDKDialogViewData>()
    private val ticketResponse = MutableLiveData<ApiResponse<TicketRaisedResponse>>()
    /**
     * setValue notifies active observers synchronously, so each empty input's id reaches them in
     * turn, not just the last one.
     */
    private val validation = MutableLiveData<String>()

    /**
     * Built by initialize and reused unchanged by every retry and by submitTicket.
     */
    private var payload: HashMap<String, String> = HashMap()
    /**
     * Stored only for the screen to read and set; nothing in this class checks it before
     * submitting.
     */
    private var submitting = false

    /**
     * Stays true unless the loaded screen sets headerEnabled to false; a missing screen or flag
     * keeps it true.
     */
    var isHeaderEnabled: Boolean = true
        private set

    fun getErrorCodeLiveData(): LiveData<Int> = errorCode
    fun getLoadingLiveData(): LiveData<Boolean> = loading
    fun getResultCodeLiveData(): LiveData<Int> = resultCode
    fun getScreenLiveData(): LiveData<ClickData> = screen
    fun getDialogLiveData(): LiveData<ChatSDKDialogViewData> = dialog
    fun getTicketResponseLiveData(): LiveData<ApiResponse<TicketRaisedResponse>> = ticketResponse
    fun getValidationLiveData(): LiveData<String> = validation

    fun initialize(rawPayload: Serializable?, bundle: Bundle?) {
        payload = JsonUtils.toStringHashMap(rawPayload as? HashMap<*, *>)
        // Bundle strings override payload entries of the same key, so a bundle order_id of "2"
        // replaces a payload order_id of "1"; non-string bundle values are skipped.
        bundle?.keySet()?.forEach { key -> bundle.getString(key)?.let { payload[key] = it } }
        load()
    }

    /**
     * Sends the same payload that initialize built.
     */
    fun retryLoad() = load()

    /** An ended session closes the screen with code 1; any other failure shows the retry screen. */
    private fun load() {
        viewModelScope.launch {
            // first tells whether the token check passed; second carries the code that is compared
            // with 401.
            val token = ChatHelpers.checkAccessTokenOnIo()
            if (!token.first) {
                if (token.second == HTTP_UNAUTHORIZED) resultCode.value = 1 else errorCode.value = token.second
                return@launch
            }
            val response = repository.getNewTicketForm(payload)
            when (response.status) {
                ResponseStatus.SUCCESS -> {
                    val data = response.data
                    // Replaces the inputs wholesale, so a reload drops every earlier answer.
                    inputs = data?.screen?.formFields.orEmpty()
                    // Date range and media inputs get empty holders, and every other type starts
                    // at null, which the required-input check treats as empty.
                    inputs.forEach { it.value = initialValue(it) }
                    isHeaderEnabled = data?.screen?.headerEnabled != false
                    loading.value = true
                    // Posted last, so an observer that reads inputs or isHeaderEnabled straight
                    // away sees the new form.
                    screen.value = data ?: ClickData()
                }
                ResponseStatus.LOGOUT_USER_ERROR -> resultCode.value = 1
                else -> errorCode.value = response.error?.code ?: 0
            }
        }
    }

    fun isSubmitting() = submitting

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    /**
     * Each visible required input left empty is reported to the screen and nothing is sent;
     * else the answers go to the server with the payload.
     */
    fun submitTicket() {
        val empty = emptyRequiredInputs()
        if (empty.isNotEmpty()) {
            empty.forEach { input -> input.id?.let { validation.value = it } }
            return
        }
        // Gathered before the request starts, so the request carries the values as they stood at
        // submit; media files are copied into a new list.
        val answers = answers()
        ticketResponse.value = ApiResponse.loading()
        viewModelScope.launch {
            val response = repository.raiseNewTicket(NewTicketRequest(payload, answers))
            // A refusal that carries the server's message shows that message in the dialog.
            val message = response.error?.errorInfo?.errorMessage?.message
            // The response is posted before the dialog, so the screen sees the error state first.
            ticketResponse.value = response
            if (response.status == ResponseStatus.ERROR && message != null) {
                dialog.value = ChatSDKDialogViewData(title = TextData(message))
            }
        }
    }

    class Factory(private val repository: TicketRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TicketViewModel(repository) as T
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
