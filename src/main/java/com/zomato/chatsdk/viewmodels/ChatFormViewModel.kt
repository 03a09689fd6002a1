package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.network.request.FormSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.FormFieldData
import com.zomato.chatsdk.chatcorekit.network.response.FormSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.SelectableInput
import com.zomato.chatsdk.chatcorekit.network.response.TextInputFieldData
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

/**
 * The chat form sheet's state: the form it was opened with, the inputs' values as the user gives
 * them, and the submission of the answers.
 */
class ChatFormViewModel(private val service: TicketCoreApiService) : FormInputsViewModel() {

    private val updatedFieldId = MutableLiveData<String>()
    private val submitState = MutableLiveData<ApiResponse<FormSubmitResponse>>()
    private val actionLiveData = MutableLiveData<ActionItemData?>()

    private var formData: ChatAction? = null

    fun getUpdatedFieldId(): LiveData<String> = updatedFieldId
    fun getSubmitState(): LiveData<ApiResponse<FormSubmitResponse>> = submitState
    fun getActionLiveData(): LiveData<ActionItemData?> = actionLiveData

    fun getFormData(): ChatAction? = formData

    /** The form's own actions, handed on with an action the form emits. */
    fun getActions(): List<ActionItemData>? = formData?.actions

    /** An input keeps the value it already has, so a form set again after a rotation loses nothing. */
    fun setFormData(data: ChatAction?) {
        formData = data
        inputs = data?.formFields.orEmpty()
        inputs.forEach { if (it.value == null) it.value = initialValue(it) }
    }

    /** Files beyond the input's limit are left out. */
    fun addImages(inputId: String, files: List<String>) = addMedia(inputId, files)

    /**
     * Each visible required input left empty is reported to the form and nothing is sent. A form
     * whose sheet closes on the button's click emits the button's action instead of sending;
     * any other form sends its answers with its postback params.
     */
    fun submitForm(form: ChatAction?, dismissOnButtonClick: Boolean) {
        val empty = emptyRequiredInputs()
        if (empty.isNotEmpty()) {
            empty.forEach { input -> input.id?.let { updatedFieldId.value = it } }
            return
        }
        if (dismissOnButtonClick) {
            actionLiveData.value = form?.bottomButton?.clickAction
            return
        }
        val answers = answers()
        submitState.value = ApiResponse.loading()
        viewModelScope.launch {
            submitState.value = ApiResponse.safeCall {
                service.submitForm(request = FormSubmitRequest(form?.postbackParams, answers))
            }
        }
    }

    class Factory(private val service: TicketCoreApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatFormViewModel(service) as T
    }
}
