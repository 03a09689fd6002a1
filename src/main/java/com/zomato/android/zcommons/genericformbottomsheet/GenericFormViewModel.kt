package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Listener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsCheckBoxListener
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.AeroBarDao
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Interaction
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2Listener
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Interaction

/**
 * The form sheet's state, as GenericFormBottomSheet observes it: its header, rows, overlay,
 * loader, footer button and sticky snippet; an action that the sheet must run (an error state to
 * show, a success action) comes on resolveClickAction. It hears the form's timer, type 5 text
 * field, info rail, OTP, type 7 radio and instructions checkbox snippets. The other getters are the
 * sheet's other parts, each taken by one sheet method: rows to add, an error, the overlay cross,
 * the close button, the horizontal buttons, the right, secondary and left buttons, the button's
 * tint, its enabled state, the top text, a radio selection, the rows that the button's state
 * follows, the tabs, the bottom snippet, a view to scroll to, a click action with its source, the
 * background, a dismiss request and rows replaced
 * from a position. The form field renderer hands each edit to it as its FormFieldType2Interaction.
 */
interface GenericFormViewModel : CommonsFragmentCallbacks, FormFieldType2Interaction, TimerSnippetType2Listener,
    TextFieldType5Interaction, InfoRailType4Listener, OtpSnippetInteractionListener,
    AeroBarDao.StepperListener, InstructionsCheckBoxListener {

    val bottomSheetData: GenericFormBottomSheetData?

    /** The form shown now: the sheet's inline form_data, else the sheet's data itself. */
    val formData: GenericFormBottomSheetData?

    /** Snippets submitted with every form of the chain besides the form's own. */
    val extraSnippets: List<SnippetResponseData>?

    val snippetItems: LiveData<List<RecyclerItemData>?>

    val resolveClickAction: LiveData<ActionItemData?>

    val bottomStickySnippetLiveData: LiveData<BottomStickySnippetData?>

    fun loadData(data: GenericFormBottomSheetData)

    fun updateSheetData(data: GenericFormBottomSheetData)

    fun getHeader(): LiveData<GenericFormBottomSheetData.Header?>

    fun getItems(): LiveData<List<RecyclerItemData>?>

    fun getOverlay(): LiveData<NitroOverlayData?>

    fun getLoading(): LiveData<Boolean?>

    fun getFooterButton(): LiveData<ButtonData?>

    fun getStickySnippet(): LiveData<BottomStickySnippetData?>

    /** Shows the given form in place of the current one, which its back button returns to. */
    fun openForm(data: GenericFormBottomSheetData)

    /** Shows the given form again, as the back button does. */
    fun updateFormData(data: GenericFormBottomSheetData)

    fun getAddedItems(): LiveData<List<RvItemData>>

    fun getError(): LiveData<ErrorType1Data>

    fun getOverlayCross(): LiveData<Boolean>

    fun getCloseButton(): LiveData<Boolean>

    fun getHorizontalButtons(): LiveData<GenericBottomSheetData.HorizontalBottomButtons?>

    fun getRightButton(): LiveData<ButtonData?>

    fun getSecondaryButton(): LiveData<ButtonData?>

    fun getLeftButton(): LiveData<ButtonData?>

    fun getButtonTint(): LiveData<ColorData?>

    fun getButtonEnabled(): LiveData<Boolean>

    fun getTopText(): LiveData<ZTextViewData>

    fun getRadioSelection(): LiveData<Pair<RadioButtonData, Int>?>

    fun getButtonItems(): LiveData<List<RecyclerItemData?>?>

    fun getTabs(): LiveData<SearchTabData?>

    fun getBottomSnippet(): LiveData<RecyclerItemData?>

    fun getScrollTarget(): LiveData<View?>

    fun getSourcedAction(): LiveData<Pair<ActionItemData, ActionSourceData>>

    fun getBackground(): LiveData<ColorData?>

    fun getDismiss(): LiveData<Boolean?>

    fun getReplacedItems(): LiveData<Pair<Int, List<RecyclerItemData>>>

    fun updateFooterButtonItem(items: List<RecyclerItemData>?)

    fun updateButtonState(enabled: Boolean)

    /** The tab selected before the current tap, if one was tapped. */
    fun getSelectedTabPosition(): Int?

    fun onTabSelected(info: TabSelectedInfo)

    /** The shown form's context, which a form opened from it inherits. */
    fun getFormContext(): String?
}
