/*
 * Callback that receives the checkbox data each time an instruction checkbox changes.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

interface InstructionsCheckBoxListener {
    fun onCheckBoxChanged(checkboxData: ImageTextCheckBox3Data)
}
