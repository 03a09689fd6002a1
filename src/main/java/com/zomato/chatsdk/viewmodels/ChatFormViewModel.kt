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
class ChatFormViewModel(private val service: TicketCoreApiService) : BaseChatSDKViewModel() {

    private val updatedFieldId = MutableLiveData<String>()
    private val submitState = MutableLiveData<ApiResponse<FormSubmitResponse>>()
    private val actionLiveData = MutableLiveData<ActionItemData?>()

    private var formData: ChatAction? = null
    private var inputs: List<FormFieldData> = emptyList()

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

    private fun initialValue(input: FormFieldData): Any? = when (input.type) {
        TYPE_DATE_RANGE -> DateRangeInputFieldData()
        TYPE_MEDIA -> MediaInputFieldData()
        else -> null
    }

    fun getInputField(id: String): FormFieldData? = inputs.firstOrNull { it.id == id }

    fun getMediaInputData(inputId: String): MediaInputFieldData? = getInputField(inputId)?.value as? MediaInputFieldData

    fun updateText(inputId: String, text: String) {
        getInputField(inputId)?.value = TextInputFieldData(text)
    }

    /** Files beyond the input's limit are left out. */
    fun addImages(inputId: String, files: List<String>) {
        val media = getMediaInputData(inputId) ?: return
        files.forEach { if (media.maxCount < 0 || media.files.size < media.maxCount) media.files.add(it) }
    }

    fun addMedia(inputId: String, files: List<String>) = addImages(inputId, files)

    /** The files picked replace those the input held. */
    fun setMedia(inputId: String, files: List<String>) {
        val media = getMediaInputData(inputId) ?: return
        media.files.clear()
        addImages(inputId, files)
    }

    fun removeFile(inputId: String, fileId: String) {
        getMediaInputData(inputId)?.files?.remove(fileId)
    }

    fun removeMedia(inputId: String) {
        val input = getInputField(inputId) ?: return
        input.value = initialValue(input)
    }

    fun selectRadioOption(inputId: String, optionId: String?) {
        getInputField(inputId)?.value = optionId
    }

    /**
     * Each visible required input left empty is reported to the form and nothing is sent. A form
     * whose sheet closes on the button's click emits the button's action instead of sending;
     * any other form sends its answers with its postback params.
     */
    fun submitForm(form: ChatAction?, dismissOnButtonClick: Boolean) {
        val empty = inputs.filter { it.isVisible != false && it.isRequired == true && isEmpty(it.value) }
        if (empty.isNotEmpty()) {
            empty.forEach { input -> input.id?.let { updatedFieldId.value = it } }
            return
        }
        if (dismissOnButtonClick) {
            actionLiveData.value = form?.bottomButton?.clickAction
            return
        }
        val answers = HashMap<String, Any?>()
        inputs.forEach { input -> input.id?.let { answers[it] = answerOf(input.value) } }
        submitState.value = ApiResponse.loading()
        viewModelScope.launch {
            submitState.value = ApiResponse.safeCall {
                service.submitForm(request = FormSubmitRequest(form?.postbackParams, answers))
            }
        }
    }

    private fun isEmpty(value: Any?): Boolean = value == null || (value as? SelectableInput)?.isEmpty() == true

    private fun answerOf(value: Any?): Any? = when (value) {
        is TextInputFieldData -> value.text
        is DateRangeInputFieldData -> mapOf("start_date" to value.startDate, "end_date" to value.endDate)
        is MediaInputFieldData -> value.files.toList()
        else -> value
    }

    class Factory(private val service: TicketCoreApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatFormViewModel(service) as T
    }

    private companion object {
        const val TYPE_DATE_RANGE = "date_range"
        const val TYPE_MEDIA = "media"
    }
}
