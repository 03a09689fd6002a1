package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The form screen's view model. It loads the form from the "url" of the screen's params (else the
 * KYC flow's url), the other params going as the query, and keeps each field's value by its id:
 * a shown form's prefilled values, then every edit. The submit posts those values through the
 * bottom button's action.
 */
class MediaItemActions(private val repository: GenericFormRepository) : ViewModel() {

    private val formState = MutableLiveData<FormState>()
    private val overlay = MutableLiveData<NitroOverlayData>()
    private val blockers = MutableLiveData<List<BlockerItemData?>?>()
    private val formQueryParams = LinkedHashMap<String, String?>()
    private var formParams: Map<String, String>? = null
    private var kycActionData: OpenKycFlowActionData? = null
    private var lastResponse: GenericFormResponse? = null

    fun getFormState(): LiveData<FormState> = formState
    fun getOverlayLiveData(): LiveData<NitroOverlayData> = overlay
    fun getBlockersLiveData(): LiveData<List<BlockerItemData?>?> = blockers

    /** The form posts no actions of its own: its taps run through the kit's click handler. */
    fun getDynamicActionLiveData(): LiveData<ActionItemData>? = null

    fun setFormParams(params: Map<String, String>?) {
        formParams = params
    }

    fun setOpenKycActionData(data: OpenKycFlowActionData) {
        kycActionData = data
    }

    fun fetchFormInfo() {
        val params = HashMap(formParams.orEmpty())
        val url = params.remove(URL_KEY) ?: kycActionData?.url ?: return
        overlay.value = GenericFaqUtils.createLoadingOverlay(true)
        viewModelScope.launch {
            val response = runCatching { repository.fetchForm(url, params) }.getOrNull()
            if (response == null) {
                overlay.value = GenericFaqUtils.createNoContentOverlay(
                    -1,
                    ResourceUtils.getString(AerobarStringKeys.error_message),
                    ResourceUtils.getString(StringRes.errorMessage),
                    { fetchFormInfo() },
                    0
                )
                return@launch
            }
            overlay.value = NitroOverlayData()
            formState.value = FormState(response)
            blockers.value = response.blockers
        }
    }

    fun setLastGenericFormData(response: GenericFormResponse?) {
        lastResponse = response
    }

    /** A new form's values start from its fields' prefilled texts. */
    fun setFieldsList(items: List<SnippetResponseData>?) {
        formQueryParams.clear()
        items?.forEach { item ->
            (item.snippetData as? FormFieldDataType2)?.inputFields?.forEach { input ->
                val field = input.itemData as? TextFieldData
                val id = input.id ?: field?.id
                val text = field?.value?.text
                if (id != null && text != null) formQueryParams[id] = text
            }
        }
    }

    fun getFormQueryParams(): MutableMap<String, String?> = formQueryParams

    fun onValueChanged(id: String?, value: String) {
        id?.let { formQueryParams[it] = value }
    }

    /** A form field's texts, which its view keeps in its extras by field id. */
    fun onValueChanged(item: FormFieldDataType2?) {
        item?.extras?.forEach { (id, value) -> formQueryParams[id] = value?.toString() }
    }

    fun onValueChanged(checkbox: CheckboxData) {
        onValueChanged(checkbox.id, checkbox.isSelected.toString())
    }

    fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        onValueChanged(data?.id, (data?.isSelected == true).toString())
    }

    fun getCurrentSubmitButton(): ButtonData? = lastResponse?.formData?.bottomButton?.button

    fun buildSubmitAction(): ActionItemData? = getCurrentSubmitButton()?.clickAction

    /** The field values as the submit's JSON body. */
    fun getPostBody(): String = JSONObject(formQueryParams.filterValues { it != null }).toString()

    /** The form keeps no submit answer: the answer's own actions run through the click handler. */
    fun getSubmitResponse(): ApiCallActionResponse? = null

    class Factory(private val repository: GenericFormRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MediaItemActions(repository) as T
    }

    companion object {
        const val URL_KEY = "url"
    }
}
