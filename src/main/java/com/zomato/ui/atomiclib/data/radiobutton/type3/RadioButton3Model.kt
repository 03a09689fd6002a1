package com.zomato.ui.atomiclib.data.radiobutton.type3

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class RadioButton3Model
