/*
 * Callback contract for info rail type 7 clicks: the bottom view reports its restaurant card data,
 * and a button reports its ButtonData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

interface InfoRailType7Listener {
    fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4)
    fun onInfoType7ButtonClicked(buttonData: ButtonData)
}
