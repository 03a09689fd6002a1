/*
 * Builds a form view model holding two radio rows, with cash selected by default, and binds a row
 * view for each through the type 7 renderer. A tap on the card row is then followed from the views
 * into the data and back. The renderer and the rows share the view model, so the test reads the
 * selection both from the data objects and from the model's item list.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormViewModelImpl
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The form's type 7 radio rows: a picked row becomes the only selected one of the form's rows,
 * and the rows bound again show it.
 */
@RunWith(AppHostRunner::class)
class RadioButtonVRType7Test {

    @Test
    fun pickedRowIsTheOnlySelectedOneOfTheForm() {
        val cash = RadioButton7Data(id = "cash", titleData = TextData("Cash"), isDefaultSelected = true)
        val card = RadioButton7Data(id = "card", titleData = TextData("Card"))
        val viewModel = GenericFormViewModelImpl().apply {
            loadData(
                GenericFormBottomSheetData(
                    items = arrayListOf(
                        SnippetResponseData().apply { snippetData = cash },
                        SnippetResponseData().apply { snippetData = card }
                    )
                )
            )
        }
        val renderer = RadioButtonVRType7(viewModel)
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Each data object gets its own holder from the same parent, and the item view, cast to
        // AeroBarDao, holds the ZRadioButton at child 0, which checked() reads.
        val rows = listOf(cash, card).map { data ->
            renderer.createViewHolder(parent).also { renderer.bindView(data, it) }.itemView as AeroBarDao
        }
        fun checked() = rows.map { (it.getChildAt(0) as ZRadioButton).isChecked }
        assertEquals(listOf(true, false), checked())

        // Tapping the second row must flip isDefaultSelected on both data objects: card to true
        // and cash to false.
        rows[1].performClick()
        assertEquals(listOf(false, true), listOf(cash, card).map { it.isDefaultSelected() })

        // Rebinds each row from the model's items by index, so the model must keep the cash, card
        // order given to loadData; the checked states then come from the updated data.
        viewModel.getItems().value!!.forEachIndexed { index, row -> rows[index].setData(row as RadioButton7Data) }
        assertEquals(listOf(false, true), checked())
    }
}
