package com.zomato.ui.lib.data

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class PositionSelectionData
