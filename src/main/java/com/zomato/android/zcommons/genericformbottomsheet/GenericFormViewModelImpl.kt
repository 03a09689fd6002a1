package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.TextFieldValidator

/**
 * The form sheet's view model. The sheet's data comes inline, or from its api_data url through
 * the kit tag's network client. Each text field of a form field snippet is checked as it is
 * edited: a required one (is_mandatory, or is_optional false) left empty, or a text that breaks
 * its length, validation_regex or value range, shows the field's error_text; the entered text goes into the
 * snippet's extras, which the sheet submits. The bottom button is enabled only while every field
 * of the shown forms passes.
 */
class GenericFormViewModelImpl : BaseCommonsKitViewModel(), GenericFormViewModel {

    override var bottomSheetData: GenericFormBottomSheetData? = null
        private set

    private val header = MutableLiveData<GenericFormBottomSheetData.Header?>()
    private val items = MutableLiveData<List<RecyclerItemData>?>()
    private val overlay = MutableLiveData<NitroOverlayData?>()
    private val loading = MutableLiveData<Boolean?>()
    private val footerButton = MutableLiveData<ButtonData?>()
    private val action = MutableLiveData<ActionItemData?>()
    private val stickySnippet = MutableLiveData<BottomStickySnippetData?>()

    override val snippetItems: LiveData<List<RecyclerItemData>?> = items
    override val resolveClickAction: LiveData<ActionItemData?> = action
    override val bottomStickySnippetLiveData: LiveData<BottomStickySnippetData?> = stickySnippet

    override fun t(): LiveData<GenericFormBottomSheetData.Header?> = header
    override fun e0(): LiveData<List<RecyclerItemData>?> = items
    override fun j(): LiveData<NitroOverlayData?> = overlay
    override fun q0(): LiveData<Boolean?> = loading
    override fun j5(): LiveData<ButtonData?> = footerButton
    override fun m6(): LiveData<BottomStickySnippetData?> = stickySnippet

    override fun loadData(data: GenericFormBottomSheetData) {
        bottomSheetData = data
        if (data.items != null) {
            bind(data)
        } else {
            data.apiData?.let { fetch(it) }
        }
    }

    private fun fetch(apiData: ApiCallActionData) {
        loading.value = true
        overlay.value = GenericFaqUtils.createLoadingOverlay(true)
        GenericFormRepository(getCurrentTag()).fetchSheetData(apiData, object : NetworkCallback<GenericFormBottomSheetData> {
            override fun onSuccess(response: GenericFormBottomSheetData) {
                loading.value = false
                overlay.value = GenericFaqUtils.createLoadingOverlay(false)
                bottomSheetData = response
                bind(response)
            }

            override fun onFailure(t: Throwable?) {
                loading.value = false
                overlay.value = GenericFaqUtils.createNoContentOverlay(
                    -1,
                    ResourceUtils.getString(AerobarStringKeys.error_message),
                    ResourceUtils.getString(StringRes.errorMessage),
                    { fetch(apiData) },
                    0
                )
            }
        })
    }

    override fun updateSheetData(data: GenericFormBottomSheetData) {
        val current = bottomSheetData ?: return loadData(data)
        data.header?.let { current.header = it }
        data.items?.let { current.items = it }
        data.bottomButton?.let { current.bottomButton = it }
        bind(current)
    }

    private fun bind(data: GenericFormBottomSheetData) {
        header.value = data.header
        stickySnippet.value = data.bottomStickySnippet
        footerButton.value = data.bottomButton
        items.value = data.items?.mapNotNull { it.snippetData as? RecyclerItemData }
    }

    override fun updateFooterButtonItem(items: List<RecyclerItemData>?) {
        updateButtonState(items.orEmpty().filterIsInstance<FormFieldDataType2>().all { isValid(it) })
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, inputFieldId: String?, text: String?) {
        if (inputFieldId != null) {
            data.inputFields?.firstOrNull { it.id == inputFieldId }?.let { field ->
                (field.itemData as? TextFieldData)?.let { textField ->
                    textField.value = (textField.value ?: TextData(null)).apply { this.text = text }
                    data.extras = (data.extras ?: HashMap()).apply { put(inputFieldId, text) }
                    action.value = ActionItemData(
                        TOGGLE_ERROR_STATE,
                        ToggleFormFieldType2ErrorState(errorOf(textField), data.id, inputFieldId)
                    )
                }
            }
        }
        updateFooterButtonItem(items.value)
    }

    override fun updateButtonState(enabled: Boolean) {
        val button = bottomSheetData?.bottomButton ?: return
        button.isActionDisabled = if (enabled) 0 else 1
        footerButton.value = button
    }

    private fun isValid(form: FormFieldDataType2): Boolean =
        form.skipValidation == true || form.inputFields.orEmpty().all { field ->
            (field.itemData as? TextFieldData)?.let { errorOf(it) == null } ?: true
        }

    /** The field's error text when its text breaks one of TextFieldValidator's rules, else null. */
    private fun errorOf(field: TextFieldData): String? =
        if (TextFieldValidator.isValid(field, field.value?.text)) null else field.errorText?.text.orEmpty()

    companion object {
        const val TOGGLE_ERROR_STATE = "toggle_form_field_type_2_error_state"
    }
}
