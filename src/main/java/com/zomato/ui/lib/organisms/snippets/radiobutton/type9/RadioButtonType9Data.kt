package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class RadioButtonType9Data
