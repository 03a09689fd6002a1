/*
 * Reads RadioButton3Data with Gson and checks three things: default_selected feeds isSelected,
 * writing isSelected also changes isDefaultSelected, so the two properties are linked, and a
 * missing key leaves isSelected null.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RadioButton3DataTest {

    @Test
    fun theDefaultSelectionIsTheButtonsSelectionAndPickingItSetsIt() {
        val data = Gson().fromJson("""{"id":"upi","default_selected":true,"post_body":"{}"}""", RadioButton3Data::class.java)
        assertEquals(true, data.isSelected)

        data.isSelected = false
        assertEquals(false, data.isDefaultSelected)
        assertNull(Gson().fromJson("""{"id":"card"}""", RadioButton3Data::class.java).isSelected)
    }
}
