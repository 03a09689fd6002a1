package com.zomato.ui.lib.data.radiobutton.type7

/** The type 7 radio row's data under the name its renderer and listeners use. */
typealias RadioButtonDataType7 = RadioButton7Data
