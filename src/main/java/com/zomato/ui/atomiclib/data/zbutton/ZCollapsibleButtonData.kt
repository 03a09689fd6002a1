package com.zomato.ui.atomiclib.data.zbutton

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ZCollapsibleButtonData
