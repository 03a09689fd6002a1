package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.SelectionStateData
import com.zomato.ui.atomiclib.utils.ItemStateData
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldSnippetData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Snippet
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    // --- View Properties & Listeners ---

    private var viewModel: GenericFormViewModel? = null
    private var adapter: AdapterViewTypes? = null

    private var coordinatorLayout: CoordinatorLayout? = null

    private var tabSnippet: ZTabSnippetType5? = null

    // Button Views
    protected lateinit var leftBottomButton: View

    /**
     * Every member has a default, so implementers override only what they need. A null
     * sticky-snippet result means none is created.
     */
    interface ActionListener {
        fun onSheetClosed() {}

        fun onActionItemClick(actionItemData: ActionItemData?) {}

        fun createStickySnippetHelper(
            bottomStickySnippetData: BottomStickySnippetData
        ): StickySnippetResult? = null
    }

    // Collects the entered values of every form snippet, one JSON section per chained sheet data
    private fun buildRequestJson(data: GenericFormBottomSheetData): JsonObject {

        val json = JsonObject()
        // Sections are built for every data in the chain, but a data without a key has its section
        // thrown away.
        var currentData: GenericFormBottomSheetData? = data

        while (currentData != null) {
            val sectionJson = JsonObject()

            val snippets = mutableListOf<SnippetResponseData>()
            currentData.snippets?.let { snippets.addAll(it) }
            // Extra snippets from the view model are added to every section in the chain, not just
            // the first. Each chained data therefore serialises them again into its own section.
            viewModel?.extraSnippets?.let { snippets.addAll(it) }

            snippets.forEach { snippet ->

                var selectedData: Identifiable? = null
                var selectedId: String? = null

                when (val sData = snippet.snippetData) {
                    is TextFieldSnippetData -> {
                        selectedData = sData
                        selectedId = sData.id
                    }

                    is SnippetItemListResponse -> {
                        // The match is against findSelectedId(). If nothing matches, selectedId
                        // stays null and the second type check is skipped for this snippet.
                        selectedData = sData.itemList?.filterIsInstance<Identifiable>()?.find { it.id == findSelectedId() }
                        selectedId = selectedData?.id

                        // Only the first selected item is sent, keyed by the outer snippet's id
                        // rather than the list's id.
                        sData.itemList?.filterIsInstance<V2ImageTextSnippetType67Data>()?.find { it.isSelectedItem() }?.let {
                            sectionJson.addProperty(snippet.id, it.id)
                        }

                        // filterIsInstance never returns null, so when the list id is set an array
                        // is always written, even an empty one.
                        sData.itemList?.filterIsInstance<CheckBoxSnippetType6Data>()?.let { checkBoxes ->

                            val array = JsonArray()

                            checkBoxes.forEach { checkbox ->

                                val isChecked = checkbox.checkBoxData?.checkedState == true || checkbox.checked == true
                                if (isChecked) {
                                    checkbox.id?.let { id ->
                                        array.add(id)
                                    }
                                }
                            }

                            sData.id?.let { id ->
                                sectionJson.add(id, array)
                            }
                        }
                    }

                    is PillSnippetType2Data -> {
                        // Several snippet types write the shared "selected_id" key. JsonObject
                        // replaces an existing member, so the last such snippet in a section wins.
                        sectionJson.addProperty("selected_id", sData.selectedItemId ?: "")
                        // A field with no id is stored under "no_id", so two such snippets in one
                        // section overwrite each other.
                        sectionJson.addProperty(sData.selectedField?.id ?: "no_id", sData.selectedText ?: "")
                    }

                    is TimerSnippetDataType2 -> {
                        // The value comes from getTimerDuration(), not from the snippet data.
                        sectionJson.addProperty("remaining_seconds", getTimerDuration())
                    }

                    is FormFieldDataType2 -> {
                        sData.inputFields?.forEach { item ->
                            val itemData = item.itemData
                            if (itemData is MultiCheckboxDataType1) {
                                val extras = sData.extras
                                if (extras != null) {
                                    val key = itemData.id ?: "no_id"
                                    val keys = itemData.getSelectionItems().keys
                                    // The selected keys are written into sData.extras in place as
                                    // a JSON text, so the extras map is changed before it is
                                    // serialised below.
                                    extras[key] = BaseGsonParser.getGson(CommonsHandlerRegistry.getHandler(commonsTag))
                                        .toJson(keys)

                                }
                            }
                        }

                        // Both branches store the extras as a JSON text string, not a nested
                        // object. The first branch uses gson, the second uses the parser for
                        // commonsTag.
                        if (viewModel?.data?.shouldClearField == true) {
                            sectionJson.add(
                                sData.id ?: "no_id",
                                gson.toJsonTree(gson.toJsonTree(sData.extras).toString())
                            )
                        } else {
                            sectionJson.addProperty(
                                sData.id ?: "no_id",
                                BaseGsonParser.toJson(
                                    sData.extras,
                                    CommonsHandlerRegistry.getHandler(
                                        commonsTag
                                    )
                                )
                            )
                        }
                    }

                    is FormFieldDataType3 -> {

                        val extras = HashMap<String, String>()

                        sData.inputFields?.forEach { item ->

                            val itemData = item.itemData as? TextFieldData

                            // Only text fields with both an id and a non-null text are kept. Other
                            // input types inside this form are dropped.
                            if (item.id != null && itemData?.value?.text != null) {
                                extras[item.id!!] = itemData.value!!.text!!
                            }
                        }

                        sectionJson.addProperty(
                            sData.id ?: "no_id",
                            BaseGsonParser.toJson(extras, CommonsHandlerRegistry.getHandler(commonsTag))
                        )
                    }

                    is UploadPhotosSnippetType1Data -> {
                        val photoIds = JsonArray()
                        // The ids are the map's values. The keys are not sent.
                        sData.uploadedPhotosId?.forEach { entry ->
                            photoIds.add(entry.value)
                        }
                        // An empty array is left out, so the key is missing when no photo was
                        // uploaded.
                        if (photoIds.size() > 0) {
                            sectionJson.add("uploaded_photo_ids", photoIds)
                        }
                    }
                }

                // Types handled fully in the first block, such as pills, timers and forms, leave
                // selectedId null and stop here.
                if (selectedId == null)
                    return@forEach

                when (selectedData) {
                    is TextFieldType5Snippet -> {

                        sectionJson.addProperty(
                            selectedId,
                            selectedData.textField?.value?.text
                        )
                    }

                    is RadioButton7Data -> {
                        sectionJson.addProperty("selected_id", selectedId)

                        val results = selectedData.results
                        // Only the first result is read. Disabled items are skipped even if they
                        // are marked selected.
                        if (results != null && !ListUtils.isEmpty(results)) {
                            val id = (selectedData.results?.getSafely(0)?.snippetData as? SnippetItemListResponse)?.id
                            val selectedItem = (selectedData.results?.getSafely(0)?.snippetData as? SnippetItemListResponse)?.itemList?.filterIsInstance<ItemStateData>()?.firstOrNull {
                                it.isDisabled == false && (it as? SelectionStateData)?.isSelected() == true
                            } as? Identifiable

                            sectionJson.addProperty(id, selectedItem?.id)
                        }
                    }

                    is PillSnippetType1Data -> {
                        sectionJson.addProperty("selected_id", selectedId)
                    }

                    is CheckboxData -> {
                        sectionJson.addProperty(selectedId, selectedData.isSelected)
                    }

                    is TextFieldType2Data -> {
                        sectionJson.addProperty(selectedId, selectedData.text?.text ?: "")
                    }

                    is RadioButtonData -> {
                        sectionJson.addProperty("selected_id", selectedId)
                    }

                    is RadioButton6Data -> {
                        sectionJson.addProperty("selected_id", selectedId)
                    }

                    is TextFieldData -> {
                        sectionJson.addProperty(selectedId, selectedData.value?.text ?: "")
                    }

                    is ZV3ImageTextSnippetDataType25 -> {
                        // This type is keyed by the outer snippet id, like the type 67 list above.
                        sectionJson.addProperty(snippet.id, selectedId)
                    }
                }
            }

            // Add section if not null
            currentData.key?.let { json.add(it, sectionJson) }
            // The walk ends only when nextData is null, so the chain must not loop back on itself.
            currentData = currentData.nextData
        }

        return json
    }

    open fun onContentVisible() {
        // no-op
    }

    companion object {

        private fun GenericFormBottomSheet.onRecyclerAttached(it: RecyclerView) {
            // The recycler argument is not used. Only the adapter's lifecycle is moved to RESUMED.
            updateLifecycle(adapter, Lifecycle.State.RESUMED)
        }

        private fun GenericFormBottomSheet.bindLeftButton(data: ButtonData?) {
            if (data != null) {
                // The defaults are written into the passed ButtonData, so the caller's object
                // keeps them.
                data.size = data.size ?: "large"
                data.type = data.type ?: "solid"

                getLeftButton().setButtonData(data)
                getLeftButtonContainer().visibility = View.VISIBLE
                // Only an isActionDisabled value of exactly 1 disables the button. Null or any
                // other value leaves it enabled.
                getLeftButton().isEnabled = data.isActionDisabled != 1

            } else {
                getLeftButton().visibility = View.GONE
                getLeftButtonContainer().visibility = View.GONE
            }

            // This runs whether or not a left button was shown.
            onSheetOpened()
        }

        /**
         * Dismiss the sheet if it is still attached to a live activity.
         */
        private fun dismissIfAttached(sheet: GenericFormBottomSheet?) {
            // Does nothing if the sheet is null, not added, or its activity is finishing or
            // destroyed.
            sheet?.takeIf { it.isAdded }
                ?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?: return

            sheet.executeDismissAction()

            // handleNoData runs only after dismissing a draggable sheet.
            if (sheet.isDraggable()) {
                sheet.handleNoData()
            }
        }
    }
}
