package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.FormFieldData
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.SelectableInput
import com.zomato.chatsdk.chatcorekit.network.response.TextInputFieldData

/**
 * The form inputs that the chat form sheet and the new-ticket screen share: the inputs' values as
 * the user gives them, which required ones are left empty, and the answers they make.
 */
abstract class FormInputsViewModel : BaseChatSDKViewModel() {

    protected var inputs: List<FormFieldData> = emptyList()

    protected fun initialValue(input: FormFieldData): Any? = when (input.type) {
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
    fun addMedia(inputId: String, files: List<String>) {
        val media = getMediaInputData(inputId) ?: return
        files.forEach { if (media.maxCount < 0 || media.files.size < media.maxCount) media.files.add(it) }
    }

    /** The files picked replace those the input held. */
    fun setMedia(inputId: String, files: List<String>) {
        val media = getMediaInputData(inputId) ?: return
        media.files.clear()
        addMedia(inputId, files)
    }

    fun removeFile(inputId: String, fileId: String) {
        getMediaInputData(inputId)?.files?.remove(fileId)
    }

    fun clearInput(inputId: String) {
        val input = getInputField(inputId) ?: return
        input.value = initialValue(input)
    }

    fun selectRadioOption(inputId: String, optionId: String?) {
        getInputField(inputId)?.value = optionId
    }

    /** The visible required inputs left empty. */
    protected fun emptyRequiredInputs(): List<FormFieldData> =
        inputs.filter { it.isVisible != false && it.isRequired == true && isEmpty(it.value) }

    /** Each input's answer under its id. */
    protected fun answers(): HashMap<String, Any?> {
        val answers = HashMap<String, Any?>()
        inputs.forEach { input -> input.id?.let { answers[it] = answerOf(input.value) } }
        return answers
    }

    private fun isEmpty(value: Any?): Boolean = value == null || (value as? SelectableInput)?.isEmpty() == true

    private fun answerOf(value: Any?): Any? = when (value) {
        is TextInputFieldData -> value.text
        is DateRangeInputFieldData -> mapOf("start_date" to value.startDate, "end_date" to value.endDate)
        is MediaInputFieldData -> value.files.toList()
        else -> value
    }

    private companion object {
        const val TYPE_DATE_RANGE = "date_range"
        const val TYPE_MEDIA = "media"
    }
}
