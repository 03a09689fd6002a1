package com.zomato.ui.atomiclib.data.radiobutton.type4

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class RadioButton4Model
