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
 * The form sheet's state, under the names that GenericFormBottomSheet observes: its header (t),
 * its rows (e0), its overlay (j), its loader (q0), its footer button (j5) and its sticky snippet
 * (m6); an action that the sheet must run (an error state to show, a success action) comes on
 * resolveClickAction. It hears the form's timer, type 5 text field, info rail, OTP, type 7 radio and instructions
 * checkbox snippets. The other getters are the sheet's other parts, each named after the sheet
 * method that takes it: rows to add (K3), an error (R0), the overlay cross (O2), the close button
 * (E3), the horizontal buttons (N), the right (D6), secondary (d) and left (v) buttons, the button's
 * tint (q2), its enabled state (L3), the top text (k3), a radio selection (y4), the rows that the
 * button's state follows (d6), the tabs (m3), the bottom snippet (m2), a view to scroll to (Z5), a
 * click action with its source (O4), the background (o6), a dismiss request (F6) and rows replaced
 * from a position (K6). The form field renderer hands each edit to it as its FormFieldType2Interaction.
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

    fun t(): LiveData<GenericFormBottomSheetData.Header?>

    fun e0(): LiveData<List<RecyclerItemData>?>

    fun j(): LiveData<NitroOverlayData?>

    fun q0(): LiveData<Boolean?>

    fun j5(): LiveData<ButtonData?>

    fun m6(): LiveData<BottomStickySnippetData?>

    /** Shows the given form in place of the current one, which its back button returns to. */
    fun openForm(data: GenericFormBottomSheetData)

    /** Shows the given form again, as the back button does. */
    fun updateFormData(data: GenericFormBottomSheetData)

    fun K3(): LiveData<List<RvItemData>>

    fun R0(): LiveData<ErrorType1Data>

    fun O2(): LiveData<Boolean>

    fun E3(): LiveData<Boolean>

    fun N(): LiveData<GenericBottomSheetData.HorizontalBottomButtons?>

    fun D6(): LiveData<ButtonData?>

    fun d(): LiveData<ButtonData?>

    fun v(): LiveData<ButtonData?>

    fun q2(): LiveData<ColorData?>

    fun L3(): LiveData<Boolean>

    fun k3(): LiveData<ZTextViewData>

    fun y4(): LiveData<Pair<RadioButtonData, Int>?>

    fun d6(): LiveData<List<RecyclerItemData?>?>

    fun m3(): LiveData<SearchTabData?>

    fun m2(): LiveData<RecyclerItemData?>

    fun Z5(): LiveData<View?>

    fun O4(): LiveData<Pair<ActionItemData, ActionSourceData>>

    fun o6(): LiveData<ColorData?>

    fun F6(): LiveData<Boolean?>

    fun K6(): LiveData<Pair<Int, List<RecyclerItemData>>>

    fun updateFooterButtonItem(items: List<RecyclerItemData>?)

    fun updateButtonState(enabled: Boolean)
}
