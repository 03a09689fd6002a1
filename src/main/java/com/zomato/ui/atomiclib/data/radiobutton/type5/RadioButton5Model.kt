package com.zomato.ui.atomiclib.data.radiobutton.type5

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class RadioButton5Model
