package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Interaction

/**
 * The form sheet's state, under the names that GenericFormBottomSheet observes: its header (t),
 * its rows (e0), its overlay (j), its loader (q0), its footer button (j5) and its sticky snippet
 * (m6); an action that the sheet must run (an error state to show, a success action) comes on
 * resolveClickAction. The form field renderer hands each edit to it as its FormFieldType2Interaction.
 */
interface GenericFormViewModel : CommonsFragmentCallbacks, FormFieldType2Interaction {

    val bottomSheetData: GenericFormBottomSheetData?

    val snippetItems: LiveData<List<RecyclerItemData>?>

    val resolveClickAction: LiveData<ActionItemData?>

    val bottomStickySnippetLiveData: LiveData<BottomStickySnippetData?>

    fun loadData(data: GenericFormBottomSheetData)

    fun updateSheetData(data: GenericFormBottomSheetData)

    fun t(): LiveData<GenericFormBottomSheetData.Header?>

    fun e0(): LiveData<List<RecyclerItemData>?>

    fun j(): LiveData<NitroOverlayData?>

    fun q0(): LiveData<Boolean?>

    fun j5(): LiveData<ButtonData?>

    fun m6(): LiveData<BottomStickySnippetData?>

    fun updateFooterButtonItem(items: List<RecyclerItemData>?)

    fun updateButtonState(enabled: Boolean)
}
