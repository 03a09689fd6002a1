package com.zomato.ui.lib.organisms.snippets.viewpager2

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class BillBoardItemData
