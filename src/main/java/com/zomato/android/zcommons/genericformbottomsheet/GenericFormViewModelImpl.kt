/*
 * Keeps the root sheet in bottomSheetData and derives the shown form from it. loadData binds
 * inline data or fetches it. openForm, updateFormData and updateSheetData change the shown form
 * and then rebind. bind copies the shown form's parts into the LiveData fields that the sheet
 * observes. Each form field edit stores its text, posts an error toggle through
 * resolveClickAction, and recomputes the bottom button's disabled flag over the posted rows. Tab
 * listener methods not overridden here go to the given listener, or, when none is given, to an
 * object with only the interface's defaults.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.organisms.snippets.onboarding.OTPSnippetTypeFieldsData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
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
 * of the shown forms passes. A tap on a snippet that the form's renderers hand to it (a timer's end, a
 * type 5 text field, an info rail, a submitted OTP, a ticked instructions checkbox) goes to the
 * sheet's snippet interaction handler; the tab snippet's taps go to the sheet's tab listener. A
 * picked type 7 radio row becomes the only selected one of its group.
 */
class GenericFormViewModelImpl(
    private val interactionProvider: BaseSnippetInteractionHandler? = null,
    private val tabSnippetListener: TabSnippetListener? = null,
) : BaseCommonsKitViewModel(), GenericFormViewModel, RadioGroupViewModel,
    TabSnippetListener by (tabSnippetListener ?: object : TabSnippetListener {}) {

    // Null until a tab is tapped; a tap with a null index clears it.
    private var selectedTabPosition: Int? = null

    // The tab and element last picked in the form's tabs.
    private var selectedTab: TabSelectedInfo? = null

    // Always hands the view model a non-null interaction handler, unlike the constructor's
    // default.
    class Factory(
        private val interactionProvider: BaseSnippetInteractionHandler,
        private val tabSnippetListener: TabSnippetListener?,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so asking this factory for an unrelated ViewModel type fails
         * where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormViewModelImpl(interactionProvider, tabSnippetListener) as T
    }

    // The root sheet; the shown form is its formData when that is set. Replaced by loadData and by
    // a successful fetch.
    override var bottomSheetData: GenericFormBottomSheetData? = null
        private set

    private val header = MutableLiveData<GenericFormBottomSheetData.Header?>()
    private val items = MutableLiveData<List<RecyclerItemData>?>()
    private val overlay = MutableLiveData<NitroOverlayData?>()
    private val loading = MutableLiveData<Boolean?>()
    private val footerButton = MutableLiveData<ButtonData?>()
    // Carries the TOGGLE_ERROR_STATE actions for form field errors, and is also exposed as
    // resolveClickAction.
    private val action = MutableLiveData<ActionItemData?>()
    private val stickySnippet = MutableLiveData<BottomStickySnippetData?>()
    private val addedItems = MutableLiveData<List<RvItemData>>()
    private val error = MutableLiveData<ErrorType1Data>()
    private val overlayCross = MutableLiveData<Boolean>()
    private val closeButton = MutableLiveData<Boolean>()
    private val horizontalButtons = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    private val rightButton = MutableLiveData<ButtonData?>()
    private val secondaryButton = MutableLiveData<ButtonData?>()
    private val leftButton = MutableLiveData<ButtonData?>()
    private val buttonTint = MutableLiveData<ColorData?>()
    private val buttonEnabled = MutableLiveData<Boolean>()
    private val topText = MutableLiveData<ZTextViewData>()
    private val radioSelection = MutableLiveData<Pair<RadioButtonData, Int>?>()
    // bind sets it to the same list object as items.
    private val buttonItems = MutableLiveData<List<RecyclerItemData?>?>()
    private val tabs = MutableLiveData<SearchTabData?>()
    private val bottomSnippet = MutableLiveData<RecyclerItemData?>()
    private val scrollTarget = MutableLiveData<View?>()
    private val sourcedAction = MutableLiveData<Pair<ActionItemData, ActionSourceData>>()
    private val background = MutableLiveData<ColorData?>()
    private val dismiss = MutableLiveData<Boolean?>()
    private val replacedItems = MutableLiveData<Pair<Int, List<RecyclerItemData>>>()
    // Rows handed in by setRadioButtonItems. While it is empty, a radio pick falls back to the
    // type 7 rows in items.
    private var radioButtonItems: List<RadioButtonDataType7> = emptyList()

    // Root R with formData A gives A; R without formData gives R; no root gives null.
    // updateSheetData, updateButtonState and getFormContext all act on this shown form.
    override val formData: GenericFormBottomSheetData?
        get() = bottomSheetData?.let { it.formData ?: it }

    // This implementation adds no extra snippets.
    override val extraSnippets: List<SnippetResponseData>? = null

    // These are the same LiveData objects as the matching getters, so both names see every posted
    // value.
    override val snippetItems: LiveData<List<RecyclerItemData>?> = items
    override val resolveClickAction: LiveData<ActionItemData?> = action
    override val bottomStickySnippetLiveData: LiveData<BottomStickySnippetData?> = stickySnippet

    override fun getHeader(): LiveData<GenericFormBottomSheetData.Header?> = header
    override fun getItems(): LiveData<List<RecyclerItemData>?> = items
    override fun getOverlay(): LiveData<NitroOverlayData?> = overlay
    override fun getLoading(): LiveData<Boolean?> = loading
    override fun getFooterButton(): LiveData<ButtonData?> = footerButton
    override fun getStickySnippet(): LiveData<BottomStickySnippetData?> = stickySnippet
    override fun getAddedItems(): LiveData<List<RvItemData>> = addedItems
    override fun getError(): LiveData<ErrorType1Data> = error
    override fun getOverlayCross(): LiveData<Boolean> = overlayCross
    override fun getCloseButton(): LiveData<Boolean> = closeButton
    override fun getHorizontalButtons(): LiveData<GenericBottomSheetData.HorizontalBottomButtons?> = horizontalButtons
    override fun getRightButton(): LiveData<ButtonData?> = rightButton
    override fun getSecondaryButton(): LiveData<ButtonData?> = secondaryButton
    override fun getLeftButton(): LiveData<ButtonData?> = leftButton
    override fun getButtonTint(): LiveData<ColorData?> = buttonTint
    override fun getButtonEnabled(): LiveData<Boolean> = buttonEnabled
    override fun getTopText(): LiveData<ZTextViewData> = topText
    override fun getRadioSelection(): LiveData<Pair<RadioButtonData, Int>?> = radioSelection
    override fun getButtonItems(): LiveData<List<RecyclerItemData?>?> = buttonItems
    override fun getTabs(): LiveData<SearchTabData?> = tabs
    override fun getBottomSnippet(): LiveData<RecyclerItemData?> = bottomSnippet
    override fun getScrollTarget(): LiveData<View?> = scrollTarget
    override fun getSourcedAction(): LiveData<Pair<ActionItemData, ActionSourceData>> = sourcedAction
    override fun getBackground(): LiveData<ColorData?> = background
    override fun getDismiss(): LiveData<Boolean?> = dismiss
    override fun getReplacedItems(): LiveData<Pair<Int, List<RecyclerItemData>>> = replacedItems

    override fun loadData(data: GenericFormBottomSheetData) {
        bottomSheetData = data
        // Inline rows or an inline form mean no request. Otherwise the api_data url is fetched,
        // and with neither nothing is posted.
        if (data.items != null || data.formData != null) {
            bind(data)
        } else {
            data.apiData?.let { fetch(it) }
        }
    }

    private fun fetch(apiData: ApiCallActionData) {
        // The loading flag is cleared in both callbacks. The loader overlay is cleared on success
        // and replaced by an error overlay on failure.
        loading.value = true
        overlay.value = GenericFaqUtils.createLoadingOverlay(true)
        GenericFormRepository(getCurrentTag()).fetchSheetData(apiData, object : NetworkCallback<GenericFormBottomSheetData> {
            override fun onSuccess(response: GenericFormBottomSheetData) {
                loading.value = false
                overlay.value = GenericFaqUtils.createLoadingOverlay(false)
                // The fetched data replaces the root wholesale, so a form opened before the answer
                // arrived is dropped.
                bottomSheetData = response
                bind(response)
            }

            override fun onFailure(t: Throwable?) {
                loading.value = false
                // The error overlay's retry runs fetch again with the same apiData, which posts
                // the loader again.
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
        // With no shown form this is a plain loadData. Otherwise only the non-null header, items
        // and bottom button are copied into the shown form in place; for example, data with only
        // items keeps the old header and button.
        val current = formData ?: return loadData(data)
        data.header?.let { current.header = it }
        data.items?.let { current.items = it }
        data.bottomButton?.let { current.bottomButton = it }
        // Rebinding the root derives the shown form again, which is the one just changed.
        bind(bottomSheetData ?: current)
    }

    override fun openForm(data: GenericFormBottomSheetData) {
        // Builds a back chain. Root R showing itself: openForm(A) sets A.previousFormData = R and
        // R.formData = A. Then openForm(B) sets B.previousFormData = A and R.formData = B.
        val current = bottomSheetData ?: return loadData(data)
        data.previousFormData = formData
        current.formData = data
        bind(current)
    }

    override fun updateFormData(data: GenericFormBottomSheetData) {
        // Sets the root's formData without touching any previousFormData. With no root, nothing
        // happens.
        bottomSheetData?.formData = data
        bottomSheetData?.let { bind(it) }
    }

    private fun bind(data: GenericFormBottomSheetData) {
        // Once a form is opened, every part below comes from it, not from the root.
        val form = data.formData ?: data
        header.value = form.header
        stickySnippet.value = form.bottomStickySnippet
        footerButton.value = form.bottomButton
        secondaryButton.value = form.bottomButton2
        horizontalButtons.value = form.horizontalBottomButtons
        // The cross shows unless hideOverlayCross is exactly true; null shows it.
        overlayCross.value = form.hideOverlayCross != true
        tabs.value = form.tabData
        background.value = form.bgColor
        bottomSnippet.value = form.bottomButtonsHeaderSnippet?.snippetData as? RecyclerItemData
        // Entries whose snippetData is not a RecyclerItemData are dropped, so row positions can
        // differ from those in form.items.
        items.value = form.items?.mapNotNull { it.snippetData as? RecyclerItemData }
        buttonItems.value = items.value
    }

    override fun updateFooterButtonItem(items: List<RecyclerItemData>?) {
        // Only form field type 2 rows are checked. A null or empty list, or one without such rows,
        // enables the button, because all() over nothing is true.
        updateButtonState(items.orEmpty().filterIsInstance<FormFieldDataType2>().all { isValid(it) })
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, inputFieldId: String?, text: String?) {
        // A null field id stores nothing and only recomputes the button.
        if (inputFieldId != null) {
            // An id that matches no input, or an input that is not a text field, stores nothing
            // and posts no toggle.
            data.inputFields?.firstOrNull { it.id == inputFieldId }?.let { field ->
                (field.itemData as? TextFieldData)?.let { textField ->
                    textField.value = (textField.value ?: TextData(null)).apply { this.text = text }
                    // Extras are keyed by input field id; a null text is stored as null.
                    data.extras = (data.extras ?: HashMap()).apply { put(inputFieldId, text) }
                    // The toggle carries the error text, or null when the text passes, so one
                    // action both shows and clears the error.
                    action.value = ActionItemData(
                        TOGGLE_ERROR_STATE,
                        ToggleFormFieldType2ErrorState(errorOf(textField), data.id, inputFieldId)
                    )
                }
            }
        }
        // Rechecks every row posted now, not just the edited snippet.
        updateFooterButtonItem(items.value)
    }

    override fun onTimerSnippetType2Finished(clickAction: ActionItemData?) {
        // With a null handler, this and the other snippet actions below are dropped.
        interactionProvider?.handleClickAction(clickAction)
    }

    override fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData?) {
        interactionProvider?.handleClickAction(clickAction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        interactionProvider?.handleClickAction(actionItemData)
    }

    override fun onOtpSubmitted(data: OTPSnippetTypeFieldsData, otp: String) {
        // The OTP's bottom button action is preferred over the snippet's own; the entered otp is
        // not passed on.
        interactionProvider?.handleClickAction(data.bottomButton?.clickAction ?: data.clickAction)
    }

    override fun onCheckBoxChanged(checkboxData: ImageTextCheckBox3Data) {
        // Runs on every change, whatever the checkbox's new state.
        interactionProvider?.handleClickAction(checkboxData.clickAction)
    }

    override fun setRadioButtonItems(items: MutableList<RadioButtonDataType7>) {
        // The caller's list is kept by reference, so later changes the caller makes to it are seen
        // by the next radio pick.
        radioButtonItems = items
    }

    /**
     * A picked type 7 radio row becomes the only selected one of its group (the rows the sheet
     * last handed in, else the form's own type 7 rows), and the rows are posted again to be bound.
     */
    override fun onRadioButtonType7Selected(data: RadioButtonDataType7) {
        val group = radioButtonItems.ifEmpty { items.value.orEmpty().filterIsInstance<RadioButtonDataType7>() }
        // Rows are compared by identity, so an equal-valued copy of the picked row stays
        // unselected.
        group.forEach { it.setDefaultSelected(it === data) }
        // Posting the same list again wakes the observers, so the rows rebind with their new
        // flags.
        items.value = items.value
    }

    // The listener sees the tab selected before the tap, then the tapped one is kept.
    override fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?, index: Int?) {
        tabSnippetListener?.onTabSnippetItemClicked(baseTabSnippetData, tabItemData, index)
        // A null index clears the stored position.
        selectedTabPosition = index
    }

    override fun getSelectedTabPosition(): Int? = selectedTabPosition

    override fun onTabSelected(info: TabSelectedInfo) {
        selectedTab = info
    }

    override fun getFormContext(): String? = formData?.getFormContext()

    override fun updateButtonState(enabled: Boolean) {
        // Without a shown form or a bottom button, nothing changes.
        val button = formData?.bottomButton ?: return
        // 0 means enabled and 1 disabled. The same button object is changed in place and posted
        // again, so the footer rebinds.
        button.isActionDisabled = if (enabled) 0 else 1
        footerButton.value = button
    }

    // skipValidation true passes the row whatever its text. Inputs that are not text fields pass,
    // and so does a row without inputs.
    private fun isValid(form: FormFieldDataType2): Boolean =
        form.skipValidation == true || form.inputFields.orEmpty().all { field ->
            (field.itemData as? TextFieldData)?.let { errorOf(it) == null } ?: true
        }

    /** The field's error text when its text breaks one of TextFieldValidator's rules, else null. */
    private fun errorOf(field: TextFieldData): String? =
        if (TextFieldValidator.isValid(field, field.value?.text)) null else field.errorText?.text.orEmpty()

    companion object {
        // Action type of the error toggles posted on resolveClickAction.
        const val TOGGLE_ERROR_STATE = "toggle_form_field_type_2_error_state"
    }
}
